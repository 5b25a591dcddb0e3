/*
 * Horizontal seek bar view that draws a track, a buffer line, a progress line and a round thumb,
 * and turns touches into a value. In mode 0 the value runs from 0 to 1, measured from the left
 * edge; other modes use -0.5 to 0.5, measured from the centre. onMeasure sets trackBounds inside
 * the padding, onDraw places the thumb from value and draws, and the touch handlers follow one
 * pointer at a time. Press and release run pressAnimator, which drives setPressedState to grow or
 * shrink the thumb's halo. The listener hears every value and press change.
 */
package com.evmevel.allvideodownloader;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;

public class CustomSeekBar extends View {
    protected static final int DEFAULT_BAR_COLOR = Color.parseColor("#59FFFFFF");
    protected static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#ff3a48");
    protected static final int DEFAULT_THUMB_COLOR = Color.parseColor("#ff3a48");
    protected static final int DEFAULT_THUMB_FILL_COLOR = Color.parseColor("#40888888");
    protected final Paint barPaint;
    protected float barStrokeWidth;
    protected int bufferColor;
    protected final Paint bufferPaint;
    protected float bufferValue;
    /**
     * Id of the pointer currently dragging, or -1 when none; only that pointer moves the value.
     */
    protected int activePointerId;
    protected float progressStrokeWidth;
    /**
     * Radius of the solid thumb disc, set to 6dp in init.
     */
    protected float thumbBorderRadius;
    protected int thumbColor;
    protected PointF thumbPosition;
    protected float thumbMaxRadius;
    protected float thumbMinRadius;
    protected Paint thumbFillPaint;
    protected int thumbFillColor;
    /**
     * Halo progress from 0 (released, thumbMinRadius) to 1 (pressed, thumbMaxRadius), set by
     * pressAnimator through setPressedState.
     */
    protected float pressedProgress;
    protected boolean pressed;
    protected ObjectAnimator pressAnimator;
    protected final Paint progressPaint;
    protected int progressColor;
    protected float value;
    protected final Paint thumbPaint;
    protected int barColor;
    /**
     * Drawing and touch-mapping area inside the padding; all zero until onMeasure runs.
     */
    protected RectF trackBounds;
    protected int mode;
    protected OnSeekBarListener listener;

    /**
     * readAttributes must run first, because the paint setup below uses the colours and stroke
     * widths it fills in; with null attrs it leaves thumbFillColor and both stroke widths at 0.
     */
    protected void init(Context context, AttributeSet attrs) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        readAttributes(context, displayMetrics, attrs);
        barPaint.setColor(barColor);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barStrokeWidth);
        bufferPaint.setColor(bufferColor);
        bufferPaint.setStyle(Paint.Style.STROKE);
        bufferPaint.setStrokeWidth(barStrokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        this.thumbBorderRadius = (float) dpToPx(displayMetrics, 6.0f);
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setAntiAlias(true);
        this.thumbMinRadius = (float) dpToPx(displayMetrics, 6.0f);
        this.thumbMaxRadius = (float) dpToPx(displayMetrics, 12.0f);
        this.thumbFillPaint = new Paint();
        this.thumbFillPaint.setColor(this.thumbFillColor);
        this.thumbFillPaint.setStyle(Paint.Style.FILL);
        this.thumbFillPaint.setAntiAlias(true);
        this.trackBounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.thumbPosition = new PointF(0.0f, 0.0f);
        this.value = 0.0f;
        this.activePointerId = -1;
        this.pressed = false;
        this.pressedProgress = 0.0f;
        // ObjectAnimator resolves the property "pressedState" to setPressedState by reflection;
        // the start value here is replaced on each press or release.
        this.pressAnimator = ObjectAnimator.ofFloat(this, "pressedState", new float[]{0.0f});
        // PointerIcon exists from API 24; the layout editor is skipped.
        if (!isInEditMode() && Build.VERSION.SDK_INT >= 24) {
            setPointerIcon(PointerIcon.getSystemIcon(context, 1020));
        }
    }

    protected boolean onPointerDown(MotionEvent event) {
        // Ignores a new touch while a pointer is already held, so a second finger cannot take over
        // the drag.
        if (this.activePointerId != -1) {
            return false;
        }
        int pointerIndex = event.getActionIndex();
        if (pointerIndex >= event.getPointerCount()) {
            return false;
        }
        this.activePointerId = event.getPointerId(pointerIndex);
        updateValueFromPointer(event, pointerIndex);
        invalidate();
        // Down and up toggle only in pairs, keeping pressed true exactly while activePointerId is
        // set, so this toggle always turns the press on.
        animatePressedState();
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        // System pointer icon 1021 while dragging; onPointerUp puts back 1020.
        setPointerIcon(PointerIcon.getSystemIcon(getContext(), 1021));
        return true;
    }

    protected boolean onPointerMove(MotionEvent event) {
        // For a move event the action index is 0, so the value follows the active pointer only
        // while it sits at index 0.
        int pointerIndex = event.getActionIndex();
        if (pointerIndex >= event.getPointerCount()) {
            return false;
        }
        if (event.getPointerId(pointerIndex) != this.activePointerId) {
            return false;
        }
        updateValueFromPointer(event, pointerIndex);
        invalidate();
        return true;
    }

    protected boolean onPointerUp(MotionEvent event) {
        int pointerIndex = event.getActionIndex();
        // Only the pointer that started the drag ends it; other fingers lifting are ignored.
        if (event.getPointerId(pointerIndex) != this.activePointerId) {
            return false;
        }
        // Cleared before animating so the next down is accepted.
        this.activePointerId = -1;
        animatePressedState();
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        setPointerIcon(PointerIcon.getSystemIcon(getContext(), 1020));
        return true;
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.barPaint = new Paint();
        this.bufferPaint = new Paint();
        this.progressPaint = new Paint();
        this.thumbPaint = new Paint();
        init(context, attrs);
    }

    public float getValue() {
        return this.value;
    }

    /**
     * Unit 1 is dp; the result is truncated to whole pixels, so at density 2.0, 6dp gives 12px.
     */
    public static int dpToPx(DisplayMetrics metrics, float valueDp) {
        return (int) TypedValue.applyDimension(1, valueDp, metrics);
    }

    private void drawBar(Canvas canvas) {
        canvas.drawLine(this.trackBounds.left, this.trackBounds.centerY(), this.trackBounds.right, this.trackBounds.centerY(), this.barPaint);
    }

    /**
     * Mode 1 starts both lines at the centre, so a negative value or buffer draws leftward; with
     * width 200 and value -0.25 the progress line ends 50px left of centre. Other modes start at
     * the left edge. Buffer is drawn before progress so progress sits on top.
     */
    private void drawProgress(Canvas canvas) {
        if (this.mode == 1) {
            canvas.drawLine(this.trackBounds.centerX(), this.trackBounds.centerY(), this.trackBounds.centerX() + (this.trackBounds.width() * this.bufferValue), this.trackBounds.centerY(), this.bufferPaint);
            canvas.drawLine(this.trackBounds.centerX(), this.trackBounds.centerY(), this.trackBounds.centerX() + (this.trackBounds.width() * this.value), this.trackBounds.centerY(), this.progressPaint);
        } else {
            RectF rectF = this.trackBounds;
            float left = rectF.left;
            float centerY = rectF.centerY();
            RectF rectF2 = this.trackBounds;
            canvas.drawLine(left, centerY, rectF2.left + (rectF2.width() * this.bufferValue), this.trackBounds.centerY(), this.bufferPaint);
            RectF rectF3 = this.trackBounds;
            float left2 = rectF3.left;
            float centerY2 = rectF3.centerY();
            RectF rectF4 = this.trackBounds;
            canvas.drawLine(left2, centerY2, rectF4.left + (rectF4.width() * this.value), this.trackBounds.centerY(), this.progressPaint);
        }
        // Halo radius interpolates by pressedProgress: 6dp released, 12dp pressed, 9dp halfway;
        // the solid disc is drawn after it and covers its centre.
        canvas.drawCircle(this.thumbPosition.x, this.thumbPosition.y, this.thumbMinRadius + ((this.thumbMaxRadius - this.thumbMinRadius) * this.pressedProgress), this.thumbFillPaint);
        canvas.drawCircle(this.thumbPosition.x, this.thumbPosition.y, this.thumbBorderRadius, this.thumbPaint);
    }

    private void readAttributes(Context context, DisplayMetrics displayMetrics, AttributeSet attrs) {
        // Without attrs only mode and colours are set: mode 0, the default colours, and red for
        // the buffer.
        if (attrs == null) {
            this.mode = 0;
            this.barColor = DEFAULT_BAR_COLOR;
            this.progressColor = DEFAULT_PROGRESS_COLOR;
            this.bufferColor = Color.RED;
            this.thumbColor = DEFAULT_THUMB_COLOR;
            return;
        }
        // Reads attributes by index into PageIndicatorStyleable.SEEK_BAR; index 3 sets both stroke
        // widths, each defaulting to 4dp.
        TypedArray ta = context.obtainStyledAttributes(attrs, PageIndicatorStyleable.SEEK_BAR, 0, 0);
        try {
            this.mode = ta.getInt(4, 0);
            this.barColor = ta.getColor(1, DEFAULT_BAR_COLOR);
            this.progressColor = ta.getColor(2, DEFAULT_PROGRESS_COLOR);
            this.bufferColor = ta.getColor(0, Color.RED);
            this.thumbColor = ta.getColor(5, DEFAULT_THUMB_COLOR);
            this.thumbFillColor = ta.getColor(6, DEFAULT_THUMB_FILL_COLOR);
            this.barStrokeWidth = (float) ta.getDimensionPixelSize(3, dpToPx(displayMetrics, 4.0f));
            this.progressStrokeWidth = (float) ta.getDimensionPixelSize(3, dpToPx(displayMetrics, 4.0f));
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            ta.recycle();
        }
    }

    /**
     * Mode 0 maps x to x / width clamped to 0..1: width 200 and x 50 give 0.25, x 250 gives 1.
     * Other modes subtract 0.5 and clamp to -0.5..0.5, so x 50 gives -0.25. The listener is told
     * on every down and move.
     */
    protected void updateValueFromPointer(MotionEvent event, int pointerIndex) {
        float x = event.getX(pointerIndex);
        if (this.mode == 0) {
            this.value = Math.min(1.0f, Math.max(0.0f, x / this.trackBounds.width()));
        } else {
            this.value = Math.min(0.5f, Math.max(-0.5f, (x / this.trackBounds.width()) - 0.5f));
        }
        OnSeekBarListener onSeekBarListener = this.listener;
        if (onSeekBarListener != null) {
            onSeekBarListener.onValueChanged(this, this.value);
        }
    }

    @Override
    public boolean isPressed() {
        return this.pressed;
    }

    protected void animatePressedState() {
        // Cancelling first lets a release during the press animation reverse from the current halo
        // size instead of jumping.
        this.pressAnimator.cancel();
        this.pressed = !this.pressed;
        if (this.pressed) {
            this.pressAnimator.setFloatValues(new float[]{this.pressedProgress, 1.0f});
        } else {
            this.pressAnimator.setFloatValues(new float[]{this.pressedProgress, 0.0f});
        }
        this.pressAnimator.start();
        OnSeekBarListener onSeekBarListener = this.listener;
        if (onSeekBarListener != null) {
            onSeekBarListener.onPressedChanged(this, this.pressed);
        }
    }

    public void setBarColor(int color) {
        this.barColor = color;
        this.barPaint.setColor(this.barColor);
    }

    public void setBarOverColor(int color) {
        this.progressColor = color;
        this.progressPaint.setColor(this.progressColor);
    }

    /**
     * Changes how touches map and where lines start, but does not redraw; the change shows at the
     * next invalidate.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Not clamped; drawProgress reads it as a fraction of track width, from the centre in mode 1
     * and from the left edge otherwise.
     */
    public void setBufferValue(float value) {
        this.bufferValue = value;
        invalidate();
    }

    public void setOnSeekBarListener(OnSeekBarListener l) {
        this.listener = l;
    }

    public void setPressedState(float state) {
        this.pressedProgress = state;
        invalidate();
    }

    /**
     * Mode 0 uses left + width * value, so left 16, width 200 and value 0.5 give x 116; other
     * modes use centre + width * value, so -0.5..0.5 spans the track. y is the track's vertical
     * middle.
     */
    protected void updateThumbPosition() {
        if (this.mode == 0) {
            this.thumbPosition.x = this.trackBounds.left + (this.trackBounds.width() * this.value);
        } else {
            this.thumbPosition.x = this.trackBounds.centerX() + (this.trackBounds.width() * this.value);
        }
        this.thumbPosition.y = this.trackBounds.centerY();
    }

    public void setThumbColor(int color) {
        this.thumbColor = color;
        this.thumbPaint.setColor(this.thumbColor);
    }

    /**
     * Sets value without clamping and without telling the listener, unlike a touch.
     */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb position is recomputed on every draw, so it follows values from setValue or
        // restore.
        updateThumbPosition();
        drawBar(canvas);
        drawProgress(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Track bounds exclude padding, so a measured width of 232 with 16px padding each side
        // gives a 200px track.
        this.trackBounds.set((float) getPaddingLeft(), (float) getPaddingTop(), (float) (getMeasuredWidth() - getPaddingRight()), (float) (getMeasuredHeight() - getPaddingBottom()));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only value is restored; mode, buffer value and colours are not part of the saved state.
        if (state instanceof SavedState) {
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            this.value = ss.value;
            invalidate();
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.value = this.value;
        return ss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masked actions: 0 down, 1 up, 2 move, 3 cancel, 5 and 6 another finger down and up.
        // Another finger going down reaches onPointerUp, whose id check rejects it, since its id
        // differs from the held pointer's.
        switch (event.getActionMasked()) {
            case 0:
                return onPointerDown(event);
            case 1:
            case 3:
            case 5:
            case 6:
                return onPointerUp(event);
            case 2:
                return onPointerMove(event);
            default:
                return false;
        }
    }

    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        float value;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.value = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The Parcel constructor must read in this same order: superclass state, then the
            // float value.
            super.writeToParcel(out, flags);
            out.writeFloat(this.value);
        }

        /**
         * Creator the platform uses to rebuild SavedState from a Parcel.
         */
        static class SavedStateCreator implements Parcelable.Creator<SavedState> {
            SavedStateCreator() {
            }

            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        }
    }

    /**
     * onValueChanged fires on each touch down and move, onPressedChanged on each press and
     * release.
     */
    public interface OnSeekBarListener {
        void onPressedChanged(CustomSeekBar seekBar, boolean pressed);

        void onValueChanged(CustomSeekBar seekBar, float value);
    }
}
