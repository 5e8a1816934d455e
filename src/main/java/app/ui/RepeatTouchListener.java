/*
 * Repeats a click while a view is held. A down touch clicks once and, after initialDelay
 * milliseconds, starts repeatRunnable, which keeps clicking every interval until an up or cancel
 * touch removes it. The held view is kept in the view field from the down until the release, and
 * its pressed state is set and cleared to match.
 */
package app.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class RepeatTouchListener implements View.OnTouchListener {
    public View view;
    public int initialDelay;
    public final int interval;
    public final View.OnClickListener listener;
    /**
     * Bound to the looper of the thread that builds the listener, so the repeats run on that
     * thread.
     */
    public Handler handler = new Handler();
    // Re-posts itself every interval and clicks the held view.
    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            RepeatTouchListener.this.handler.postDelayed(this, RepeatTouchListener.this.interval);
            RepeatTouchListener.this.listener.onClick(RepeatTouchListener.this.view);
        }
    };

    /**
     * Zero is accepted for both delays; an interval of 0 re-posts the runnable with no wait.
     */
    public RepeatTouchListener(int initialDelay, int interval, View.OnClickListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("null runnable");
        } else if (initialDelay < 0 || interval < 0) {
            throw new IllegalArgumentException("negative interval");
        } else {
            this.initialDelay = initialDelay;
            this.interval = interval;
            this.listener = listener;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Up and cancel stop repeating, and any other action but down returns false.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
            }
            this.handler.removeCallbacks(this.repeatRunnable);
            this.view.setPressed(false);
            this.view = null;
            return true;
        }
        // Removing first stops a second down from leaving two repeat chains running.
        this.handler.removeCallbacks(this.repeatRunnable);
        this.handler.postDelayed(this.repeatRunnable, this.initialDelay);
        this.view = v;
        this.view.setPressed(true);
        this.listener.onClick(v);
        return true;
    }
}
