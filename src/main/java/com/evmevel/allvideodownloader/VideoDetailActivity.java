/*
 * Screen that shows one video's title, URL and description and copies text from it on tap.
 * onCreate inflates the layout, finds the three TextViews and wires click listeners, then reads
 * the video id from the launching intent and asks the presenter to load it. The presenter is built
 * lazily through PresenterHolder and talks back only through ActivityContractImpl, which writes
 * into those views, puts text on the clipboard and shows toasts. Companion.start opens the screen;
 * it and both click listeners may first show an interstitial ad, depending on a config value.
 * onDestroy unsubscribes the presenter from the video manager.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Objects;

import kotlin.TypeCastException;

public final class VideoDetailActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    /**
     * Built during field initialization, before onCreate, but it creates no presenter until first
     * asked.
     */
    private final PresenterHolder presenterHolder = new PresenterHolder(this);
    private View titleView;
    private View urlView;
    private View descriptionView;

    static final class PresenterHolder {
        final VideoDetailActivity activity;
        // Created once so that every caller works with the presenter that loaded the video
        private DetailPresenter presenter;

        PresenterHolder(VideoDetailActivity activity) {
            this.activity = activity;
        }

        /**
         * The first call builds the presenter through the activity; later calls return that same
         * instance.
         */
        public final DetailPresenter getPresenter() {
            if (presenter == null) {
                presenter = activity.createPresenter();
            }
            return presenter;
        }
    }

    private final ActivityContractImpl createContract() {
        return new ActivityContractImpl(this);
    }

    /**
     * Combines a contract bound to this activity, the app-wide video manager from YApp, and the
     * two message resources shown after copying the title or the id.
     */
    public final DetailPresenter createPresenter() {
        ActivityContractImpl v = this.createContract();
        VideoManagerImpl videoManager = YApp.Companion.getInstance().getVideoManager();
        return new VideoDetailActivityPresenter(v, videoManager, R.string.title_copied, R.string.video_id_copied);
    }

    /**
     * Throws IllegalArgumentException for a null intent or a missing extra, and
     * NullPointerException if the string read back is null.
     */
    private final String getVideoIdExtra(Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException(Deobfuscator$sources$Release.a(-417175439375476L));
        }
        boolean hasExtra = intent.hasExtra(Deobfuscator$sources$Release.a(-416544079182964L));

        if (!hasExtra) {
            throw new IllegalArgumentException(Deobfuscator$sources$Release.a(-415659315919988L));
        }

        String videoId = intent.getStringExtra(Deobfuscator$sources$Release.a(-416591323823220L));
        Objects.requireNonNull(videoId);
        return videoId;
    }

    /**
     * These casts assume the layout's views are TextViews; any other view type throws
     * ClassCastException.
     */
    public final TextView getDescriptionView() {
        return (TextView) descriptionView;
    }

    public final TextView getTitleView() {
        return (TextView) titleView;
    }

    public final DetailPresenter getPresenter() {
        return presenterHolder.getPresenter();
    }

    public final TextView getUrlView() {
        return (TextView) urlView;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video_detail);

        try {
            // Analytics failures are swallowed so they never stop the screen from opening.
            Analytics.track(Deobfuscator$sources$Release.a(-416140352257140L));
        } catch (Exception e) {
            // Ignore analytics errors
        }

        // Looked up after setContentView, because before it findViewById returns null.
        this.titleView = this.findViewById(R.id.video_detail_title);
        this.urlView = this.findViewById(R.id.video_detail_url);
        this.descriptionView = this.findViewById(R.id.video_detail_description);

        ViewPointerExtensions pointerExtensions = ViewPointerExtensions.INSTANCE;

        final TextView titleText = this.getTitleView();
        pointerExtensions.applyPointerIcon(titleText);
        titleText.setOnClickListener(new TitleClickListener(this));

        final TextView urlView = this.getUrlView();
        pointerExtensions.applyPointerIcon(urlView);
        urlView.setOnClickListener(new UrlClickListener(this));


        // Loading happens last, once the views the presenter writes to are found and wired.
        DetailPresenter presenter = this.getPresenter();
        // An intent without the video id throws here, and onCreate fails.
        String str = this.getVideoIdExtra(this.getIntent());
        presenter.loadVideo(str);
    }

    static final class TitleClickListener implements View.OnClickListener {
        TitleClickListener(VideoDetailActivity activity) {
            this.activity = activity;
        }

        final VideoDetailActivity activity;

        @Override
        public final void onClick(View v) {
            // The ad is shown only when a config value equals a constant and
            // ApplicationGraph.updateChecked is false; its close listener does nothing, so the
            // copy below runs right away instead of after the ad.
            try {
                if ((Deobfuscator$sources$Release.a(-417226978983028L))
                        .equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-417244158852212L),
                                Deobfuscator$sources$Release.a(-417248453819508L))) &&  !ApplicationGraph.updateChecked)
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
            }catch (Exception ignored){}

            // A separate try keeps an ad failure from blocking the copy; errors from copying the
            // title are dropped silently.
            try {
                activity.getPresenter().copyVideoTitle();
            }catch (Exception ignored){}
        }
    }

    static final class UrlClickListener implements View.OnClickListener {
        UrlClickListener(VideoDetailActivity activity) {
            this.activity = activity;
        }

        final VideoDetailActivity activity;

        @Override
        public final void onClick(View v) {
            try {
                if ((Deobfuscator$sources$Release.a(-417252748786804L))
                        .equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-417132489702516L),
                                Deobfuscator$sources$Release.a(-417171144408180L))) &&  !ApplicationGraph.updateChecked)
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
            }catch (Exception ignored){}

            // Unlike in the title listener, a failure here is printed.
            try {
                activity.getPresenter().copyVideoId();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // If no presenter was created yet, this builds one only to unsubscribe it.
        DetailPresenter p = this.getPresenter();
        // Removes the presenter's listener from the video manager before the views go away, so
        // later load results do not reach a destroyed screen.
        p.unsubscribe();

        super.onDestroy();
    }

    public static final class ActivityContractImpl implements VideoDetailActivityContract {
        ActivityContractImpl(VideoDetailActivity activity) {
            this.activity = activity;
        }

        final VideoDetailActivity activity;

        @Override
        public void setUrl(String url) {
            TextView textView = this.activity.getUrlView();
            textView.setText(url);
        }

        @Override
        public void copyToClipboard(String url) {
            // The clip label is a constant; a null service throws TypeCastException instead of
            // copying.
            Object service = activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (service == null) {
                throw new TypeCastException(Deobfuscator$sources$Release.a(-416771712449652L));
            } else {
                ClipboardManager clipboard = (ClipboardManager) service;
                ClipData clip = ClipData.newPlainText(Deobfuscator$sources$Release.a(-416763122515060L), url);
                clipboard.setPrimaryClip(clip);
            }
        }

        @Override
        public void setTitle(String text) {
            TextView textView = this.activity.getTitleView();
            textView.setText(text);
        }

        @Override
        public void setDescription(String text) {
            TextView textView = this.activity.getDescriptionView();
            textView.setText(text);
        }

        @Override
        public void showMessage(int resource) {
            // resource is a string resource id, shown as a long toast.
            Toast toast = Toast.makeText(this.activity, resource, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Shows the interstitial first, under the same config check as the listeners and with
         * errors printed and ignored, then launches the screen.
         */
        public final void start(Context context, String videoId) {
            try {
                if ((Deobfuscator$sources$Release.a(-417600641137780L))
                        .equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-417755259960436L),
                                Deobfuscator$sources$Release.a(-417768144862324L))) &&  !ApplicationGraph.updateChecked)
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
            }catch (Exception e){
                e.printStackTrace();
            }

            Intent intent = new Intent(context, VideoDetailActivity.class);
            intent.putExtra(Deobfuscator$sources$Release.a(-417789619698804L), videoId);
            // A context that is not an Activity gets a fixed set of extra flags added before
            // starting.
            if (!(context instanceof Activity)) {
                intent.addFlags(335544320);
            }

            context.startActivity(intent);
        }
    }
}
