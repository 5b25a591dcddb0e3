/*
 * Shows a no-connection panel for search with a clickable retry text, and hands its logic to a
 * presenter created in the constructor. The view passes itself to a ViewContractImpl, through
 * which the presenter shows or hides it, tints its background and text, opens settings and
 * notifies the optional addOn listener. Window attach and detach are forwarded to the presenter,
 * so its listeners are registered only while the view is on screen.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

public final class SearchNoInternetView extends FrameLayout {
    /**
     * Optional callback run by ViewContractImpl.onRetry. When it is null, a retry click with the
     * real presenter just goes on to open settings.
     */
    public AddOnListener addOn;
    public final NoInternetPresenter presenter;
    public final TextView textView;

    public interface AddOnListener {
        void onAction();
    }

    public static final class NoOpPresenter implements NoInternetPresenter {
        NoOpPresenter() {
        }

        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
        }

        @Override
        public void onRetryClicked() {
        }
    }

    public final void setAddOn(AddOnListener addOn) {
        this.addOn = addOn;
    }

    public SearchNoInternetView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Mask bit 2 replaces attributeSet with null and bit 4 replaces i with 0. For example, mask 4,
     * as the two-argument constructor passes, keeps the attributes but uses defStyle 0.
     */
    public SearchNoInternetView(Context context, AttributeSet attributeSet, int i, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public SearchNoInternetView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The layout is inflated into this view itself, so abb and abc are its children. abc is
        // kept for theming, while abb only needs its click listener.
        View inflate = View.inflate(context, R.layout.k0, this);
        TextView textView = (TextView) inflate.findViewById(R.id.abb);
        this.textView = (TextView) inflate.findViewById(R.id.abc);
        // The presenter is assigned before the click listener exists, so a click always finds one.
        this.presenter = createPresenter();
        textView.setOnClickListener(new RetryClickListener(this));
    }

    static final class RetryClickListener implements View.OnClickListener {
        final SearchNoInternetView view;

        RetryClickListener(SearchNoInternetView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View v) {
            view.presenter.onRetryClicked();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.presenter.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners are dropped here so that connectivity or theme changes no longer reach a view
        // that has left the window.
        this.presenter.onDetach();
        super.onDetachedFromWindow();
    }

    private final NoInternetPresenter createPresenter() {
        // Layout previews in edit mode get a presenter that does nothing, so this path does not
        // reach ApplicationGraph.
        if (isInEditMode()) {
            return new NoOpPresenter();
        }
        return new SearchNoInternetViewPresenter(createContract(), ApplicationGraph.provider.getConnectionManager(), ApplicationGraph.provider.provideThemeManager());
    }

    private final ViewContractImpl createContract() {
        return new ViewContractImpl(this);
    }

    public static final class ViewContractImpl implements SearchNoInternetViewContract {
        final SearchNoInternetView view;

        ViewContractImpl(SearchNoInternetView view) {
            this.view = view;
        }

        @Override
        public void show() {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void hide() {
            view.setVisibility(View.GONE);
        }

        @Override
        public void setBackgroundColorRes(int colorRes) {
            SearchNoInternetView searchNoInternetView = view;
            searchNoInternetView.setBackgroundColor(ContextCompat.getColor(searchNoInternetView.getContext(), colorRes));
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            view.textView.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }

        @Override
        public void openSettings() {
            ApplicationGraph.provider.provideScreenManager().openSettings(view.getContext());
        }

        @Override
        public void onRetry() {
            if (view.addOn != null) {
                view.addOn.onAction();
            }
        }
    }
}
