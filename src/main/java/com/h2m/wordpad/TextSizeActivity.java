package com.h2m.wordpad;

import a.b.k.l;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.PrefsStore;

/**
 * The Size screen: Smaller and Bigger change the size by one (not below 1) in the preview, and
 * Save stores it both in PrefsStore (read by the editors' onCreate) and as a string under "2" in
 * "myPref" (read by MainActivity.onResume and TextViewActivity).
 */
public class TextSizeActivity extends l {
    public PrefsStore store;
    public TextView preview;
    public int size;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_size);
        store = PrefsStore.getInstance(this);
        preview = findViewById(R.id.size_preview);
        size = store.getSize();
        showSize();
    }

    public void showSize() {
        preview.setText("Size " + size);
        preview.setTextSize(size);
    }

    public void onBiggerAction(View view) {
        size++;
        showSize();
    }

    public void onSmallerAction(View view) {
        if (size > 1) {
            size--;
            showSize();
        }
    }

    public void onSaveAction(View view) {
        store.setSize(size);
        getSharedPreferences("myPref", MODE_PRIVATE).edit().putString("2", Integer.toString(size)).apply();
        finish();
    }
}
