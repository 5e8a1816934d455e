package com.h2m.wordpad;

import a.b.k.l;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import app.ui.UiHelper;

/**
 * Asks for the storage permission, then goes on to the file list; closes with a toast when the
 * permission is refused. A helper of its own keeps this activity as the context that asks.
 */
public class GrantActivity extends l {
    public UiHelper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new UiHelper(this);
        if (helper.checkStoragePermission(true)) {
            openFileList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFileList();
        } else {
            Toast.makeText(this, "Storage permission refused", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void openFileList() {
        startActivity(new Intent(this, FileListActivity.class));
        finish();
    }
}
