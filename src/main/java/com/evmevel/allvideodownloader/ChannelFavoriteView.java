/*
 * A frame layout that inflates a favourites panel holding a VideosView and a favourite button, and
 * hands its behaviour to one UserAction created during construction. Outside edit mode that action
 * is a ChannelFavoriteViewPresenter, built with the favourite manager and channel repository from
 * ApplicationGraph.provider. The presenter calls back through ChannelFavoriteViewContractImpl,
 * which passes channel lists to videosView and opens the search screen. Attaching to a window
 * starts the action and detaching stops it. Tapping the button logs an event and then reports an
 * add click to the action.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.List;

import kotlin.TypeCastException;

public final class ChannelFavoriteView extends FrameLayout {

    public final VideosView videosView;
    public final View favoriteButton;
    private View contentView;
    private final ActionHolder actionHolder;

    /**
     * The caller's target type decides T through an unchecked cast, so a wrong id or view type
     * fails with a ClassCastException only at the assignment; contentView must already be set.
     */
    private <T extends View> T findView (int res){
        return (T) contentView.findViewById(res);
    }

    private ChannelFavoriteViewContractImpl createContract () {
        return new ChannelFavoriteViewContractImpl(this);
    }

    public UserAction createUserAction () {
        // Edit mode gets an action whose methods do nothing, so the layout preview never reaches
        // ApplicationGraph.provider.
        if (this.isInEditMode()) return new NoOpUserAction();
        final ChannelFavoriteViewContract contract = this.createContract();

        final ApplicationGraph.GraphAccessor app = ApplicationGraph.provider;
        return  new ChannelFavoriteViewPresenter(
                contract,
                app.provideChannelFavoriteManager(),
                app.provideChannelRepository()
        );
    }

    public final void refreshVideos () {
        this.videosView.scrollToTop();
    }

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public ChannelFavoriteView (Context context, AttributeSet attrs, int defAttrs, int defaultsMask, Object marker) {
        // Example: defaultsMask 6 sets both bits, so attrs becomes null and defAttrs becomes 0;
        // marker is ignored.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defAttrs);
    }

    public ChannelFavoriteView (Context context, AttributeSet attrs, int defAttrs) {
        super(context, attrs, defAttrs);

        // With this view as root, inflate attaches the layout here and returns this view, so the
        // findView calls below search inside it and must come after this line.
        this.contentView = inflate(context, R.layout.bi, this);
        this.videosView = this.findView(R.id.j6);
        this.favoriteButton = this.findView(R.id.j5);
        // Built after videosView and favoriteButton are assigned, since the contract inside the
        // action reads both fields; the click listener also needs actionHolder to exist before any
        // tap.
        this.actionHolder = new ActionHolder(this);

        this.favoriteButton.setOnClickListener(new ChannelFavoriteClickListener(this));
    }

    /**
     * Do-nothing action for the layout editor.
     */
    public static final class NoOpUserAction implements UserAction {

        @Override
        public void onAddClicked () {
        }

        @Override
        public void start () {
        }

        @Override
        public void stop () {
        }
    }

    /**
     * View side of the favourites presenter; it only forwards calls to the owning
     * ChannelFavoriteView.
     */
    public static final class ChannelFavoriteViewContractImpl implements ChannelFavoriteViewContract {

        @Override
        public void showChannels (List<Channel> channels) {
            this.view.videosView.showChannels(channels);
        }

        @Override
        public void openSearch () {
            // On Lollipop and later, with an Activity context, the search screen opens with a
            // transition anchored on the favourite button; in every other case the plain start is
            // used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.view.getContext() instanceof Activity) {
                SearchActivity.SearchLauncher launcher = SearchActivity.launcher;
                Context context = this.view.getContext();
                if (context == null) {
                    throw new TypeCastException(Deobfuscator$sources$Release.a(-16948911897716L));
                } else {
                    launcher.startWithTransition((Activity) context, this.view.favoriteButton);
                }
            } else {
                SearchActivity.launcher.start(this.view.getContext());
            }
        }

        ChannelFavoriteViewContractImpl (ChannelFavoriteView view) {
            this.view = view;
        }

        final ChannelFavoriteView view;
    }

    /**
     * Button listener that logs a fixed event name and then forwards the click to the view's
     * current action.
     */
    static final class ChannelFavoriteClickListener implements OnClickListener {

        @Override
        public final void onClick (View it) {
            InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-16910257192052L));
            this.view.getUserAction().onAddClicked();
        }

        ChannelFavoriteClickListener (ChannelFavoriteView view) {
            this.view = view;
        }

        private final ChannelFavoriteView view;
    }

    /**
     * Holds the single UserAction made for this view, so start, stop and clicks all reach the same
     * presenter and the listeners it registered.
     */
    static final class ActionHolder {

        public final UserAction getUserAction2 () {
            return this.userAction;
        }

        ActionHolder (ChannelFavoriteView view) {
            this.view = view;
            this.userAction = view.createUserAction();
        }

        private final ChannelFavoriteView view;
        private final UserAction userAction;
    }

    public final UserAction getUserAction () {
        return this.actionHolder.getUserAction2();
    }

    @Override
    protected void onAttachedToWindow () {
        super.onAttachedToWindow();
        // Starting after super means the presenter registers its listeners and loads favourites
        // only once the view is attached.
        this.getUserAction().start();
    }

    @Override
    protected void onDetachedFromWindow () {
        // The action is stopped before super so its listeners are removed while the view is still
        // attached.
        this.getUserAction().stop();
        super.onDetachedFromWindow();
    }
}
