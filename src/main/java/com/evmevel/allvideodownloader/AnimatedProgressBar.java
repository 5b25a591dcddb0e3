/*
 * ProgressBar that glides to a new value over 500 ms along an accelerate-decelerate curve.
 * setProgressAnimated cancels any running ProgressBarAnimation and starts a new one from the
 * current progress. On each frame, the animation writes the interpolated value with setProgress.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public final class AnimatedProgressBar extends ProgressBar {
    private ProgressBarAnimation animation = null;

    private static class ProgressBarAnimation extends Animation {
        private final float fromProgress;
        private final float toProgress;
        private final AnimatedProgressBar progressBar;

        ProgressBarAnimation(AnimatedProgressBar progressBar, float fromProgress, float toProgress) {
            this.progressBar = progressBar;
            this.fromProgress = fromProgress;
            this.toProgress = toProgress;
            setDuration(500);
            setInterpolator(new AccelerateDecelerateInterpolator());
        }

        /**
         * fl is the interpolated time, from 0 to 1. Going from 20 to 80, fl 0.5 gives 20 + 60 ×
         * 0.5 = 50. The int cast truncates, so 50.9 shows as 50.
         */
        protected void applyTransformation(float fl, Transformation t) {
            super.applyTransformation(fl, t);
            progressBar.setProgress((int) (fromProgress + ((toProgress - fromProgress) * fl)));
        }
    }

    public AnimatedProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * clearAnimation runs even when no animation is tracked, detaching whatever animation the view
     * currently holds.
     */
    private void cancelAnimation() {
        ProgressBarAnimation progressBarAnimation = animation;
        if (progressBarAnimation != null) {
            progressBarAnimation.cancel();
            animation = null;
        }
        clearAnimation();
    }

    /**
     * Starting from getProgress() means a call made mid-animation continues from the value on
     * screen, with no jump. Cancelling first stops the old animation from also writing progress.
     */
    public synchronized void setProgressAnimated(int newProgress) {
        cancelAnimation();
        ProgressBarAnimation progressBarAnimation = new ProgressBarAnimation(this, getProgress(), newProgress);
        animation = progressBarAnimation;
        startAnimation(progressBarAnimation);
    }
}
