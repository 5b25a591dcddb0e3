/*
 * Makes a seek bar send its listener matched start and stop tracking calls even when it is moved
 * by keys instead of by touch. setOnSeekBarChangeListener wraps the given listener in
 * NestedListener, which keeps a touching flag. Outside touch mode, the first progress change made
 * by the user adds a start call. A stop call follows when the bar loses focus, when isSelectKey
 * matches a pressed key, or when the window switches into touch mode. The touch-mode listener is
 * added on attach and removed on detach, so these two calls must stay paired.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 *进度条
 */
public final class FocusAwareSeekBar extends AppCompatSeekBar {

    /**
     * Kept in a field so that the same listener instance is passed to add and to remove; a new
     * lambda at removal would not match the one that was registered.
     */
    private final ViewTreeObserver.OnTouchModeChangeListener touchModeListener = touchMode -> handleTouchModeChange(touchMode);
    private ViewTreeObserver viewTreeObserver;
    private NestedListener nestedListener;

    public FocusAwareSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void handleTouchModeChange(boolean touchMode) {
        if (touchMode) {
            stopNestedTracking();
        }
    }

    private void stopNestedTracking() {
        // The touching check keeps a stop call from reaching the delegate twice, or without a
        // start call before it.
        if (nestedListener != null && nestedListener.touching) {
            nestedListener.onStopTrackingTouch(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewTreeObserver = getViewTreeObserver();
        viewTreeObserver.addOnTouchModeChangeListener(touchModeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A dead observer rejects listener changes with an IllegalStateException, so the view's
        // current observer is fetched instead.
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            viewTreeObserver = getViewTreeObserver();
        }
        viewTreeObserver.removeOnTouchModeChangeListener(touchModeListener);
        viewTreeObserver = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (!isInTouchMode() && !gainFocus) {
            stopNestedTracking();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isInTouchMode() && (AndroidTvUtils.isSelectKey(keyCode))) {
            stopNestedTracking();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // A null listener drops the wrapper, so later stop calls have nothing to reach.
        nestedListener = (listener == null) ? null : new NestedListener(listener);
        super.setOnSeekBarChangeListener(nestedListener);
    }

    private final class NestedListener implements OnSeekBarChangeListener {
        private final OnSeekBarChangeListener delegate;
        /**
         * Read by the outer class; it is true between a start call and its stop call.
         */
        boolean touching;

        private NestedListener(OnSeekBarChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // 非触摸模式下由用户改变进度时，先补发开始拖动
            if (!seekBar.isInTouchMode() && !touching && fromUser) {
                touching = true;
                onStartTrackingTouch(seekBar);
            }
            // Every progress change reaches the delegate, after the start call when one was added.
            delegate.onProgressChanged(seekBar, progress, fromUser);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            touching = true;
            delegate.onStartTrackingTouch(seekBar);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            touching = false;
            delegate.onStopTrackingTouch(seekBar);
        }

    }
}
