/*
 * One row of a suggestion list. It binds a SearchSuggestion through the adapter's ItemBinder hook
 * and renders the text with the part after the typed prefix in bold. Row clicks and clicks on a
 * fill icon both go to a single SuggestionActionListener, and each click handler logs an event
 * before calling it. Colors come from the ThemeManager: attaching registers a RowThemeListener and
 * applies the current theme, and detaching removes the listener, so theme changes are followed
 * only while the row is on screen.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.List;

public final class SearchSuggestionRowView extends FrameLayout implements GenericRecyclerAdapter.ItemBinder<SearchSuggestion> {
    private final ImageView fillView;
    private final ImageView iconView;
    /**
     * Receives both row clicks and fill clicks. If it is left null, clicks only log their event.
     */
    public SuggestionActionListener listener;
    /**
     * Set by bind and null until then, which makes getContent throw.
     */
    private SearchSuggestion suggestion;
    private final TextView textView;
    private final ThemeManager themeManager;
    private final RowThemeListener themeListener;

    public interface SuggestionActionListener {
        void onFillInput();

        void onSuggestionClick();
    }

    public SearchSuggestionRowView(Context context, AttributeSet attributeSet, int i, int mask, Object marker) {
        // Mask bit 2 replaces attributeSet with null and bit 4 replaces i with 0, so, for example,
        // mask 6 uses neither.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public SearchSuggestionRowView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.themeManager = ApplicationGraph.provider.provideThemeManager();
        this.themeListener = createThemeListener();
        View inflate = LayoutInflater.from(context).inflate(R.layout.hy, this);
        this.iconView = (ImageView) inflate.findViewById(R.id.a38);
        this.textView = (TextView) inflate.findViewById(R.id.a36);
        this.fillView = (ImageView) inflate.findViewById(R.id.a37);
        setBackground(BackgroundDrawables.createBackground(context));
        // The whole row and the fill icon each get their own listener, so a tap on the icon goes
        // to onFillInput rather than onSuggestionClick.
        setOnClickListener(new RowClickListener(this));
        this.fillView.setOnClickListener(new FillClickListener(this));
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so each row spans its list and
        // is as tall as its content.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    }

    static final class RowClickListener implements View.OnClickListener {
        final SearchSuggestionRowView view;

        RowClickListener(SearchSuggestionRowView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View v) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-450783558466676L));
            SuggestionActionListener listener = view.listener;
            if (listener != null) {
                listener.onSuggestionClick();
            }
        }
    }

    static final class FillClickListener implements View.OnClickListener {
        final SearchSuggestionRowView view;

        FillClickListener(SearchSuggestionRowView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View v) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.getString(-450693364153460L));
            SuggestionActionListener listener = view.listener;
            if (listener != null) {
                listener.onFillInput();
            }
        }
    }

    public final void setOnFillInputClickListener(SuggestionActionListener suggestionActionListener) {
        this.listener = suggestionActionListener;
    }

    public final String getContent() {
        SearchSuggestion searchSuggestion = this.suggestion;
        if (searchSuggestion != null) {
            return searchSuggestion.getText();
        }
        // With no suggestion bound, this method ends in an exception rather than returning null.
        StringUtils2.throwNpe();
        throw null;
    }

    private final RowThemeListener createThemeListener() {
        return new RowThemeListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.themeManager.addListener(this.themeListener);
        // Applying the theme on each attach picks up any change made while the row was detached
        // and not listening.
        applyTheme$default(this, null, 1, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        this.themeManager.removeListener(this.themeListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void bind(SearchSuggestion searchSuggestion, List<SearchSuggestion> list) {
        // The list argument is not used; only the single suggestion is stored and drawn.
        this.suggestion = searchSuggestion;
        bindText(searchSuggestion);
    }

    // Shows the part after a matching typed prefix in bold.
    private final void bindText(SearchSuggestion searchSuggestion) {
        String text = searchSuggestion.getText();
        String prefix = searchSuggestion.getPrefix();
        // All three checks must hold. An empty prefix, or a text shorter than the prefix, falls
        // through to plain text.
        if (text.length() >= prefix.length() && StringSearch.startsWith(text, prefix, false, 2, null) && prefix.length() != 0) {
            SpannableString spannableString = new SpannableString(text);
            // StyleSpan(1) is Typeface.BOLD and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. With text
            // "cats video" and prefix "cat", the bold range is 3 to 10, covering "s video".
            spannableString.setSpan(new StyleSpan(1), prefix.length(), text.length(), 33);
            this.textView.setText(spannableString);
            return;
        }
        this.textView.setText(text);
    }

    // Applies the current theme when bit 0 of the mask is set.
    static void applyTheme$default(SearchSuggestionRowView searchSuggestionRowView, Theme theme, int mask, Object marker) {
        if ((mask & 1) != 0) {
            theme = searchSuggestionRowView.themeManager.getTheme();
        }
        searchSuggestionRowView.applyTheme(theme);
    }

    private final void applyTheme(Theme theme) {
        int textColor = ContextCompat.getColor(getContext(), theme.getTextPrimaryColorRes());
        int tintColor = ContextCompat.getColor(getContext(), theme.getIconColorRes());
        // The icon and fill images share the icon tint, while the text uses the primary text
        // color.
        this.iconView.setColorFilter(tintColor);
        this.textView.setTextColor(textColor);
        this.fillView.setColorFilter(tintColor);
    }

    public static final class RowThemeListener implements ThemeManager.ThemeChangeListener {
        final SearchSuggestionRowView view;

        RowThemeListener(SearchSuggestionRowView view) {
            this.view = view;
        }

        @Override
        public void onThemeChanged() {
            SearchSuggestionRowView.applyTheme$default(view, null, 1, null);
        }
    }
}
