package app.ui;

import android.view.animation.Animation;

/**
 * The note rows' animation listener; the rows need nothing done at any stage.
 */
public class AnimationListener implements Animation.AnimationListener {
    public final UiHelper helper;

    public AnimationListener(UiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
