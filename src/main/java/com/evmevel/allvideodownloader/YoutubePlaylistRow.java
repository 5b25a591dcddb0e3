/*
 * A list row view that shows one playlist's title, subtitle, video count and thumbnail, and
 * forwards user actions to a presenter. The row inflates its layout into itself and builds the
 * presenter in its constructor. The presenter reaches the child views through RowContract. Window
 * attach and detach are passed on to the presenter. A tap on the row opens the playlist, and a tap
 * on the menu icon shows a popup whose refresh item reloads it. In the layout editor a presenter
 * that does nothing is used instead, so the preview does not reach YApp or the app graph.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class YoutubePlaylistRow extends FrameLayout {
    /**
     * Set from View.inflate with this row as parent, which returns that parent, so lookups search
     * the row itself.
     */
    private View root;

    /**
     * The found view is returned as whatever view type the caller's variable expects.
     */
    private final <T extends View> T findChild(int id) {
        View rootView = this.root;
        return rootView.findViewById(id);
    }

    private final RowContract createContract() {
        return new RowContract(this);
    }

    private final RowPresenter createPresenter() {
        // isInEditMode is true in the layout editor preview.
        if (this.isInEditMode()) {
            return new EmptyRowPresenter();
        } else {
            RowContract contract = this.createContract();
            MainComponent component = YApp.instance.getMainComponent();
            // The presenter gets the player, the playlist manager and the theme manager, and
            // writes to this row only through the contract.
            return new YoutubePlaylistRowPresenter(contract, component.getPlayerManager(), component.getYoutubePlaylistManager(), ApplicationGraph.provider.provideThemeManager());
        }
    }

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final RowPresenter presenter;

    /**
     * Adapter from the presenter's view calls to this row's child views.
     */
    public static final class RowContract implements YoutubePlaylistRowContract {
        @Override
        public void setTitle(@NonNull String title) {
            this.row.titleView.setText(title);
        }

        @Override
        public void setSubtitle(@NonNull String subtitle) {
            this.row.subtitleView.setText(subtitle);
        }

        @Override
        public void setCount(@NonNull String count) {
            this.row.countView.setText(count);
        }

        @Override
        public void loadThumbnail(@NonNull String originalUrl, int placeholderResId) {
            // Glide loads the image into the thumbnail view, cropped to fill it, and shows the
            // placeholder resource until the image arrives.
            GlideRequests requests = GlideApp.with(this.row.getContext());
            requests.load(originalUrl).centerCrop().placeholder(placeholderResId).into(this.row.thumbnailView);
        }

        @Override
        public void setTextPrimaryColorRes(int resId) {
            // The color resource is resolved against the row's context, so the current resources
            // decide the actual color.
            this.row.titleView.setTextColor(ContextCompat.getColor(this.row.getContext(), resId));
        }

        @Override
        public void setTextSecondaryColorRes(int resId) {
            this.row.subtitleView.setTextColor(ContextCompat.getColor(this.row.getContext(), resId));
        }

        @Override
        public void showMenu(@NonNull View anchor) {
            // The popup is anchored to the view passed in from the menu click.
            PopupMenu menu = new PopupMenu(this.row.getContext(), anchor, 8388613);
            menu.getMenuInflater().inflate(R.menu.a1, menu.getMenu());

            menu.setOnMenuItemClickListener(new RowContract.OverflowMenuListener(this));
            menu.show();
        }

        static final class OverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
            @Override
            public final boolean onMenuItemClick(@Nullable MenuItem item) {
                if (item == null) {
                    // A null item stops here through StringUtils2.throwNpe before its id is read.
                    StringUtils2.throwNpe();
                }

                // Only the item with id vr acts, reloading the playlist through the presenter;
                // returning false reports the click as not consumed.
                if (item.getItemId() == R.id.vr) {
                    this.rowContract.row.presenter.refresh();
                }

                return false;
            }

            final RowContract rowContract;

            OverflowMenuListener(RowContract rowContract) {
                this.rowContract = rowContract;
            }
        }

        final YoutubePlaylistRow row;

        RowContract(YoutubePlaylistRow row) {
            super();
            this.row = row;
        }
    }

    /**
     * Handles taps on the menu icon by logging an event, then asking the presenter to show the
     * menu anchored to the tapped view.
     */
    static final class MenuClickListener implements OnClickListener {

        @Override
        public final void onClick(View v) {
            //插页广告
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-1921075417939060L));
            this.row.presenter.onMenuRequested(v);
        }

        final YoutubePlaylistRow row;

        MenuClickListener(YoutubePlaylistRow row) {
            this.row = row;
        }
    }

    /**
     * Handles taps anywhere on the row by logging an event, then asking the presenter to open the
     * playlist.
     */
    static final class RowClickListener implements OnClickListener {

        @Override
        public final void onClick(View v) {
            //插页广告
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-1921105482710132L));
            this.row.presenter.openPlaylist();
        }

        final YoutubePlaylistRow row;

        RowClickListener(YoutubePlaylistRow row) {
            this.row = row;
        }
    }

    /**
     * What the row asks of its presenter.
     */
    public interface RowPresenter {
        /**
         * Called each time the row is given a playlist to show.
         */
        void bind(@NonNull YoutubePlaylist item);

        void onAttach();

        void onDetach();

        void onMenuRequested(@NonNull View anchor);

        void openPlaylist();

        void refresh();
    }

    /**
     * Presenter whose six methods all do nothing, used for the layout editor preview.
     */
    public static final class EmptyRowPresenter implements RowPresenter {

        EmptyRowPresenter() {
        }

        @Override
        public void refresh() {
        }

        @Override
        public void onAttach() {
        }

        @Override
        public void bind(@NonNull YoutubePlaylist item) {
        }

        @Override
        public void onDetach() {
        }

        @Override
        public void onMenuRequested(@NonNull View anchor) {
        }

        @Override
        public void openPlaylist() {
        }

    }

    public final void setYoutubePlaylist(@NonNull YoutubePlaylist playlist) {
        // The row keeps no playlist state of its own; binding goes entirely to the presenter.
        this.presenter.bind(playlist);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.presenter.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is told before super runs, so it removes its listeners while the row is
        // still attached.
        this.presenter.onDetach();
        super.onDetachedFromWindow();
    }

    public YoutubePlaylistRow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this row as parent attaches the layout's views directly under this
        // FrameLayout.
        this.root = View.inflate(context, R.layout.ke, this);
        this.titleView = this.findChild(R.id.ae4);
        this.subtitleView = this.findChild(R.id.ae2);
        this.thumbnailView = this.findChild(R.id.ae3);
        this.countView = this.findChild(R.id.ae5);
        ImageView menuView = this.findChild(R.id.ae1);

        // Built after the child views are found, so the fields its contract writes to are already
        // assigned.
        this.presenter = this.createPresenter();

        int padding = context.getResources().getDimensionPixelSize(R.dimen.cj);
        // Vertical padding is two thirds of the horizontal with integer division: 24 px gives 16
        // and 10 px gives 6.
        int paddingVert = padding * 2 / 3;

        this.setPadding(padding, paddingVert, padding, paddingVert);
        // Gray is drawn only over the icon's opaque pixels, so the icon keeps its shape.
        menuView.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        menuView.setOnClickListener(new MenuClickListener(this));
        this.setOnClickListener(new RowClickListener(this));
        // Width matches the parent (-1) and height wraps the content (-2).
        this.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1, -2));

        // The foreground drawable from BackgroundDrawables is drawn over the row's content.
        this.setForeground(BackgroundDrawables.getForeground(context));
    }

    // Bit 2 of the mask drops the attributes, bit 4 falls back to the default style.
    public YoutubePlaylistRow(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, Object unused) {
        // Mask 6, for example, passes null attributes and style 0, while mask 0 passes both
        // through unchanged.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
