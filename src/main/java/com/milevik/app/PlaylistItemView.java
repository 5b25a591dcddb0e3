/*
 * Shows one playlist row as a vertical LinearLayout inflated from playlist_item, with its child
 * views looked up once in the constructor. Work goes to an ItemPresenter. Edit mode gets a
 * NoOpPresenter. Otherwise the row gets a PlaylistItemPresenter, which writes back through the
 * PlaylistItemUi adapter and uses the app component's sink and cache and the settings' download
 * manager. Attaching to and detaching from the window drive the presenter's onAttach and onDetach.
 * A row tap logs a telemetry event and runs the primary action. The three-dot button logs another
 * event and opens a popup menu whose items send the primary or the secondary action back to the
 * presenter.
 */
package com.milevik.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.AppComponent;
import core.ItemPresenter;
import core.ItemUi;
import core.Telemetry;
import app.strings.StringDecoder;

public final class PlaylistItemView extends LinearLayout {

    public View rootView;
    public final ItemPresenter presenter;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView menuButton;
    public final TextView videoCountView;

    /**
     * Bit 2 of mask drops attrs to null and bit 4 forces defStyleAttr to 0; for example, mask 6
     * calls the three-argument constructor with (context, null, 0).
     */
    public PlaylistItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        this(context, ((mask & 2) != 0 ? (AttributeSet) null : attrs), (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * rootView is what inflate returned with this as the parent, so lookups search this row's own
     * children.
     */
    public final View findChild(int id) {
        return this.rootView.findViewById(id);
    }

    public final PlaylistItemUi createUi() {
        return new PlaylistItemUi(this);
    }

    /**
     * isInEditMode is true inside the layout editor, where the app components and settings used
     * below are not touched.
     */
    public final ItemPresenter createPresenter() {
        if (this.isInEditMode()) {
            return new NoOpPresenter();
        } else {
            PlaylistItemUi ui = this.createUi();
            AppComponent component = App.componentHolder.get();
            return new PlaylistItemPresenter(ui, component.getResultSink(), component.getPlaylistCache(), AppSettings.store.getDownloadManager());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter attaches after super, and on detach it runs before super, so its listeners
        // exist only while the view is attached.
        this.presenter.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        this.presenter.onDetach();
        super.onDetachedFromWindow();
    }

    public final void setYoutubePlaylist(YoutubePlaylist playlist) {
        this.presenter.bind(playlist);
        v2.b_2.b(this.getContext());
        // bind has just set the subtitle, and this line overwrites it with the playlist's own
        // subtitle field.
        this.subtitleView.setText(playlist.subtitle);
        TextUtils.isEmpty(playlist.description);
    }

    public PlaylistItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // rootView must be set here, because every findChild call below reads it.
        this.rootView = inflate(context, R.layout.playlist_item, this);
        this.titleView = (TextView) this.findChild(R.id.title);
        this.subtitleView = (TextView) this.findChild(R.id.detail);
        this.thumbnailView = (ImageView) this.findChild(R.id.thumbnail);
        this.videoCountView = (TextView) this.findChild(R.id.video_count);
        this.menuButton = (ImageView) this.findChild(R.id.three_dot_menu);

        // The presenter is built after the child views are found; PlaylistItemUi only stores this
        // view and reads the children when the presenter calls it.
        this.presenter = this.createPresenter();
        int padding = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
        // Integer arithmetic gives the vertical padding: 24 becomes 16, and 10 becomes 6 because
        // 20 / 3 truncates.
        int paddingHalf = padding * 2 / 3;
        this.setPadding(padding, paddingHalf, padding, paddingHalf);
        this.menuButton.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        this.menuButton.setOnClickListener(new MenuButtonListener(this));
        this.setOnClickListener(new ItemClickListener(this));
        // -1 and -2 are LayoutParams.MATCH_PARENT for width and WRAP_CONTENT for height.
        this.setLayoutParams(new LayoutParams(-1, -2));
        this.setOrientation(VERTICAL);
    }

    /**
     * Implements ItemUi by writing straight into the enclosing row's child views; colour arguments
     * are resource ids resolved with the row's context.
     */
    public static final class PlaylistItemUi implements ItemUi {

        public final PlaylistItemView view;

        public PlaylistItemUi(PlaylistItemView view) {
            this.view = view;
        }

        @Override
        public void setSubtitleColor(int colorRes) {
            this.view.subtitleView.setTextColor(I.c_2.getColor(this.view.getContext(), colorRes));
        }

        @Override
        public void setTitle(String title) {
            this.view.titleView.setText(title);
        }

        @Override
        public void showMenu(View anchor) {
            r.Q_2 popup = new r.Q_2(this.view.getContext(), anchor, Gravity.END);
            MenuInflater inflater = popup.b();
            Menu menu = popup.a();
            int menuRes = R.menu.popmenu_add_playlist;
            // The popmenu_add_playlist resource is inflated into the popup's menu before the click
            // listener is attached and the popup is shown.
            inflater.inflate(menuRes, menu);
            popup.e(new OverflowMenuListener(this));
            popup.f();
        }

        @Override
        public void setVideoCount(String count) {
            this.view.videoCountView.setText(count);
        }

        @Override
        public void setSubtitle(String subtitle) {
            this.view.subtitleView.setText(subtitle);
        }

        @Override
        public void loadThumbnail(String url, int placeholderRes) {
            v2.b_2.b(this.view.getContext()).t(url).c().c0(placeholderRes).H0(this.view.thumbnailView);
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            this.view.titleView.setTextColor(I.c_2.getColor(this.view.getContext(), colorRes));
        }

        /**
         * menu_play and download_all both run the primary action, and every other item runs the
         * secondary one.
         */
        public final class OverflowMenuListener implements r.Q_2.d_2 {

            public final PlaylistItemUi ui;

            public OverflowMenuListener(PlaylistItemUi ui) {
                this.ui = ui;
            }

            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                // A null item leads to nb.u0_2.d() followed by throw null, a NullPointerException.
                if (item == null) {
                    nb.u0_2.d();
                    throw null;
                } else {
                    if (item.getItemId() == R.id.menu_play) {
                        PlaylistItemUi.this.view.presenter.onPrimaryAction();
                    } else if (item.getItemId() == R.id.download_all) {
                        PlaylistItemUi.this.view.presenter.onPrimaryAction();
                    } else {
                        this.ui.view.presenter.onSecondaryAction();
                    }

                    // Returns false for every item, after the action has run.
                    return false;
                }
            }
        }
    }

    /**
     * Every callback does nothing, so a row in the layout editor never reaches app components or
     * settings.
     */
    public static final class NoOpPresenter implements ItemPresenter {
        @Override
        public void onPrimaryAction() {
        }

        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
        }

        @Override
        public void onMenuRequested(View anchor) {
        }

        @Override
        public void bind(YoutubePlaylist playlist) {
        }

        @Override
        public void onSecondaryAction() {
        }
    }

    public static final class MenuButtonListener implements OnClickListener {

        public final PlaylistItemView view;

        public MenuButtonListener(PlaylistItemView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View clicked) {
            // The event is tracked before the presenter is asked for the menu, so the log entry is
            // made even if showing the menu fails.
            Telemetry.get().track(StringDecoder.decode(-2943027973756456L));
            this.view.presenter.onMenuRequested(clicked);
        }
    }

    public static final class ItemClickListener implements OnClickListener {
        public final PlaylistItemView view;

        public ItemClickListener(PlaylistItemView view) {
            this.view = view;
        }

        @Override
        public final void onClick(View clicked) {
            Telemetry.get().track(StringDecoder.decode(-2943058038527528L));
            this.view.presenter.onPrimaryAction();
        }
    }
}
