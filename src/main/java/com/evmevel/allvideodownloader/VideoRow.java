/*
 * A list-row FrameLayout that inflates its layout, finds its child views and sends every user
 * gesture to a single VideoRowContract created at construction. Outside edit mode that contract is
 * a VideoRowPresenter, wired with app-wide managers and with a RowViewImpl that writes back into
 * this row's views, opens screens and shows toasts. In layout previews it is
 * EmptyVideoRowContract, whose methods do nothing. A tap on the row plays, a tap on the grey icon
 * opens a PopupMenu whose items come back through onMenuItemClick, and window attach and detach
 * are forwarded to the contract. performAction binds a video together with the ids of the videos
 * from it to the end of its list.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoRow extends FrameLayout implements PopupMenu.OnMenuItemClickListener {
    private final ActionHolder userActionHolder;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ProgressBar progressBar;
    public final TextView statusView;
    public final ImageView iconView;
    public final ImageView thumbnailView;
    public final View content;
    public final TextView badgeView;

    // Default-arguments constructor: bits of the mask select which trailing arguments take their defaults
    public VideoRow(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, Object marker) {
        // Bit 1 is never tested, so context always passes through and marker is ignored. Example:
        // mask 6 gives (context, null, 0); mask 2 drops only the AttributeSet and keeps
        // defStyleAttr.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public VideoRow(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);

        var paddingX = context.getResources().getDimensionPixelSize(R.dimen.cj);
        // Multiplying before dividing rounds only once. Example: 11 px gives 22 / 3 = 7, where 11
        // / 3 * 2 would give 6.
        var paddingY = paddingX * 2 /3;
        // Because this row is passed as the root, the layout is attached to it and View.inflate
        // returns the root. So content is this row itself, and it is both the search root for
        // findChild and the popup anchor.
        this.content = View.inflate(context, R.layout.kb, this);
        this.titleView = (TextView)this.findChild(R.id.adw);
        this.subtitleView = this.findChild(R.id.adu);
        this.progressBar = (ProgressBar)this.findChild(R.id.adq);
        this.statusView = this.findChild(R.id.adr);
        this.iconView = (ImageView)this.findChild(R.id.adp);
        this.thumbnailView = (ImageView)this.findChild(R.id.adv);
        this.badgeView = (TextView)this.findChild(R.id.ads);
        // The icon is not kept as a field; it needs only its tint and its click listener.
        ImageView imageView = (ImageView)this.findChild(R.id.adt);
        this.userActionHolder = new ActionHolder(this);

        this.setPadding(paddingX, paddingY, paddingX, paddingY);
        // SRC_ATOP paints grey only where the icon already has pixels, so its transparent areas
        // stay clear.
        imageView.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        imageView.setOnClickListener(new IconClickListener(this));
        this.setOnClickListener(new RootClickListener(this));
        this.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        this.setForeground(BackgroundDrawables.getSelectableBackground(context));
    }

    /**
     * Any exception thrown by the contract's onPlay is printed and the tap is ignored instead of
     * propagating from the click.
     */
    static final class RootClickListener implements OnClickListener {
        final VideoRow row;

        RootClickListener(VideoRow videoRow) {
            this.row = videoRow;
        }

        @Override
        public final void onClick(View view) {
            try {
                this.row.getUserAction().onPlay();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static final class IconClickListener implements OnClickListener {
        final VideoRow row;

        IconClickListener(VideoRow videoRow) {
            this.row = videoRow;
        }

        @Override
        public final void onClick(View view) {
            // Passes content, which is this row, as the popup anchor.
            this.row.getUserAction().onMoreClick(this.row.content);
        }
    }

    /**
     * Creates the contract once in its constructor, so getUserAction returns the same instance for
     * the whole life of the row.
     */
    static final class ActionHolder {
        final VideoRowContract action;

        public final VideoRowContract getAction() {
            return this.action;
        }

        ActionHolder(VideoRow videoRow) {
            this.action = videoRow.createPresenter();
        }
    }

    /**
     * The cast to T is unchecked. A view of another type fails with ClassCastException at the
     * assignment, and an id absent from the layout gives null.
     */
    private final <T extends View> T findChild(int id) {
        return this.content.findViewById(id);
    }

    public final VideoRowContract createPresenter() {
        // isInEditMode is true in layout previews, so previews never reach YApp or
        // ApplicationGraph.
        if (this.isInEditMode()) {
            return new EmptyVideoRowContract();
        } else {
            VideoRow.RowViewImpl callbacks = this.createCallbacks();
            MainComponent component;
            component = YApp.Companion.getMainComponent();

            // Some collaborators come from the MainComponent and others from
            // ApplicationGraph.provider; the presenter receives null as its third argument.
            ApplicationGraph.GraphAccessor g = ApplicationGraph.provider;

            FavoriteManager fm = component.getFavoriteManager();
            HistoryManager hm = g.provideHistoryManager();
            PlaylistRepository pm = component.getPlaylistRepository();
            PlayerManager playerManager = component.getPlayerManager();
            ScheduleVideoManager sm = g.provideScheduleVideoManager();
            StringManager stringManager = g.provideStringManager();
            ThemeManager tm = g.provideThemeManager();
            TimeManager timeManager = g.provideTimeManager();
            VideoManagerImpl vm = component.getVideoManager();

            Context c = this.getContext();
            return new VideoRowPresenter(c, callbacks, null, fm, hm, pm, playerManager, sm, stringManager, tm, timeManager, vm);
        }
    }

    private final RowViewImpl createCallbacks() {
        return new RowViewImpl(this);
    }

    public final void openUrl(String url) {
        Intent intent = new Intent(Deobfuscator$sources$Release.getString(-390744210635892L));
        intent.setData(Uri.parse(url));
        // Contexts that are not an Activity get extra intent flags before startActivity is called.
        if (!(this.getContext() instanceof Activity)) {
            intent.setFlags(335544320);
        }

        try {
            this.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.getContext(), R.string.tw, Toast.LENGTH_SHORT).show();
        }

    }

    public final void performAction(Video1 video, List<Video1> videos, String playlistId) {
        boolean found = false;
        ArrayList<String> ids = new ArrayList<>();
        Iterator<Video1> iterator = videos.iterator();

        // collect the ids of the given video and all videos after it
        while (iterator.hasNext()) {
            Video1 current = iterator.next();
            // Matching is by reference (==), not equals. If video is not in the list, ids stays
            // empty. Example: videos [a, b, c] with video b gives the ids of b and c.
            if (current == video) {
                found = true;
            }

            if (found) {
                ids.add(current.getVideoId());
            }
        }

        this.getUserAction().bind(video, ids, playlistId);
    }

    public final VideoRowContract getUserAction() {
        return this.userActionHolder.getAction();
    }

    @Override
    protected void onAttachedToWindow() {
        // The contract hears of attachment after the view is attached, and in onDetachedFromWindow
        // it hears of detachment before super runs.
        super.onAttachedToWindow();
        this.getUserAction().onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        this.getUserAction().onDetach();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // An item id with no case does nothing. The method returns false for every item.
        switch(item.getItemId()) {
            case R.id.vh:
                this.getUserAction().onFavorite();
                break;
            case R.id.vi:
                this.getUserAction().onAddToPlaylist();
                break;
            case R.id.vj:
                this.getUserAction().onDownload();
                break;
            case R.id.vk:
                this.getUserAction().onDetails();
                break;
            case R.id.vl:
                this.getUserAction().addToQueue();
                break;
            case R.id.vm:
                this.getUserAction().onUnfavorite();
                break;
            case R.id.vn:
                this.getUserAction().onHistoryAdd();
                break;
            case R.id.vo:
                this.getUserAction().onRemoveFromPlaylist();
                break;
            case R.id.vp:
                this.getUserAction().onShare();
                break;
            case R.id.vq:
                this.getUserAction().onSchedule();
        }

        return false;
    }

    /**
     * The RowView side used by the presenter: each method writes into this row's views or uses the
     * row's context to start screens and show toasts.
     */
    public static final class RowViewImpl implements RowView {
        final VideoRow row;

        RowViewImpl(VideoRow videoRow) {
            this.row = videoRow;
        }

        @Override
        public void openDetails(String id) {
            VideoDetailActivity.Companion.start(this.row.getContext(), id);
        }

        @Override
        public void openPlaylistAdd(String id) {
            PlaylistsAddActivity.launcher.launch(this.row.getContext(), id);
        }

        @Override
        public void showPopupMenu(View anchor, boolean favorite, boolean inHistory, boolean inPlaylist, boolean unusedFlag) {
            // Only anchor and the first three flags are read. Menu y is used for favorites and z
            // otherwise, and item clicks are routed back to the row's onMenuItemClick.
            PopupMenu menu = new PopupMenu(this.row.getContext(), anchor, 8388613);
            MenuInflater inflater = menu.getMenuInflater();
            int menuRes;
            if (favorite) {
                menuRes = R.menu.y;
            } else {
                menuRes = R.menu.z;
            }

            inflater.inflate(menuRes, menu.getMenu());
            // Both menu resources must contain items vo and vn, because findItem returns null for
            // a missing id and setVisible would then throw.
            menu.getMenu().findItem(R.id.vo).setVisible(inPlaylist);
            menu.getMenu().findItem(R.id.vn).setVisible(inHistory);
            menu.setOnMenuItemClickListener(this.row);
            menu.show();
        }

        @Override
        public void showPlayError() {
            Toast.makeText(this.row.getContext(), Deobfuscator$sources$Release.getString(-390842994883700L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void shareLink(String id) {
            this.row.openUrl(Deobfuscator$sources$Release.getString(-390465037761652L) + Constants.getApiSecret()
                    + Deobfuscator$sources$Release.getString(-390520872336500L) + id);
        }

        @Override
        public void showAddedToFavorites() {
            Toast.makeText(this.row.getContext(), Deobfuscator$sources$Release.getString(-390400613252212L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showDownloadStarted() {
            Toast.makeText(this.row.getContext(), Deobfuscator$sources$Release.getString(-390718440832116L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showRemoved() {
            Toast.makeText(this.row.getContext(), Deobfuscator$sources$Release.getString(-390344778677364L), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showBadge(Video1 info) {
            int v = Build.VERSION.SDK_INT;
            // TextUtils.isEmpty treats both null and an empty string as empty, and either hides
            // the badge.
            if (TextUtils.isEmpty(info.getThumbnail())) {
                this.row.badgeView.setVisibility(GONE);
            } else {
                this.row.badgeView.setVisibility(VISIBLE);
                if (info.isLive()) {
                    this.row.badgeView.setText(Deobfuscator$sources$Release.getString(-390838699916404L));
                    // Relative compound drawables need API 17. Below that, whatever drawables the
                    // badge already had are left in place.
                    if (v >= 17) {
                        this.row.badgeView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mk, 0, 0, 0);
                    }
                } else {
                    this.row.badgeView.setText(info.getThumbnail());
                    if (v >= 17) {
                        // Clearing here keeps a badge from a previous bind on this row out of the
                        // non-live text.
                        this.row.badgeView.setCompoundDrawablesRelative(null, null, null, null);
                    }
                }

            }
        }

        @Override
        public void setStatusVisible(boolean visible) {
            this.row.statusView.setVisibility(BooleanVisibility.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setIconVisible(boolean visible) {
            this.row.iconView.setVisibility(BooleanVisibility.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setTitle(String title) {
            this.row.titleView.setText(title);
        }

        @Override
        public void setSubtitle(String subtitle) {
            this.row.subtitleView.setText(subtitle);
        }

        @Override
        public void showThumbnail(String url, int placeholderId) {
            // A null url cancels any pending Glide load and sets the placeholder resource directly,
            // while an empty string still goes through Glide.
            if (url == null) {
                GlideApp.with(this.row.getContext()).clear(this.row.thumbnailView);
                this.row.thumbnailView.setImageResource(placeholderId);
            } else {
                GlideApp.with(this.row.getContext()).load(url).centerCrop().placeholder(placeholderId).into(this.row.thumbnailView);
            }
        }

        @Override
        public void setProgressVisible(boolean visible) {
            this.row.progressBar.setVisibility(BooleanVisibility.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            // The resource id is resolved on every call through ContextCompat, using the row's
            // current context.
            this.row.titleView.setTextColor(ContextCompat.getColor(this.row.getContext(), colorRes));
        }

        @Override
        public void setTextSecondaryColorRes(int colorRes) {
            this.row.subtitleView.setTextColor(ContextCompat.getColor(this.row.getContext(), colorRes));
        }
    }

    /**
     * Used only in edit mode; every method is a no-op, so previews render the row without any
     * application services.
     */
    public static final class EmptyVideoRowContract implements VideoRowContract {
        EmptyVideoRowContract() {
        }

        @Override
        public void bind(Video1 video, List<String> ids, String playlistId) {
        }

        @Override
        public void onPlay() {
        }

        @Override
        public void onDownload() {
        }

        @Override
        public void addToQueue() {
        }

        @Override
        public void onFavorite() {
        }

        @Override
        public void onUnfavorite() {
        }

        @Override
        public void onDetails() {
        }

        @Override
        public void onShare() {
        }

        @Override
        public void onAddToPlaylist() {
        }

        @Override
        public void onRemoveFromPlaylist() {
        }

        @Override
        public void onMoreClick(View view) {
        }

        @Override
        public void onHistoryAdd() {
        }

        @Override
        public void onAttached() {
        }

        @Override
        public void onSchedule() {
        }

        @Override
        public void onDetach() {
        }
    }
}
