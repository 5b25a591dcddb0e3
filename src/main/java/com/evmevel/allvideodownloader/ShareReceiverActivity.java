/*
 * Entry activity for shared links and opened URIs. On create it records an analytics event,
 * ignoring any failure, then passes its launch intent to a ShareReceiverActivityPresenter. That
 * presenter is built from the application graph, the app object and a private SharedPreferences
 * file. ShareReceiverView implements the presenter's view contract on top of the activity: it
 * finishes the activity, starts the main screen, or shows an input dialog whose result goes back
 * to the presenter.
 */
package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class ShareReceiverActivity extends AppCompatActivity {

    /**
     * Every getPresenter call goes through this provider, and each call builds a new presenter
     * with its own view.
     */
    private final PresenterProvider presenterProvider = new PresenterProvider(this);

    static final class PresenterProvider {

        final ShareReceiverActivity activity;

        PresenterProvider(ShareReceiverActivity shareReceiverActivity) {
            this.activity = shareReceiverActivity;
        }

        public final ShareReceiverPresenter getPresenter() {
            return this.activity.createPresenter();
        }
    }

    private final ShareReceiverView createView() {
        return new ShareReceiverView(this);
    }

    /**
     * Dependencies come from two sources: the app object supplies the player and playlist import
     * managers, and the application graph supplies the rest. Preferences are opened with mode 0,
     * which is private mode.
     */
    public final ShareReceiverPresenter createPresenter() {
        ShareReceiverView createView = createView();
        MainComponent appObject = YApp.companion.getAppObject();
        ApplicationGraph.GraphAccessor applicationGraphCompanion = ApplicationGraph.provider;
        HashManager provideHashManager = applicationGraphCompanion.provideHashManager();
        PlayerManager playerManager = appObject.getPlayerManager();
        PlaylistImportManager playlistImportManager = appObject.getPlaylistImportManager();
        RemoteConfig provideRemoteConfig = applicationGraphCompanion.provideRemoteConfig();
        SharedPreferences sharedPreferences = getSharedPreferences(Deobfuscator$sources$Release.a(-426315129781364L), 0);
        ShareReceiverManager provideShareReceiverManager = applicationGraphCompanion.provideShareReceiverManager();
        ToastManager provideToastManager = applicationGraphCompanion.provideToastManager();
        return new ShareReceiverActivityPresenter(createView, provideHashManager, playerManager, playlistImportManager, provideRemoteConfig, sharedPreferences, provideShareReceiverManager, provideToastManager);
    }

    public final ShareReceiverPresenter getPresenter() {
        return this.presenterProvider.getPresenter();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A failure in analytics is caught so that the intent handling below still runs.
        try {
            Analytics.track(Deobfuscator$sources$Release.a(-426263590173812L));
        } catch (Exception unused) {
        }
        // The intent the activity was started with is handled once per onCreate.
        getPresenter().handleIntent(getIntent());
    }

    public static final class ShareReceiverView implements ShareReceiverActivityContract {

        final ShareReceiverActivity activity;

        static final class UrlInputCallback implements DialogUtils.InputCallback {
            final ShareReceiverView view;

            UrlInputCallback(ShareReceiverView shareReceiverView) {
                this.view = shareReceiverView;
            }

            @Override // com.evmevel.allvideodownloader.DialogUtils.InputCallback
            public final void onInput(String str) {
                // The entered text goes to the presenter returned by getPresenter at the moment of
                // input.
                this.view.activity.getPresenter().onCodeEntered(str);
            }
        }

        @Override // com.evmevel.allvideodownloader.ShareReceiverActivityContract
        public void finishScreen() {
            this.activity.finish();
        }

        ShareReceiverView(ShareReceiverActivity shareReceiverActivity) {
            this.activity = shareReceiverActivity;
        }

        @Override // com.evmevel.allvideodownloader.ShareReceiverActivityContract
        public void openMainScreen() {
            // Starts the main activity from this activity; the mask 2 makes the companion use its
            // default for the null second argument.
            MainActivity2.MainActivityCompanion.start$default(MainActivity2.companion, this.activity, null, 2, null);
        }

        @Override // com.evmevel.allvideodownloader.ShareReceiverActivityContract
        public void showUrlDialog() {
            // The UrlInputCallback forwards what the user types to the presenter's onCodeEntered.
            DialogUtils.showSimpleDialog(this.activity, Deobfuscator$sources$Release.a(-426194870697076L), Deobfuscator$sources$Release.a(-426061726710900L), Deobfuscator$sources$Release.a(-426293654944884L), new UrlInputCallback(this), null, null);
        }
    }
}
