/*
 * A queue row view that inflates its layout, looks up its child views and leaves all logic to a
 * presenter, serving as that presenter's display through the nested QueueVideoViewContract. Taps
 * on the row and on the menu button log an event and forward to the presenter, and the popup
 * menu's two items forward to onItemClick and onInfoClick. The presenter is attached and detached
 * along with the window, which starts and stops theme updates. In the layout editor a presenter
 * that does nothing takes the real one's place, so the view renders without the app component or
 * graph.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class QueueVideoView extends FrameLayout {

    /**
     * withAlpha scales only the alpha channel. For example, alpha 200 with factor 0.3 gives
     * Math.round(60.0) = 60, while red, green and blue stay unchanged.
     */
    public static final AlphaColorHelper alphaHelper = new AlphaColorHelper();
    public final View menuButton;
    public final View overlay;
    /**
     * Assigned once in the constructor, after the child views are found.
     */
    public final QueueVideoPresenterContract presenter;
    private View rootView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final View tintView;
    public final ImageView thumbnailView;
    public final TextView dateView;

    public static final class AlphaColorHelper {
        private AlphaColorHelper() {
        }

        public final int withAlpha(int color, float factor) {
            return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
        }
    }

    /**
     * Used only in edit mode; every method is empty, so binding and clicks have no effect.
     */
    public static final class NoOpQueueVideoPresenter implements QueueVideoPresenterContract {
        NoOpQueueVideoPresenter() {
        }

        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
        }

        @Override
        public void bindVideo(QueueVideo queueVideo) {
        }

        @Override
        public void onInfoClick() {
        }

        @Override
        public void onItemClick() {
        }

        @Override
        public void onMenuClick() {
        }

        @Override
        public void onPlayClick() {
        }
    }

    public static final class QueueVideoViewContract implements QueueVideoContract {

        final QueueVideoView view;

        static final class OverflowMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
            final QueueVideoViewContract contract;

            OverflowMenuItemClickListener(QueueVideoViewContract contract) {
                this.contract = contract;
            }

            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                // Every branch returns false, which reports the menu click as not consumed.
                switch (menuItem.getItemId()) {
                    case R.id.vb:
                        this.contract.view.presenter.onItemClick();
                        return false;
                    case R.id.vc:
                        this.contract.view.presenter.onInfoClick();
                        return false;
                    default:
                        return false;
                }
            }
        }

        QueueVideoViewContract(QueueVideoView view) {
            this.view = view;
        }

        @Override
        public void hideSelectionOverlay() {
            // 8 is View.GONE, so the hidden overlay takes no layout space. showSelectionOverlay
            // uses 0, View.VISIBLE.
            this.view.overlay.setVisibility(8);
        }

        @Override
        public void loadThumbnail(String url, int resourceId) {
            // The image at url is center-cropped into the thumbnail view, and resourceId is shown
            // as the placeholder until it loads.
            GlideApp.with(this.view.getContext()).load(url).centerCrop().placeholder(resourceId).into(this.view.thumbnailView);
        }

        @Override
        public String getPluralText(int pluralsRes, int quantity, String formatArg) {
            // Android picks the plural form from quantity and fills the text in from formatArg, so
            // the visible number can be formatted differently from quantity.
            return this.view.getContext().getResources().getQuantityString(pluralsRes, quantity, formatArg);
        }

        @Override
        public void setBackgroundColorRes(int colorRes) {
            QueueVideoView queueVideoView = this.view;
            // colorRes is a color resource id, resolved against this view's context.
            queueVideoView.setBackgroundColor(ContextCompat.getColor(queueVideoView.getContext(), colorRes));
        }

        @Override
        public void setDate(String str) {
            this.view.dateView.setText(str);
        }

        @Override
        public void setOverlayColor(int colorRes) {
            QueueVideoView queueVideoView = this.view;
            // The tint is the resolved color at 30% of its own alpha. An opaque color (alpha 255)
            // gives Math.round(76.5f) = 77.
            queueVideoView.tintView.setBackgroundColor(QueueVideoView.alphaHelper.withAlpha(ContextCompat.getColor(queueVideoView.getContext(), colorRes), 0.3f));
        }

        @Override
        public void setSubtitle(String str) {
            this.view.subtitleView.setText(str);
        }

        @Override
        public void setSubtitleColor(int colorRes) {
            QueueVideoView queueVideoView = this.view;
            queueVideoView.subtitleView.setTextColor(ContextCompat.getColor(queueVideoView.getContext(), colorRes));
        }

        @Override
        public void setTitle(String str) {
            this.view.titleView.setText(str);
        }

        @Override
        public void setTitleColor(int colorRes) {
            QueueVideoView queueVideoView = this.view;
            queueVideoView.titleView.setTextColor(ContextCompat.getColor(queueVideoView.getContext(), colorRes));
        }

        @Override
        public void showMenu() {
            // 8388613 is Gravity.END, which aligns the popup to the end edge of the menu button.
            PopupMenu popupMenu = new PopupMenu(this.view.getContext(), this.view.menuButton, 8388613);
            popupMenu.getMenuInflater().inflate(R.menu.u, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new OverflowMenuItemClickListener(this));
            popupMenu.show();
        }

        @Override
        public void showSelectionOverlay() {
            this.view.overlay.setVisibility(0);
        }
    }

    /**
     * Child views are found before createPresenter runs, and the click listeners are installed
     * after it. The listeners read presenter only when a tap arrives.
     */
    public QueueVideoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Because this view is passed as root, View.inflate attaches the layout's children to it
        // and returns this view, so rootView refers to this FrameLayout.
        this.rootView = View.inflate(context, R.layout.ju, this);
        this.titleView = (TextView) findView(R.id.aax);
        this.subtitleView = (TextView) findView(R.id.aaw);
        this.thumbnailView = (ImageView) findView(R.id.aas);
        this.dateView = (TextView) findView(R.id.aar);
        this.menuButton = findView(R.id.aat);
        this.overlay = findView(R.id.aau);
        this.tintView = findView(R.id.aav);
        this.presenter = createPresenter();
        this.menuButton.setOnClickListener(new MenuButtonClickListener(this));
        setOnClickListener(new ItemClickListener(this));
        setBackground(BackgroundDrawables.create(context));
    }

    public QueueVideoView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, Object marker) {
        // Bit 2 replaces the attribute set with null, and bit 4 replaces the style attribute with
        // 0. The adapter's mask of 6 applies both.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final QueueVideoPresenterContract createPresenter() {
        // isInEditMode is true in the layout editor. Returning the no-op presenter there keeps the
        // view from touching the app component and graph.
        if (isInEditMode()) {
            return new NoOpQueueVideoPresenter();
        }
        QueueVideoViewContract contract = createContract();
        MainComponent component = YApp.Companion.getMainComponent();
        ApplicationGraph.GraphAccessor provider = ApplicationGraph.provider;
        return new QueueVideoPresenter(contract, provider.provideThemeManager(), provider.provideTimeManager(), component.getPlayerManager().getVideoPlayer());
    }

    private final <T extends View> T findView(int id) {
        // An unchecked cast: an id that points to the wrong view type fails with
        // ClassCastException at the caller's assignment.
        return (T) this.rootView.findViewById(id);
    }

    private final QueueVideoViewContract createContract() {
        return new QueueVideoViewContract(this);
    }

    public final void setVideo(QueueVideo queueVideo) {
        this.presenter.bindVideo(queueVideo);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Called after super, so the view is already attached when the presenter registers its
        // theme listener and applies colors.
        this.presenter.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter detaches before super, mirroring the order in onAttachedToWindow.
        this.presenter.onDetach();
        super.onDetachedFromWindow();
    }

    static final class ItemClickListener implements View.OnClickListener {
        final QueueVideoView view;

        ItemClickListener(QueueVideoView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View v) {
            // Each row tap logs one event, then asks the presenter to play.
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-483592813640820L));
            this.view.presenter.onPlayClick();
        }
    }

    static final class MenuButtonClickListener implements View.OnClickListener {
        final QueueVideoView view;

        MenuButtonClickListener(QueueVideoView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View v) {
            // Each menu-button tap logs one event, then the presenter shows the popup through the
            // contract.
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-483433899850868L));
            this.view.presenter.onMenuClick();
        }
    }
}
