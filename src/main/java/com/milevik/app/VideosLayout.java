/*
 * Provides a RelativeLayout that inflates the videos layout into itself, keeps its list view and
 * action view, and drives them through one lazily created PlaybackListener. Attaching, detaching
 * and clicks on the action view are forwarded to that listener. Outside edit mode the listener is
 * an IdsLoader fed with the app's service and region, and its results come back through
 * VideosListener into the videos view.
 */
package com.milevik.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import core.EventTracker;
import app.core.PlaybackListener;
import core.VideosCallback;
import app.strings.StringDecoder;

public final class VideosLayout extends RelativeLayout {
    public View rootView;
    public final VideosView videosView;
    public final View actionView;
    public final VideosLayout.UserActionHolder userActionHolder;

    /**
     * Bits in i3 select defaults: bit 2 sets attributeSet to null and bit 4 sets the style to 0,
     * so i3 = 6 uses both defaults; obj is ignored.
     */
    public VideosLayout(Context context, AttributeSet attributeSet, int i, int i3, Object obj) {
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i);
    }

    public final View findViewByIdRes(int id) {
        return this.rootView.findViewById(id);
    }

    public final VideosLayout.VideosListener createVideosListener() {
        return new VideosLayout.VideosListener(this);
    }

    /**
     * In edit mode a no-op listener is returned, so design-time previews never build an IdsLoader
     * or touch AppSettings.
     */
    public final PlaybackListener createUserAction() {
        if (isInEditMode()) {
            return new VideosLayout.NoOpUserAction();
        } else {
            IdsLoader userAction = new IdsLoader(createVideosListener(), AppSettings.Companion.getService(), AppSettings.Companion.getRegion());
            return userAction;
        }
    }

    /**
     * UserActionHolder builds the listener on the first call and reuses it. onAttached, onDetached
     * and each click therefore go to the same instance.
     */
    public final PlaybackListener getUserAction() {
        return userActionHolder.get();
    }

    public final void refreshVideos() {
        videosView.refresh();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach is forwarded after super and detach before it, so the listener is active only
        // while the view is in the window.
        getUserAction().onAttached();
    }

    @Override
    public void onDetachedFromWindow() {
        getUserAction().onDetached();
        super.onDetachedFromWindow();
    }

    public VideosLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // rootView must be inflated before the lookups below, because findViewByIdRes searches it;
        // with this as the root, inflate attaches the layout and returns this view.
        this.rootView = View.inflate(context, R.layout.view_videos, this);
        this.videosView = (VideosView) findViewByIdRes(R.id.videos_main);
        this.actionView = findViewByIdRes(R.id.videos_action);
        this.userActionHolder = new VideosLayout.UserActionHolder(this);
        this.actionView.setOnClickListener(new VideosLayout.ActionClickListener(this));
    }

    public static final class ActionClickListener implements View.OnClickListener {
        public final VideosLayout layout;

        @Override
        public final void onClick(View view) {
            // The click is recorded before the shared listener handles it.
            EventTracker.getInstance().track(StringDecoder.decode(-2672509458617896L));
            layout.getUserAction().onActionClick();
        }

        public ActionClickListener(VideosLayout videosLayout) {
            this.layout = videosLayout;
        }
    }

    public static final class NoOpUserAction implements PlaybackListener {
        @Override
        public void onAttached() {
        }

        @Override
        public void onDetached() {
        }

        @Override
        public void onActionClick() {
        }
    }

    public static final class UserActionHolder {
        public final VideosLayout layout;
        private PlaybackListener userAction;

        public final PlaybackListener get() {
            if (userAction == null) {
                userAction = layout.createUserAction();
            }
            return userAction;
        }

        public UserActionHolder(VideosLayout videosLayout) {
            this.layout = videosLayout;
        }
    }

    public static final class VideosListener implements VideosCallback {
        public final VideosLayout layout;

        @Override
        public void onLoading() {
        }

        @Override
        public void onVideosLoaded(List results) {
            // Replaces the view's list with the loaded results; onLoading changes nothing on
            // screen.
            layout.videosView.setVideos(results);
        }

        public VideosListener(VideosLayout videosLayout) {
            this.layout = videosLayout;
        }
    }
}
