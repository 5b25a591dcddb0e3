/*
 * Draws one circle per ViewPager page plus a filled circle that follows the pager's position. The
 * dots run horizontally or vertically, and the user can change page by tapping toward either end
 * or by dragging across the view. setViewPager() must be called first. It registers this view as
 * the pager's page-change listener, and measuring, drawing and touch handling all read the pager's
 * adapter count. The onPage* callbacks update currentPage, positionOffset, settledPage and
 * scrollState, which onDraw() turns into the fill position; each event is then passed on to an
 * optional extra listener. Drags are forwarded to the pager as fake drags, and the current page
 * survives recreation through PageIndicatorSavedState.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Objects;

/** A view that draws the {@link OnBoardingPageIndicator} dots and supports tap/drag paging. */
public final class OnBoardingPageIndicatorView extends View implements OnBoardingPageIndicator {
    private boolean centered;
    /**
     * Page last reported by the pager. While not snapping, it is combined with positionOffset to
     * place the fill circle.
     */
    private int currentPage;
    private final Paint fillPaint;
    /**
     * -1 until a touch starts. Afterwards it holds the active pointer's x position, from which
     * drag distance is measured.
     */
    private float lastTouchX;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final Paint pagePaint;
    /**
     * Fraction from 0 toward 1 of the way from currentPage to the next page, as reported by
     * onPageScrolled().
     */
    private float positionOffset;
    private float radius;
    /**
     * Only onDraw() subtracts this from the adapter count; measureWidth() still sizes the view for
     * the full count.
     */
    private int removedItemCount;
    /**
     * When true, the fill jumps to settledPage instead of sliding with the scroll offset.
     */
    private boolean snap;
    private final Paint strokePaint;
    /**
     * Pointer whose x drives a drag; -1 when no touch is active.
     */
    private int activePointerId;
    /**
     * 0 lays the dots out along x, 1 along y. setOrientation() accepts no other value.
     */
    private int orientation;
    /**
     * Page where the fill rests in snap mode. It is updated only by onPageSelected() and by
     * restoring state.
     */
    private int settledPage;
    /**
     * Last scroll state from the pager; 0 is ViewPager.SCROLL_STATE_IDLE.
     */
    private int scrollState;
    /**
     * Pixels a pointer must move before a touch counts as a drag; 0 in edit mode.
     */
    private final int touchSlop;
    private ViewPager viewPager;
    /**
     * Set once a move exceeds touchSlop and cleared when the touch ends. While it is set, a
     * release is not treated as a tap.
     */
    private boolean isDragging;

    /**
     * Flags value 4 makes the delegate pass defStyle 0 while keeping attrs.
     */
    public OnBoardingPageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public OnBoardingPageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so circle edges are smoothed.
        this.pagePaint = new Paint(1);
        this.strokePaint = new Paint(1);
        this.fillPaint = new Paint(1);
        this.lastTouchX = -1.0F;
        this.activePointerId = -1;
        // In the layout editor no attributes are read. Radius stays 0, centered and snap stay
        // false, and the paints keep their default colour.
        if (isInEditMode()) {
            this.touchSlop = 0;
            return;
        }

        int defaultPageColor = ContextCompat.getColor(context, R.color.ju);
        int defaultFillColor = ContextCompat.getColor(context, R.color.js);
        int defaultOrientation = getResources().getInteger(R.integer.a2);
        int defaultStrokeColor = ContextCompat.getColor(context, R.color.jw);
        float defaultStrokeWidth = getResources().getDimension(R.dimen.le);
        float defaultRadius = getResources().getDimension(R.dimen.ld);

        // Each index below is a position in PageIndicatorStyleable.indicatorAttrs. The second
        // argument is the value used when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, PageIndicatorStyleable.indicatorAttrs, 0, 0);

        this.centered = typedArray.getBoolean(2, true);
        this.orientation = typedArray.getInt(0, defaultOrientation);
        this.pagePaint.setStyle(Paint.Style.FILL);
        this.pagePaint.setColor(typedArray.getColor(4, defaultPageColor));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(typedArray.getColor(7, defaultStrokeColor));
        this.strokePaint.setStrokeWidth(typedArray.getDimension(8, defaultStrokeWidth));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(typedArray.getColor(3, defaultFillColor));
        this.radius = typedArray.getDimension(5, defaultRadius);
        this.snap = typedArray.getBoolean(6, false);

        Drawable drawable = typedArray.getDrawable(1);
        if (drawable != null) {
            setBackground(drawable);
        }

        // The TypedArray must not be read after recycle(), so every value is taken before this
        // call.
        typedArray.recycle();

        // Uses the platform's paging slop scaled for screen density. Movements shorter than this
        // stay taps.
        this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    }

    /**
     * Bit 2 of flags drops attrs and bit 4 drops defStyle; obj is ignored.
     */
    public OnBoardingPageIndicatorView(Context context, AttributeSet attrs, int defStyle, int flags, Object obj) {
        this(context, (flags & 2) != 0 ? null : attrs, (flags & 4) != 0 ? 0 : defStyle);
    }

    /**
     * Measures the size along the dot axis. onMeasure() passes the height spec here when
     * orientation is vertical.
     */
    private int measureWidth(int requestedSize) {
        int specMode = View.MeasureSpec.getMode(requestedSize);
        int specSize = View.MeasureSpec.getSize(requestedSize);

        if (specMode == View.MeasureSpec.EXACTLY) {
            return specSize;
        }

        // Without a pager there is no count to size for, so the spec size is returned even when
        // the spec is UNSPECIFIED.
        ViewPager vp = viewPager;
        if (vp == null) {
            return specSize;
        }
        Objects.requireNonNull(vp);
        PagerAdapter adapter = vp.getAdapter();
        Objects.requireNonNull(adapter);
        int count = adapter.getCount();

        // Each dot takes 5r, the spacing used when drawing, and 1 is added before truncation.
        // Example: r = 10, 3 pages, no padding: 150 + 1 = 151 px.
        int measuredWidth = (int) (getPaddingLeft() + getPaddingRight() + count * 5.0f * radius + 1.0f);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the size is capped at the parent's limit.
        // Under UNSPECIFIED the full computed size is returned.
        if (specMode == Integer.MIN_VALUE) {
            measuredWidth = Math.min(measuredWidth, specSize);
        }
        return measuredWidth;
    }

    private int measureHeight(int requestedSize) {
        int specMode = View.MeasureSpec.getMode(requestedSize);
        int specSize = View.MeasureSpec.getSize(requestedSize);

        if (specMode == View.MeasureSpec.EXACTLY) {
            return specSize;
        }

        // One dot diameter plus padding plus 1 before truncation. Example: r = 10 with no padding
        // gives 21 px.
        int measuredHeight = (int) (2.0f * radius + getPaddingTop() + getPaddingBottom() + 1.0f);
        if (specMode == Integer.MIN_VALUE) {
            measuredHeight = Math.min(measuredHeight, specSize);
        }
        return measuredHeight;
    }

    /**
     * The pager reports the leftmost visible page and how far the user has scrolled toward the
     * next one, and the dot is redrawn from these. The values are stored before the extra listener
     * is called.
     */
    @Override
    public void onPageScrolled(int pageExample, float positionOffset, int positionOffsetPixels) {
        currentPage = pageExample;
        this.positionOffset = positionOffset;
        invalidate();

        ViewPager.OnPageChangeListener listener = pageChangeListener;
        if (listener == null) return;
        Objects.requireNonNull(listener);
        listener.onPageScrolled(pageExample, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only recorded here; onPageSelected() reads it to decide whether to take the new page.
        scrollState = state;
        ViewPager.OnPageChangeListener listener = pageChangeListener;
        if (listener == null) return;
        Objects.requireNonNull(listener);
        listener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int pageExample) {
        // Without snap, the position is taken here only when the pager is idle (state 0), since
        // onPageScrolled() already tracks it during a scroll.
        if (snap || scrollState == 0) {
            currentPage = pageExample;
            settledPage = pageExample;
            invalidate();
        }

        ViewPager.OnPageChangeListener listener = pageChangeListener;
        if (listener == null) return;
        Objects.requireNonNull(listener);
        listener.onPageSelected(pageExample);
    }

    public final int getFillColor() {
        return fillPaint.getColor();
    }

    public final int getOrientation() {
        return orientation;
    }

    public final int getPageColor() {
        return pagePaint.getColor();
    }

    public final float getRadius() {
        return radius;
    }

    public final int getStrokeColor() {
        return strokePaint.getColor();
    }

    public final float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx;
        float cy;
        super.onDraw(canvas);

        // Nothing is drawn until a pager is attached, or when the adjusted page count is 0.
        ViewPager pager = viewPager;
        if (pager == null) return;
        Objects.requireNonNull(pager);
        PagerAdapter adapter = pager.getAdapter();
        Objects.requireNonNull(adapter);
        int count = adapter.getCount() - removedItemCount;
        if (count == 0) return;

        int width;
        int paddingLeft;
        int paddingTop;
        int paddingRight;
        // Dot centres are 5r apart, which leaves a 3r gap between neighbouring circles.
        float spacing = radius * 5.0f;

        // For vertical layout the axes are swapped: width holds the height, paddingLeft and
        // paddingRight hold the top and bottom padding, and paddingTop holds the left padding.
        if (orientation == 0) {
            width = getWidth();
            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            paddingTop = getPaddingTop();
        } else {
            width = getHeight();
            paddingLeft = getPaddingTop();
            paddingRight = getPaddingBottom();
            paddingTop = getPaddingLeft();
        }

        // Centre line of the dots across the axis, and the first dot's centre along it.
        float crossAxis = paddingTop + radius;
        float content = paddingLeft + radius;

        // Shifts the start by half the free space minus half of count × 5r. Example: 200 px wide,
        // no padding, r = 10, 3 pages: 10 + 100 − 75 = 35, giving centres at 35, 85 and 135.
        if (centered) {
            content += (width - paddingLeft - paddingRight) / 2.0f
                    - ((count * spacing) / 2.0f);
        }

        float radiusToDraw = radius;
        boolean hasStroke = strokePaint.getStrokeWidth() > 0.0f;

        // The page circle is shrunk by half the stroke width, so the stroke drawn at the full
        // radius covers the ring outside it. Example: r = 10 with stroke 2 gives a fill radius of
        // 9.
        if (hasStroke) {
            radiusToDraw -= strokePaint.getStrokeWidth() / 2.0f;
        }

        for (int i = 0; i < count; i++) {
            float x = content + (i * spacing);

            if (orientation == 0) {
                cx = x;
                cy = crossAxis;
            } else {
                cx = crossAxis;
                cy = x;
            }

            // A fully transparent page colour skips the fill circles, leaving only strokes.
            if (pagePaint.getAlpha() > 0) {
                canvas.drawCircle(cx, cy, radiusToDraw, pagePaint);
            }

            // The stroke is drawn only when the radius was actually reduced, so a positive stroke
            // width is required.
            if (hasStroke && Float.compare(radiusToDraw, radius) != 0) {
                canvas.drawCircle(cx, cy, radius, strokePaint);
            }
        }

        // The fill's distance from the first dot. Example: page 1 with offset 0.5 and spacing 50
        // gives 75, halfway between dots 1 and 2. In snap mode the offset is ignored and the fill
        // sits exactly on a dot.
        int position = snap ? settledPage : currentPage;
        float offset = (position * spacing);

        if (!snap) {
            offset += (positionOffset * spacing);
        }

        float fillPosition = content + offset;

        if (orientation == 0) {
            cx = fillPosition;
            cy = crossAxis;
        } else {
            cx = crossAxis;
            cy = fillPosition;
        }

        // The fill is drawn last at the full radius, so it covers the page dot beneath it.
        canvas.drawCircle(cx, cy, radius, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In vertical layout the width spec goes to measureHeight() and the height spec to
        // measureWidth(), so the dot axis follows the height.
        if (orientation == 0) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the Parcelable produced by onSaveInstanceState(). Both pages are
        // restored, so the fill is correct in either snap mode.
        PageIndicatorSavedState savedState = (PageIndicatorSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPage = savedState.getPosition();
        settledPage = savedState.getPosition();
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // With no super state, nothing of this view's position is saved.
        if (superState == null) {
            return null;
        } else {
            PageIndicatorSavedState savedState = new PageIndicatorSavedState(superState);
            // Only currentPage is stored; onRestoreInstanceState() copies it to settledPage as
            // well.
            savedState.setPosition(currentPage);
            return savedState;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch the base View consumes is not used for paging.
        if (super.onTouchEvent(event)) {
            return true;
        }

        ViewPager pager = viewPager;
        if (pager != null) {
            Objects.requireNonNull(pager);
            PagerAdapter adapter = pager.getAdapter();
            Objects.requireNonNull(adapter);
            if (adapter.getCount() != 0) {
                // Masking with 255 removes the pointer-index bits, the same result as
                // getActionMasked().
                int action = event.getAction() & 255;
                switch (action) {
                    // A new gesture records the first pointer as active and its x as the origin.
                    case MotionEvent.ACTION_DOWN: {
                        activePointerId = event.getPointerId(0);
                        lastTouchX = event.getX();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // lastTouchX advances only once dragging has begun. Until then the offset
                        // is measured from the down position, so small moves add up until they
                        // pass the slop.
                        int pointerIndex = event.findPointerIndex(activePointerId);
                        float x = MotionEventCompat.getX(event, pointerIndex);

                        float offset = (x - lastTouchX);
                        boolean exceed = Math.abs(offset) > touchSlop;

                        if (!isDragging && exceed) {
                            isDragging = true;
                        }

                        if (isDragging) {
                            lastTouchX = x;
                            ViewPager pager1 = viewPager;
                            Objects.requireNonNull(pager1);

                            // A fake drag is started on the first dragging move. beginFakeDrag()
                            // returns false while the user is dragging the pager itself, and then
                            // the move is dropped.
                            if (pager1.isFakeDragging() || pager1.beginFakeDrag()) {
                                pager1.fakeDragBy(offset);
                            }
                        }
                        break;
                    }
                    // A newly pressed pointer takes over as the active pointer.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        int pointerIndex = event.getActionIndex();
                        lastTouchX = event.getX(pointerIndex);
                        activePointerId = event.getPointerId(pointerIndex);
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        int pointerIndex = event.getActionIndex();
                        int pointerId = event.getPointerId(pointerIndex);

                        // If the lifted pointer was the active one, the other of the first two
                        // pointers takes over. lastTouchX is then reset to its position so the
                        // drag does not jump.
                        if (pointerId == activePointerId) {
                            int nextIndex = (pointerIndex == 0) ? 1 : 0;
                            activePointerId = event.getPointerId(nextIndex);
                        }

                        lastTouchX = event.getX(event.findPointerIndex(activePointerId));
                        break;
                    }
                    default:
                        break;
                }

                // Only a lifted or cancelled touch ends a drag or counts as a tap.
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    // Every event is consumed while a paging gesture is in progress.
                    return true;
                }

                // A release without a drag is a tap. The view is split into thirds: width/2 −
                // width/6 is one third of the width and width/2 + width/6 is two thirds. Example:
                // at 300 px wide, x below 100 goes back a page and x above 200 goes forward; the
                // middle third does nothing.
                if (!isDragging) {
                    ViewPager pager3 = viewPager;
                    Objects.requireNonNull(pager3);
                    PagerAdapter adapter2 = pager3.getAdapter();
                    Objects.requireNonNull(adapter2);
                    int pageCount = adapter2.getCount();

                    float width = getWidth();
                    float halfWidth = width / 2.0f;
                    float edgeWidth = width / 6.0f;

                    if (currentPage > 0 && event.getX() < halfWidth - edgeWidth) {
                        // A cancel inside a tap zone is consumed without changing page.
                        if (action != MotionEvent.ACTION_CANCEL) {
                            ViewPager pager4 = viewPager;
                            Objects.requireNonNull(pager4);
                            pager4.setCurrentItem(currentPage - 1);
                        }
                        return true;
                    }

                    if (currentPage < pageCount - 1 && event.getX() > halfWidth + edgeWidth) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            ViewPager pager5 = viewPager;
                            Objects.requireNonNull(pager5);
                            pager5.setCurrentItem(currentPage + 1);
                        }
                        return true;
                    }
                }

                // Clears the drag and ends any fake drag, so the pager settles on a page.
                isDragging = false;
                activePointerId = -1;

                ViewPager pager6 = viewPager;
                Objects.requireNonNull(pager6);
                if (pager6.isFakeDragging()) {
                    ViewPager pager7 = viewPager;
                    Objects.requireNonNull(pager7);
                    pager7.endFakeDrag();
                }
                return true;
            }
        }
        // Returns false when no pager is attached or its adapter is empty, so the touch can go to
        // other views.
        return false;
    }

    public final void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    /**
     * Throws IllegalStateException when no pager is attached. Otherwise it moves the pager and
     * sets currentPage directly so the dot updates at once.
     */
    public void setCurrentItem(int value) {
        ViewPager vp = viewPager;
        if (vp == null) {
            throw new IllegalStateException(Deobfuscator$sources$Release.a(-512420634131572L));
        }

        Objects.requireNonNull(vp);
        vp.setCurrentItem(value);
        currentPage = value;
        invalidate();
    }

    @Override
    public void setDarkTheme(boolean value) {
        // Replaces all three paint colours, overriding any colours set from XML or by setters. The
        // light set matches the constructor's defaults.
        if (value) {
            pagePaint.setColor(ContextCompat.getColor(getContext(), R.color.jt));
            fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.jr));
            strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.jv));
        } else {
            pagePaint.setColor(ContextCompat.getColor(getContext(), R.color.ju));
            fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.js));
            strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.jw));
        }
        invalidate();
    }

    public final void setFillColor(int value) {
        fillPaint.setColor(value);
        invalidate();
    }

    /**
     * No redraw is requested here; the new count takes effect at the next draw.
     */
    public final void setNbItemRemovedToDraw(int value) {
        removedItemCount = value;
    }

    /**
     * Only one extra listener is kept; a new one replaces the previous one, and null removes it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Only 0 (horizontal) or 1 (vertical) is accepted; anything else throws
     * IllegalArgumentException. requestLayout() is called because the measured axes swap.
     */
    public final void setOrientation(int value) {
        if (value == 0 || value == 1) {
            orientation = value;
            requestLayout();
        } else {
            throw new IllegalArgumentException(Deobfuscator$sources$Release.a(-512532303281268L));
        }
    }

    public final void setPageColor(int value) {
        pagePaint.setColor(value);
        invalidate();
    }

    /**
     * Only a redraw is requested, so the measured size keeps the old radius until the next layout
     * pass.
     */
    public final void setRadius(float value) {
        radius = value;
        invalidate();
    }

    public final void setSnap(boolean value) {
        this.snap = value;
        invalidate();
    }

    public final void setStrokeColor(int value) {
        strokePaint.setColor(value);
        invalidate();
    }

    public final void setStrokeWidth(float value) {
        strokePaint.setStrokeWidth(value);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager pager) {
        // Setting the same pager again does nothing, which avoids registering this view as a
        // listener twice.
        ViewPager current = viewPager;
        if (current == pager) return;

        if (current != null) {
            Objects.requireNonNull(current);
            current.removeOnPageChangeListener(this);
        }

        // Requires the pager to have an adapter already, because measuring, drawing and touch
        // handling all read its count.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException(Deobfuscator$sources$Release.a(-512888785566836L));
        }

        viewPager = pager;
        Objects.requireNonNull(pager);
        pager.addOnPageChangeListener(this);
        invalidate();
    }

    /**
     * Saved view state that adds the indicator's page position after the superclass state.
     */
    public static final class PageIndicatorSavedState extends View.BaseSavedState {
        private int position;

        public PageIndicatorSavedState(Parcelable parcelable) {
            super(parcelable);
        }

        /**
         * Reads position after the superclass fields, in the same order writeToParcel() writes
         * them.
         */
        private PageIndicatorSavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }

        /**
         * Parcelable requires this static CREATOR field to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<PageIndicatorSavedState> CREATOR =
                new Parcelable.Creator<PageIndicatorSavedState>() {
                    @Override
                    public PageIndicatorSavedState createFromParcel(Parcel in) {
                        return new PageIndicatorSavedState(in);
                    }

                    @Override
                    public PageIndicatorSavedState[] newArray(int size) {
                        return new PageIndicatorSavedState[size];
                    }
                };

        public final int getPosition() {
            return position;
        }

        public final void setPosition(int p) {
            position = p;
        }

        /**
         * Writes position after the superclass state; the order must match the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeInt(position);
        }
    }
}
