/*
 * A FrameLayout that inflates a layout holding one TextView and reports clicks on it together with
 * the tile's text. setText keeps the text field and the TextView in step. TextClickListener reads
 * both the listener and the text at click time, so either can change after creation. Factory
 * builds tiles from a string or a string resource, with no attributes and no style.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milevik.allvideodownloader.R;

public final class TileTextView extends FrameLayout {
    private final TextView textView;
    public com.evmevel.allvideodownloader.TileTextView.OnTextClickListener listener;
    /**
     * Value handed to the listener; null until setText is called.
     */
    public String text;
    private View rootView;
    public static final com.evmevel.allvideodownloader.TileTextView.Factory factory = new com.evmevel.allvideodownloader.TileTextView.Factory();

    private final <T extends View> T findChildView(int id) {
        // rootView is what View.inflate returns when attaching to this view, that is, this layout
        // itself, so lookups search the inflated children.
        return this.rootView.findViewById(id);
    }

    public final void setListener(com.evmevel.allvideodownloader.TileTextView.OnTextClickListener value) {
        this.listener = value;
    }

    public final void setText(String value) {
        this.text = value;
        this.textView.setText((CharSequence)this.text);
    }

    public TileTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates R.layout.j0 into this FrameLayout. findChildView returns null if that layout
        // has no R.id.a75.
        this.rootView = View.inflate(context, R.layout.j0, this);
        this.textView = (TextView)this.findChildView(R.id.a75);
        ViewPointerExtensions.INSTANCE.applyPointerIcon(this.textView);
        // Only the inner TextView gets this click listener; the frame around it gets none here.
        this.textView.setOnClickListener((OnClickListener)(new TextClickListener(this)));
    }

    // mask 第 1、2 位为 1 时分别使用 attrs、defStyleAttr 的默认值
    public TileTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        // Example: mask 6 has both bit 2 and bit 4 set, so attrs becomes null and defStyleAttr
        // becomes 0, as Factory.create uses.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public interface OnTextClickListener {
        void onTextClick(String text);
    }

    static final class TextClickListener implements OnClickListener {
        final com.evmevel.allvideodownloader.TileTextView tileView;

        public final void onClick(View it) {
            // Read at click time; with no listener set, the click is dropped.
            com.evmevel.allvideodownloader.TileTextView.OnTextClickListener listener = this.tileView.listener;
            if (listener != null) {
                ((com.evmevel.allvideodownloader.TileTextView.OnTextClickListener)listener).onTextClick(this.tileView.text);
            }

        }

        TextClickListener(com.evmevel.allvideodownloader.TileTextView tileView) {
            this.tileView = tileView;
        }
    }

    public static final class Factory {
        public final com.evmevel.allvideodownloader.TileTextView createFromResource(final Context context, int res, com.evmevel.allvideodownloader.TileTextView.OnTextClickListener listener) {
            // The resource string is resolved here and passed on as plain text to create.
            String text = context.getString(res);
            return com.evmevel.allvideodownloader.TileTextView.factory.create(context, text, listener);
        }

        public final com.evmevel.allvideodownloader.TileTextView create(Context context, final String text, final com.evmevel.allvideodownloader.TileTextView.OnTextClickListener listener) {
            com.evmevel.allvideodownloader.TileTextView view = new com.evmevel.allvideodownloader.TileTextView(context, (AttributeSet)null, 0, 6, (Object)null);
            view.setText(text);
            view.setListener(listener);
            return view;
        }

        private Factory() {
        }
    }
}
