/*
 * Lets the user pick a text color and a background color from two linked gradient views, previews
 * them live on a label and a button, and saves both to PrefsStore. The mode field decides which
 * color a gradient change updates, and onBgAction and onColorAction switch it and reload the
 * stored value into the top gradient. Working colors live in bgColor and textColor and are only
 * written back in onSaveAction, so leaving any other way discards them.
 */
package com.h2m.wordpad;

import a.b.k.v;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.PrefsStore;

import b.c.b.a.a.d_2;

import com.google.android.gms.ads.AdView;

public class ColorActivity extends Activity {
    public PrefsStore colorStore;

    public TextView colorPreview;
    /**
     * Either "color" for text or "bg" for background; any other value is treated like "bg" in the
     * listener.
     */
    public String mode;

    public GradientView topGradient, bottomGradient;
    public int bgColor, textColor;

    public Button bgButton, textButton, previewButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_picker);
        colorStore = PrefsStore.getInstance(this);
        mode = "color";
        colorPreview = findViewById(R.id.color);
        bgButton = findViewById(R.id.bg_color);
        textButton = findViewById(R.id.txt_color);
        previewButton = findViewById(R.id.button20);
        // Dimming the background button marks text-color mode as active at start.
        bgButton.setAlpha(0.4f);

        colorPreview.setBackgroundColor(colorStore.getBgValue());
        colorPreview.setTextColor(colorStore.getColorValue());

        previewButton.setBackgroundColor(colorStore.getBgValue());
        previewButton.setTextColor(colorStore.getColorValue());

        topGradient = findViewById(R.id.top);
        bottomGradient = findViewById(R.id.bottom);

        topGradient.setBrightnessGradientView(bottomGradient);
        bottomGradient.setOnColorChangedListener(new GradientView.ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {

                // The mode is read at each change, so after a switch further changes go to the
                // other color.
                if (mode.equals("color")) {
                    textColor = color;
                    previewButton.setTextColor(textColor);
                    previewButton.invalidate();
                    colorPreview.setTextColor(textColor);
                } else {
                    bgColor = color;
                    previewButton.setBackgroundColor(bgColor);
                    previewButton.invalidate();
                    colorPreview.setBackgroundColor(bgColor);
                }
                colorPreview.invalidate();
            }
        });

        bgColor = colorStore.getBgValue();
        textColor = colorStore.getColorValue();
        topGradient.setColor(textColor);
        loadAd();
    }

    public void loadAd() {
        AdView mAdView = findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        v.b(this, "YOUR_ADMOB_APP_ID");
        d_2 adRequest = new d_2.a_2().a();
        mAdView.a(adRequest);
    }

    /**
     * Saves both working colors, including the one not edited in this visit, then closes.
     */
    public void onSaveAction(View view) {
        colorStore.setBgValue(bgColor);
        colorStore.setColorValue(textColor);
        Toast.makeText(this, "DONE !!!", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void onBgAction(View view) {
        mode = "bg";
        textButton.setAlpha(0.4f);
        bgButton.setAlpha(1f);
        // Reloading from the store drops any unsaved background pick when returning to this mode.
        bgColor = colorStore.getBgValue();
        topGradient.setColor(bgColor);
    }

    public void onColorAction(View view) {
        mode = "color";
        bgButton.setAlpha(0.4f);
        textButton.setAlpha(1f);
        textColor = colorStore.getColorValue();
        topGradient.setColor(textColor);
    }


}
