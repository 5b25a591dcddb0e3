/*
 * A vertical list row that shows one video's title, info line, channel text and thumbnail, and
 * hands every user action to a RowPresenter. The constructor inflates the layout and looks up the
 * child views before it builds the presenter, because the presenter's binder writes straight into
 * those final fields. The presenter draws back into the row through VideoFullRowViewBinder, which
 * sets texts, colours and the thumbnail and opens the overflow menu. Attach and detach are
 * forwarded so the presenter can register and drop its theme listener, and setVideo passes data on
 * to bind.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class VideoFullRowView extends LinearLayout {
    /**
     * One shared instance, used by the binder to scale the alpha of the overlay colour.
     */
    public static final ColorAlphaHelper colorHelper = new ColorAlphaHelper();
    public final TextView channelView;
    public final View menuButton;
    public final View overlayView;
    public final TextView infoView;
    public final ImageView thumbView;
    public final TextView titleView;
    /**
     * View.inflate with a non-null parent returns that parent, so this holds the row itself and
     * findView searches the children inflated into it.
     */
    private View rootView;
    /**
     * Assigned once in the constructor after all child views are found; it is a no-op presenter
     * when the layout editor renders the row.
     */
    public final RowPresenter presenter;

    /**
     * The return type is inferred at each call site, so an id whose view is of another type fails
     * with ClassCastException at the assignment.
     */
    private <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    private VideoFullRowViewBinder createBinder() {
        return new VideoFullRowViewBinder(this);
    }

    private RowPresenter createPresenter() {
        // The layout preview gets a do-nothing presenter, so the app component and theme manager
        // are never touched there.
        if (isInEditMode()) {
            return new EmptyRowPresenter();
        }
        VideoFullRowViewBinder binder = createBinder();
        MainComponent component = YApp.componentHolder.get();
        ThemeManager themeManager = ApplicationGraph.provider.provideThemeManager();
        PlayerManager playerManager = component.getPlayerManager();
        // The binder is the presenter's view contract; the presenter receives both the player
        // manager and the video player taken from it.
        return new VideoFullRowViewPresenter(binder, themeManager, playerManager.getVideoPlayer(), playerManager);
    }

    public final void setVideo(Video1 video) {
        // With VideoFullRowViewPresenter this stores the video, which later row and menu-play
        // clicks need; a click before setVideo fails in the presenter with NullPointerException.
        presenter.bind(video);
    }

    /**
     * Scales the alpha channel of a packed ARGB colour and keeps its red, green and blue parts.
     */
    public static final class ColorAlphaHelper {
        public static int roundAlpha(float alpha) {
            // Math.round would quietly turn NaN into 0, so NaN is rejected here instead; other
            // values round half up, for example 76.5 becomes 77.
            if (Float.isNaN(alpha))
                throw new IllegalArgumentException(Deobfuscator$sources$Release.a(-416063042845812L));
            return Math.round(alpha);
        }

        public final int withAlpha(int color, float alpha) {
            // Example: opaque 0xFF808080 with factor 0.3 gives 255 * 0.3 = 76.5, rounded to 77
            // (0x4D), so the result is 0x4D808080.
            int res = roundAlpha(Color.alpha(color) * alpha);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            return Color.argb(res, red, green, blue);
        }

        private ColorAlphaHelper() {
        }

    }

    @Override
    protected void onAttachedToWindow() {
        // The presenter is told only after the framework has finished attaching; in the real
        // presenter this registers the theme listener and applies the current theme.
        super.onAttachedToWindow();
        presenter.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The reverse of attach: the presenter drops its listener before the framework detaches
        // the view.
        presenter.onDetach();
        super.onDetachedFromWindow();
    }

    /**
     * What the row asks of its presenter (VideoFullRowViewPresenter).
     */
    public interface RowPresenter {
        void bind(Video1 video);

        void onAttach();

        void onDetach();

        void onMenuButtonClick();

        void onMenuPlay();

        void onRowClick();
    }

    /**
     * Used only in edit mode; every callback is empty, so the row renders without any app
     * services.
     */
    public static final class EmptyRowPresenter implements RowPresenter {
        EmptyRowPresenter() {
        }

        @Override
        public void bind(Video1 video) {
        }

        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
        }

        @Override
        public void onMenuButtonClick() {
        }

        @Override
        public void onMenuPlay() {
        }

        @Override
        public void onRowClick() {
        }

    }

    // Bit 2 of defaultsMask drops attrs, bit 4 drops defStyleAttr
    public VideoFullRowView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, Object marker) {
        // The marker argument is not read. Example: a mask of 6 forwards (context, null, 0); a
        // mask of 4 keeps attrs and forces the style to 0.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Implements the presenter's view contract by writing to the row's child views. It is created
     * inside createPresenter, which runs after every child field has been assigned, so each call
     * finds its view.
     */
    public static final class VideoFullRowViewBinder implements VideoFullRowViewContract {
        final VideoFullRowView row;

        @Override
        public void loadThumbnail(String url, int placeholdRes) {
            // Glide loads the URL into the thumbnail with centre crop and shows the placeholder
            // resource until the image arrives.
            GlideApp.with(row.getContext()).load(url).centerCrop().placeholder(placeholdRes).into(row.thumbView);
        }

        @Override
        public String getQuantityText(int resId, int quantity, String formatArg) {
            // Android picks the plural form from quantity and formats formatArg into it; for
            // example quantity 1 selects the "one" form in English.
            return row.getContext().getResources().getQuantityString(resId, quantity, new Object[]{formatArg});
        }

        @Override
        public void setChannel(String name) {
            row.channelView.setText(name);
        }

        @Override
        public void setInfo(String text) {
            row.infoView.setText(text);
        }

        @Override
        public void setInfoColorRes(int colorRes) {
            TextView textView = row.infoView;
            int color = ContextCompat.getColor(row.getContext(), colorRes);
            textView.setTextColor(color);
        }

        @Override
        public void setOverlayColorRes(int colorRes) {
            View view = row.overlayView;
            int alpha = ContextCompat.getColor(row.getContext(), colorRes);
            // The overlay uses the theme colour at 30% of its own alpha, so an opaque colour ends
            // up with alpha 77.
            view.setBackgroundColor(colorHelper.withAlpha(alpha, 0.3f));
        }

        @Override
        public void setTitle(String title) {
            row.titleView.setText(title);
        }

        @Override
        public void setTitleColorRes(int colorRes) {
            TextView textView = row.titleView;
            int color = ContextCompat.getColor(row.getContext(), colorRes);
            textView.setTextColor(color);
        }

        @Override
        public void showMenu() {
            // 8388613 is Gravity.END, so the popup lines up with the end edge of the menu button.
            PopupMenu popup = new PopupMenu(row.getContext(), row.menuButton, 8388613);
            popup.getMenuInflater().inflate(R.menu.x, popup.getMenu());
            // The listener keeps the binder so it can reach the row's presenter when an item is
            // chosen.
            popup.setOnMenuItemClickListener(new OverflowMenuListener(this));
            popup.show();
        }

        VideoFullRowViewBinder(VideoFullRowView row) {
            this.row = row;
        }

        static final class OverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
            final VideoFullRowViewBinder binder;

            OverflowMenuListener(VideoFullRowViewBinder binder) {
                this.binder = binder;
            }

            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                // Only item vf has an action, and it asks the presenter to play; false is returned
                // for every item, so the click is reported as not consumed.
                if (it.getItemId() == R.id.vf) {
                    binder.row.presenter.onMenuPlay();
                }
                return false;
            }
        }

    }

    /**
     * The order matters: inflate, find children, then create the presenter, because the binder it
     * holds reads those fields. Listeners and pointer icons are set last.
     */
    public VideoFullRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.rootView = View.inflate(context, R.layout.k8, this);
        this.titleView = findView(R.id.adb);
        this.infoView = findView(R.id.ada);
        this.thumbView = findView(R.id.ad8);
        this.channelView = findView(R.id.ad7);
        this.menuButton = findView(R.id.ad9);
        this.overlayView = findView(R.id.ad_);
        this.presenter = createPresenter();
        setOrientation(LinearLayout.VERTICAL);
        setOnClickListener(new RowClickListener(this));
        ViewPointerExtensions.INSTANCE.applyPointerIcon(this);
        this.menuButton.setOnClickListener(new MenuButtonClickListener(this));
        ViewPointerExtensions.INSTANCE.applyPointerIcon(this.menuButton);
    }

    /**
     * Logs an event through InterstitialUtils, then hands the tap to the presenter, which opens
     * the overflow menu.
     */
    static final class MenuButtonClickListener implements View.OnClickListener {
        final VideoFullRowView row;

        MenuButtonClickListener(VideoFullRowView row) {
            this.row = row;
        }

        @Override
        public final void onClick(View view) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-416054452911220L));
            row.presenter.onMenuButtonClick();
        }
    }

    /**
     * Logs its own event through InterstitialUtils, then hands the tap to the presenter.
     */
    static final class RowClickListener implements View.OnClickListener {
        final VideoFullRowView row;

        RowClickListener(VideoFullRowView row) {
            this.row = row;
        }

        @Override
        public final void onClick(View view) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-416148942191732L));
            row.presenter.onRowClick();
        }
    }

}
