/*
 * A custom FrameLayout that inflates a list screen with a RecyclerView, an empty-state TextView
 * and a loading view, and drives them for video and channel lists. Videos go straight to the
 * adapter after a visibility switch run through the hosting Activity. Channels pass through a
 * presenter, which sets visibility via VideosViewContractImpl and then submits the list.
 * PresenterProvider builds the presenter lazily, and the presenter is attached and detached with
 * the window, which starts and stops its theme updates of the empty text's color. In the layout
 * editor a presenter that does nothing is used instead.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.milevik.allvideodownloader.R;

import java.util.List;

public final class VideosView extends FrameLayout {
    /**
     * Built with no card click listener, so horizontal card strips in this view get null.
     */
    public final VideosAdapter adapter;
    public final TextView emptyView;
    private View loadingView;
    private final PresenterProvider presenterProvider;
    private View rootView;
    public final RecyclerView recyclerView;

    static final class PresenterProvider {
        final VideosView view;

        private VideosUserAction presenter;

        PresenterProvider(VideosView videosView) {
            this.view = videosView;
        }

        /**
         * Built on the first call and kept, so attach, detach and showChannels reach one presenter.
         */
        public final VideosUserAction getPresenter() {
            if (this.presenter == null) {
                this.presenter = this.view.createPresenter();
            }
            return this.presenter;
        }
    }

    public static final class NoOpVideosUserAction implements VideosUserAction {
        @Override
        public void showChannels(List<Channel> items) {
        }

        @Override
        public void detach() {
        }

        @Override
        public void attach() {
        }

        NoOpVideosUserAction() {
        }
    }

    /**
     * Searches the inflated layout, so rootView must be set first; it returns null when the id is
     * absent.
     */
    private final <T extends View> T findView(int id) {
        T findViewById = rootView.findViewById(id);
        return findViewById;
    }

    private final VideosView.VideosViewContractImpl createContract() {
        return new VideosView.VideosViewContractImpl(this);
    }

    public VideosView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public static final class VideosViewContractImpl implements VideosViewContract {
        final VideosView view;

        VideosViewContractImpl(VideosView videosView) {
            this.view = videosView;
        }

        @Override
        public void showChannels(List<Channel> items) {
            // Mask 2 forces newItemCount to 0, so every channel list causes a full refresh.
            VideosAdapter.submitListDefaults(view.adapter, items, 0, 2, null);
        }

        @Override
        public void setEmptyVisible(boolean visible) {
            view.emptyView.setVisibility(BooleanVisibility.instance.toVisibility(visible));
        }

        @Override
        public void setListVisible(boolean visible) {
            view.recyclerView.setVisibility(BooleanVisibility.instance.toVisibility(visible));
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            view.emptyView.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    private final VideosUserAction getUserAction() {
        return this.presenterProvider.getPresenter();
    }

    public final VideosUserAction createPresenter() {
        // Returns the no-op presenter in the layout editor, so a preview never calls
        // ApplicationGraph.
        if (isInEditMode()) {
            return new NoOpVideosUserAction();
        }
        return new VideosViewPresenter(createContract(), ApplicationGraph.provider.provideThemeManager());
    }

    /**
     * The context must be an Activity or the cast throws; runOnUiThread applies the change at once
     * on the UI thread and posts it from any other thread.
     */
    public final void hideLoading() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // 8 is View.GONE, so the loading view also gives up its space.
                VideosView.this.loadingView.setVisibility(8);
            }
        });
    }

    public final void hideContent() {
        this.recyclerView.setVisibility(8);
        this.emptyView.setVisibility(8);
    }

    public final void showChannels(List<Channel> channels) {
        getUserAction().showChannels(channels);
    }

    public final void showLoading() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                VideosView.this.loadingView.setVisibility(0);
            }
        });
    }

    /**
     * An empty list hides the list and shows the empty text, and any other list does the reverse.
     */
    public final void showVideos(final List<Video1> videos) {
        if (videos.isEmpty()) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    VideosView.this.recyclerView.setVisibility(8);
                    VideosView.this.emptyView.setVisibility(0);
                }
            });
        } else {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    VideosView.this.recyclerView.setVisibility(0);
                    VideosView.this.emptyView.setVisibility(8);
                }
            });
        }
        // Submitted right away rather than through runOnUiThread; mask 2 forces newItemCount to 0
        // and therefore a full refresh.
        VideosAdapter.submitListDefaults(this.adapter, videos, 0, 2, null);
    }

    public final void scrollToTop() {
        RecyclerViewUtils.SCROLL_HELPER.scrollToPositionWithFade(this.recyclerView, 50);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Called after super, so the presenter applies the current theme and starts listening once
        // the view is attached.
        getUserAction().attach();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Called before super, so the theme listener is removed while the view is still attached.
        getUserAction().detach();
        super.onDetachedFromWindow();
    }

    public final void setPlaylistId(String playlistId) {
        this.adapter.updatePlaylistId(playlistId);

    }

    // Bits 2 and 4 of the mask select the defaults for attrs and defStyleAttr.
    public VideosView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object obj) {
        // Example: the two-argument constructor passes mask 4, which keeps attrs and uses 0 for
        // defStyleAttr; a mask of 6 would also drop attrs.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public VideosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view and keeps the result for findView, so this step must come before
        // the lookups below.
        this.rootView = View.inflate(context, R.layout.kd, this);
        this.recyclerView = (RecyclerView) findView(R.id.adz);
        this.emptyView = (TextView) findView(R.id.adx);
        this.loadingView = findView(R.id.ady);
        this.adapter = new VideosAdapter(null, 1, this.recyclerView);
        // The presenter itself is not created here; PresenterProvider builds it on first use.
        this.presenterProvider = new PresenterProvider(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(context));
        this.recyclerView.setAdapter(this.adapter);
    }
}
