/*
 * Opens the colour and size screens from the editor, works them by touch and clicks, and checks
 * that the saved values reach the editor and the viewer screen once control returns. touchAt
 * presses at a fraction of a view's size, so the picks don't depend on the device's pixel sizes.
 */
package com.h2m.wordpad;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.PrefsStore;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Colour (job 13) and Size (job 14) screens, opened from the editor. */
public class ScreensTest extends EditorBase {

    /**
     * Sends only ACTION_DOWN. The width check guards against an unmeasured view, where every
     * fraction would land on 0.
     */
    private static void touchAt(View v, float fx, float fy) {
        assertTrue(v.getWidth() > 0);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fx * v.getWidth(), fy * v.getHeight(), 0));
    }

    @Test
    public void job13_colourScreenPicksTextAndBackgroundColours() {
        MainActivity a = startEditor();
        click(a, "COLOR");
        leaveEditor();
        ColorActivity c = follow(a, ColorActivity.class);
        // text: hue 180 at full saturation from the top; half brightness from the bottom
        touchAt(c.topGradient, 0.5f, 0f);
        assertEquals(Color.CYAN, c.colorPreview.getCurrentTextColor());
        // Halfway down the bottom gradient gives brightness 0.5 for the hue 180 picked above,
        // which is the HSV colour (180, 1, 0.5) built next.
        touchAt(c.bottomGradient, 0.5f, 0.5f);
        int text = Color.HSVToColor(new float[]{180f, 1f, 0.5f});
        assertEquals(text, c.colorPreview.getCurrentTextColor());
        // background: from the stored black, full brightness of a red pick
        click(c, "BACKGROUND");
        // The background gets its own hue from the left edge of the top gradient and full
        // brightness from the right edge of the bottom one.
        touchAt(c.topGradient, 0f, 0f);
        touchAt(c.bottomGradient, 1f, 0.5f);
        assertEquals(Color.RED, ((ColorDrawable) c.colorPreview.getBackground()).getColor());
        click(c, "SAVE");
        assertTrue(c.isFinishing());

        returnToEditor();
        assertEquals(text, MainActivity.editText.getCurrentTextColor());
        assertEquals(Color.RED, ((ColorDrawable) a.editorLayout.getBackground()).getColor());
    }

    @Test
    public void job14_sizeScreenStoresTheSizeForEditorAndViewer() {
        MainActivity a = startEditor();
        click(a, "SIZE");
        leaveEditor();
        TextSizeActivity s = follow(a, TextSizeActivity.class);
        click(s, "Bigger");
        click(s, "Bigger");
        click(s, "Smaller");
        assertEquals("Size 34", ((TextView) s.findViewById(R.id.size_preview)).getText().toString());
        click(s, "Save");
        assertTrue(s.isFinishing());
        assertEquals(34, PrefsStore.getInstance(app).getSize());

        returnToEditor();
        // sp converts 34 scaled pixels to pixels, and the viewer opened by a long press on
        // button15 gets the same size.
        assertEquals(sp(34), MainActivity.editText.getTextSize(), 0.01);
        a.findViewById(R.id.button15).performLongClick();
        TextViewActivity v = follow(a, TextViewActivity.class);
        assertEquals(sp(34), v.textView.getTextSize(), 0.01);
    }
}
