package com.h2m.wordpad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker gradient of the Colour screen. The top view (the one given a brightness view)
 * shows hue across the width and saturation down the height (full at the top, none at the
 * bottom); the bottom view shows the brightness of the top's pick, dark on the left to full on
 * the right. A pick on the top re-colours the bottom, which then reports the resulting colour;
 * a pick on the bottom sets the brightness and reports the colour.
 */
public class GradientView extends View {

    public interface ColorChangeListener {
        void onColorChanged(int color);
    }

    /** Hue (0..360), saturation and brightness (0..1) of the selected colour. */
    public float[] hsv = {0f, 1f, 1f};
    public GradientView brightnessView;
    public boolean isBrightness;
    public ColorChangeListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3f);
    }

    public void setBrightnessGradientView(GradientView view) {
        brightnessView = view;
        view.isBrightness = true;
        view.invalidate();
    }

    public void setOnColorChangedListener(ColorChangeListener l) {
        listener = l;
    }

    /** Selects the colour without reporting it; the top passes it on to its brightness view. */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        if (brightnessView != null) {
            brightnessView.setColor(color);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        Shader shader;
        if (isBrightness) {
            shader = new LinearGradient(0, 0, w, 0, Color.BLACK,
                    Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}), Shader.TileMode.CLAMP);
        } else {
            int[] hues = new int[7];
            for (int i = 0; i < 7; i++) {
                hues[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
            }
            shader = new ComposeShader(
                    new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP),
                    new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP),
                    PorterDuff.Mode.SRC_OVER);
        }
        paint.setShader(shader);
        canvas.drawRect(0, 0, w, h, paint);
        float x = isBrightness ? hsv[2] * w : hsv[0] / 360f * w;
        float y = isBrightness ? h / 2f : (1f - hsv[1]) * h;
        float r = Math.min(10f, h / 2f);
        markerPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, r, markerPaint);
        markerPaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, r + 3f, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float fx = Math.min(1f, Math.max(0f, event.getX() / Math.max(1, getWidth())));
        float fy = Math.min(1f, Math.max(0f, event.getY() / Math.max(1, getHeight())));
        if (isBrightness) {
            hsv[2] = fx;
            reportColor();
        } else {
            hsv[0] = fx * 360f % 360f;
            hsv[1] = 1f - fy;
            if (brightnessView != null) {
                brightnessView.hsv[0] = hsv[0];
                brightnessView.hsv[1] = hsv[1];
                brightnessView.invalidate();
                brightnessView.reportColor();
            }
        }
        invalidate();
        return true;
    }

    public void reportColor() {
        if (listener != null) {
            listener.onColorChanged(Color.HSVToColor(hsv));
        }
    }
}
