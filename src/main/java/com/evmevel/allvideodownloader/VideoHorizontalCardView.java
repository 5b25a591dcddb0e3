/*
 * A card for one video in a horizontal list. It shows a title, duration text, a live or text line
 * and a thumbnail; taps on the card go to a VideoClickListener and taps on the overflow button go
 * to a CardUserAction. The constructor inflates the layout and finds the children, then builds the
 * action through UserActionHolder, and that presenter draws back through CardViewBinder. setVideo
 * fills the texts directly and also binds the action, which loads the thumbnail. The card is
 * itself the popup listener and maps each menu item id to one action method; attach and detach are
 * forwarded to the action.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class VideoHorizontalCardView extends FrameLayout implements PopupMenu.OnMenuItemClickListener {
    public final CardView cardView;
    private final TextView infoView;
    public final View overlayView;
    public final TextView titleView;
    /**
     * May stay null, in which case card taps are only logged.
     */
    public VideoClickListener videoClickListener;
    private View menuButton;
    public final TextView channelView;
    public final ImageView thumbView;
    /**
     * Null before the first setVideo and after setVideo(null); card taps do nothing while it is
     * null.
     */
    public Video1 video;
    private View rootView;
    /**
     * Built in the constructor after the child views are found, because the binder inside the
     * action writes to them.
     */
    private final UserActionHolder userAction;

    private <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    private CardViewBinder createBinder() {
        return new CardViewBinder(this);
    }

    /**
     * In edit mode this returns a do-nothing action. Otherwise it returns a presenter over a new
     * binder; the second constructor argument is null and the presenter does not store it.
     */
    public final CardUserAction createPresenter() {
        if (isInEditMode()) {
            return new EmptyCardUserAction();
        }
        VideoHorizontalCardViewContract view = createBinder();
        MainComponent component = YApp.componentHolder.get();
        return new VideoHorizontalCardViewPresenter(view, null, component.getFavoriteManager(), ApplicationGraph.Companion.provideHistoryManager(), ApplicationGraph.Companion.provideScheduleVideoManager(), ApplicationGraph.Companion.provideThemeManager(), component.getPlayerManager().getVideoPlayer());
    }

    /**
     * Creates the action once when the card is built; getAction returns that same instance every
     * time.
     */
    static final class UserActionHolder {
        CardUserAction action;

        public final CardUserAction getAction() {
            return this.action;
        }

        UserActionHolder(VideoHorizontalCardView card) {
            this.action = card.createPresenter();
        }
    }

    public interface VideoClickListener {
        void onVideoClick(Video1 video1);
    }

    /**
     * Starts an activity for the URL, using the intent action held in the string constant.
     */
    public final void openUrl(String url) {
        Intent openURL = new Intent(Deobfuscator$sources$Release.a(-414778847624308L));
        openURL.setData(Uri.parse(url));
        if (!(getContext() instanceof Activity)) {
            // FLAG_ACTIVITY_NEW_TASK (0x10000000) and FLAG_ACTIVITY_CLEAR_TOP (0x04000000); a new
            // task is needed when the context is not an Activity, for example an application
            // context.
            openURL.setFlags(268435456 | 67108864);
        }
        try {
            getContext().startActivity(openURL);
        } catch (ActivityNotFoundException e) {
            // If no app can handle the intent, a short toast (length 0 is LENGTH_SHORT) is shown
            // instead of crashing.
            Toast.makeText(getContext(), R.string.tw, 0).show();
        }
    }

    public final CardUserAction getUserAction() {
        return userAction.getAction();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each known item id calls exactly one action method, and unknown ids fall through. false
        // is returned in every case.
        switch(item.getItemId()) {

            case R.id.vh:
                getUserAction().addFavorite();
                return false;
            case R.id.vi:
                getUserAction().openPlaylists();
                return false;
            case R.id.vj:
                getUserAction().play();
                return false;
            case R.id.vk:
                getUserAction().openDetail();
                return false;
            case R.id.vm:
                getUserAction().removeFavorite();
                return false;
            case R.id.vn:
                getUserAction().removeFromHistory();
                return false;
            case R.id.vp:
                getUserAction().share();
                return false;
            case R.id.vq:
                getUserAction().addToSchedule();
                return false;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The action is attached only after the framework attach; in the presenter this registers
        // the theme listener and refreshes the colours.
        getUserAction().attach();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaches the action before the framework detach, the mirror of the attach order.
        getUserAction().detach();
        super.onDetachedFromWindow();
    }

    /**
     * Implements the card presenter's view contract: it writes into the card's child views and
     * starts screens using the card's context.
     */
    public static final class CardViewBinder implements VideoHorizontalCardViewContract {
        final VideoHorizontalCardView card;

        @Override
        public void openPlaylists(String videoId) {
            PlaylistsAddActivity.launcher.launch(card.getContext(), videoId);
        }

        @Override
        public void openDetail(String videoId) {
            VideoDetailActivity.Companion.start(card.getContext(), videoId);
        }

        @Override
        public void shareLink(String videoId) {
            // Builds the URL from two fixed pieces, a value from Constants and the video id, then
            // opens it through openUrl rather than a share sheet.
            String url = Deobfuscator$sources$Release.a(-415539056835700L) + Constants.getApiSecret() + Deobfuscator$sources$Release.a(-414632818736244L) + videoId;
            card.openUrl(url);
        }

        @Override
        public void loadThumbnail(String url, int placeholdRes) {
            GlideApp.with(card.getContext()).load(url).centerCrop().placeholder(placeholdRes).into(card.thumbView);
        }

        @Override
        public void setCardBackgroundColorRes(int colorRes) {
            // The same colour goes to the thumbnail background, the card and the overlay, so the
            // overlay shown for a null video matches the card.
            int bgColor = ContextCompat.getColor(card.getContext(), colorRes);
            card.thumbView.setBackgroundColor(bgColor);
            card.cardView.setCardBackgroundColor(bgColor);
            card.overlayView.setBackgroundColor(bgColor);
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            TextView textView = card.titleView;
            int color = ContextCompat.getColor(card.getContext(), colorRes);
            textView.setTextColor(color);
        }

        @Override
        public void setTextSecondaryColorRes(int colorRes) {
            // The secondary colour goes to channelView only; infoView keeps the colour from its
            // layout.
            TextView textView = card.channelView;
            int color = ContextCompat.getColor(card.getContext(), colorRes);
            textView.setTextColor(color);
        }

        @Override
        public void showFavoriteAdded() {
            // The favourite and history toasts show fixed texts at short length.
            Toast.makeText(card.getContext(), Deobfuscator$sources$Release.a(-414521149586548L), 0).show();
        }

        @Override
        public void showFavoriteRemoved() {
            Toast.makeText(card.getContext(), Deobfuscator$sources$Release.a(-415474632326260L), 0).show();
        }

        @Override
        public void showHistoryAdded() {
            Toast.makeText(card.getContext(), Deobfuscator$sources$Release.a(-415556236704884L), 0).show();
        }

        @Override
        public void showMenu(View anchor, boolean showHistory, boolean favoriteExist, boolean hasThumb, boolean livePlaylist, boolean isLive2) {
            PopupMenu popup = new PopupMenu(card.getContext(), anchor, 8388613);
            // Resource y is inflated when the first flag is true, otherwise z. Both must contain
            // items vo, vn and vl, or findItem returns null and setVisible throws.
            popup.getMenuInflater().inflate(showHistory ? R.menu.y : R.menu.z, popup.getMenu());
            popup.getMenu().findItem(R.id.vo).setVisible(livePlaylist);
            popup.getMenu().findItem(R.id.vn).setVisible(favoriteExist);
            popup.getMenu().findItem(R.id.vl).setVisible(false);
            // This later call wins, so vo always ends up hidden, whatever livePlaylist was; vl is
            // hidden too.
            popup.getMenu().findItem(R.id.vo).setVisible(false);
            // The card itself receives the item clicks and maps them to the user action.
            popup.setOnMenuItemClickListener(card);
            popup.show();
        }

        CardViewBinder(VideoHorizontalCardView card) {
            this.card = card;
        }

    }

    // Bit 2 of defaultsMask drops attrs, bit 4 drops defStyleAttr
    public VideoHorizontalCardView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, Object marker) {
        // Example: a mask of 4 keeps attrs and forces defStyleAttr to 0; the marker is never read.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Replaces any earlier listener; passing null stops card taps from reaching anyone.
     */
    public final void setOnVideoClickListener(VideoClickListener listener) {
        this.videoClickListener = listener;
    }

    static final class CardClickListener implements View.OnClickListener {
        final VideoHorizontalCardView card;

        CardClickListener(VideoHorizontalCardView card) {
            this.card = card;
        }

        @Override
        public final void onClick(View view) {
            // The event is logged even when no video or listener is set; the callback runs only
            // when both are non-null.
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-415259883961460L));
            VideoHorizontalCardView videoHorizontalCardView = card;
            Video1 video = videoHorizontalCardView.video;
            if (video != null) {
                VideoClickListener videoClickListener = videoHorizontalCardView.videoClickListener;
                if (videoClickListener != null) {
                    videoClickListener.onVideoClick(video);
                }
            }
        }
    }

    /**
     * Takes View visibility constants, for example View.GONE to hide the overflow button.
     */
    public final void setOverflowVisibility(int visibility) {
        menuButton.setVisibility(visibility);
    }

    static final class MenuClickListener implements View.OnClickListener {
        final VideoHorizontalCardView card;

        MenuClickListener(VideoHorizontalCardView card) {
            this.card = card;
        }

        @Override
        public final void onClick(View view) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-415427387686004L));
            // The tapped button is passed as the anchor, so the popup opens next to it.
            card.getUserAction().showMenu(view);
        }
    }

    /**
     * Used in edit mode; every action is empty, so the preview needs no app services.
     */
    public static final class EmptyCardUserAction implements CardUserAction {
        EmptyCardUserAction() {
        }

        @Override
        public void addFavorite() {
        }

        @Override
        public void addToSchedule() {
        }

        @Override
        public void attach() {
        }

        @Override
        public void bind(Video1 video) {
        }

        @Override
        public void detach() {
        }

        @Override
        public void openDetail() {
        }

        @Override
        public void openPlaylists() {
        }

        @Override
        public void play() {
        }

        @Override
        public void removeFavorite() {
        }

        @Override
        public void removeFromHistory() {
        }

        @Override
        public void share() {
        }

        @Override
        public void showMenu(View anchor) {
        }

    }

    /**
     * A null value clears the video, shows the overlay and returns, leaving the previous texts in place.
     * Visibility 0 is VISIBLE and 8 is GONE.
     */
    public final void setVideo(Video1 value) {
        // Read once for the two API checks below.
        int sdkInt = Build.VERSION.SDK_INT;
        Video1 video1 = value;
        if (video1 == null) {
            video = null;
            overlayView.setVisibility(0);
            return;
        }
        // The action is bound before the texts are filled; in the presenter, bind loads the
        // thumbnail with the theme's placeholder.
        getUserAction().bind(video1);
        overlayView.setVisibility(8);
        video = video1;
        titleView.setText(video1.getTitle());
        long duration = video1.getDurationSeconds();
        // A negative duration shows a fixed text. Otherwise the plural resource gets the count
        // cast to int, for example quantity 90 for 90 seconds, and the formatted duration.
        if (duration < 0) {
            channelView.setText(Deobfuscator$sources$Release.a(-414894811741300L));
        } else {
            channelView.setText(getContext().getResources().getQuantityString(R.plurals.l, (int) duration, new Object[]{Video1.MAPPER.format(duration)}));
        }
        // Live videos get a fixed text and start drawable mk. Other videos show getThumbnail and
        // have their drawables cleared, so a reused card does not keep the live icon.
        if (video1.isLive()) {
            infoView.setText(Deobfuscator$sources$Release.a(-414899106708596L));
            // Relative (start/end) compound drawables need API 17; older devices skip the icon.
            if (sdkInt >= 17) {
                infoView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mk, 0, 0, 0);
            }
        } else {
            infoView.setText(video1.getThumbnail());
            if (sdkInt >= 17) {
                infoView.setCompoundDrawablesRelative(null, null, null, null);
            }
        }
    }

    public VideoHorizontalCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.rootView = View.inflate(context, R.layout.j6, this);
        this.cardView = findView(R.id.a93);
        this.thumbView = findView(R.id.a94);
        this.titleView = findView(R.id.a95);
        this.channelView = findView(R.id.adc);
        this.infoView = findView(R.id.add);
        this.overlayView = findView(R.id.ade);
        this.menuButton = findView(R.id.adf);
        this.userAction = new UserActionHolder(this);
        // Lets the card's children draw outside this frame's bounds.
        setClipChildren(false);
        ViewPointerExtensions.INSTANCE.applyPointerIcon(this.cardView);
        this.cardView.setOnClickListener(new CardClickListener(this));
        // Stops CardView from adding inner padding to keep content away from its rounded corners.
        this.cardView.setPreventCornerOverlap(false);
        ViewPointerExtensions.INSTANCE.applyPointerIcon(this.menuButton);
        this.menuButton.setOnClickListener(new MenuClickListener(this));
    }

    public VideoHorizontalCardView(Context context, AttributeSet attrs) {
        // The mask of 4 forces defStyleAttr to 0 and keeps attrs, so this equals the
        // three-argument constructor with style 0.
        this(context, attrs, 0, 4, null);
    }

}
