/*
 * Sizes a FrameLayout to a fixed width-to-height ratio read from XML attributes. The
 * three-argument constructor reads the ratios once through parseAttributes into an immutable
 * AspectRatio. onMeasure then takes one incoming dimension and derives the other from that ratio.
 * Both results are passed to the superclass as exact sizes, so children are laid out inside the
 * ratio box.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class BoardingThumbnailFrameLayout extends FrameLayout {
    /**
     * Set once in the constructor and read on every measure pass, so ratio changes need a new view
     * instance.
     */
    private final AspectRatio aspectRatio;

    /**
     * Immutable ratio holder. equals uses Float.compare, so two NaN ratios count as equal and 0.0f
     * and -0.0f count as different, which matches the bit-based hashCode.
     */
    private static final class AspectRatio {
        private final boolean fixedWidth;
        private final float heightRatio;
        private final float widthRatio;

        public AspectRatio(float f, float f2, boolean z) {
            this.widthRatio = f;
            this.heightRatio = f2;
            this.fixedWidth = z;
        }

        public final float getHeightRatio() {
            return this.heightRatio;
        }

        public final float getWidthRatio() {
            return this.widthRatio;
        }

        public final boolean isFixedWidth() {
            return this.fixedWidth;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AspectRatio)) {
                return false;
            }
            AspectRatio aspectRatio = (AspectRatio) obj;
            return Float.compare(this.widthRatio, aspectRatio.widthRatio) == 0 && Float.compare(this.heightRatio, aspectRatio.heightRatio) == 0 && this.fixedWidth == aspectRatio.fixedWidth;
        }

        @Override
        public int hashCode() {
            // Combines the raw float bits with the usual 31 multiplier over the same three fields
            // equals compares, so equal ratios always hash alike.
            int floatToIntBits = ((Float.floatToIntBits(this.widthRatio) * 31) + Float.floatToIntBits(this.heightRatio)) * 31;
            return floatToIntBits + (this.fixedWidth ? 1 : 0);
        }

        @Override
        public String toString() {
            return Deobfuscator$sources$Release.a(-278237542317172L) + this.widthRatio + Deobfuscator$sources$Release.a(-278319146695796L) + this.heightRatio + Deobfuscator$sources$Release.a(-278521010158708L) + this.fixedWidth + Deobfuscator$sources$Release.a(-278499535322228L);
        }
    }

    public BoardingThumbnailFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Reads index 1 as the width ratio, index 0 as the height ratio and index 2 as fixedWidth. The
     * defaults are 1.0, 1.0 and true, so a view with no attributes is square and width-driven. The
     * values are copied into AspectRatio before recycle, because the TypedArray must not be read
     * after recycling.
     */
    private final AspectRatio parseAttributes(Context context, AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, PageIndicatorStyleable.attrs, i, 0);
        float f = obtainStyledAttributes.getFloat(1, 1.0f);
        float f2 = obtainStyledAttributes.getFloat(0, 1.0f);
        boolean z = obtainStyledAttributes.getBoolean(2, true);
        obtainStyledAttributes.recycle();
        return new AspectRatio(f, f2, z);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        // In width-driven mode the height is width times height/width, truncated by the int cast.
        // For example, width 300 with ratios 16:9 gives 300 * 0.5625 = 168.75, so 168. The
        // incoming mode is ignored and both specs use EXACTLY (1073741824).
        if (this.aspectRatio.isFixedWidth()) {
            int size = View.MeasureSpec.getSize(i);
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(size, 1073741824), View.MeasureSpec.makeMeasureSpec((int) (((float) size) * (this.aspectRatio.getHeightRatio() / this.aspectRatio.getWidthRatio())), 1073741824));
            return;
        }
        // In height-driven mode the width is height times width/height. For example, height 200
        // with ratios 16:9 gives 355.55, so 355. The height keeps its incoming size.
        int size2 = View.MeasureSpec.getSize(i2);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((int) (((float) size2) * (this.aspectRatio.getWidthRatio() / this.aspectRatio.getHeightRatio())), 1073741824), View.MeasureSpec.makeMeasureSpec(size2, 1073741824));
    }

    /**
     * Default-argument bridge. Mask bit 2 swaps attributeSet for null and bit 4 swaps the style
     * for 0. The two-argument constructor passes 4, so it keeps its attributes but uses style 0.
     * marker is ignored.
     */
    public BoardingThumbnailFrameLayout(Context context, AttributeSet attributeSet, int i, int i2, Object marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * The superclass must be built first, and parseAttributes reuses the same defStyleAttr so
     * style defaults apply to the ratio attributes too.
     */
    public BoardingThumbnailFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.aspectRatio = parseAttributes(context, attributeSet, i);
    }
}
