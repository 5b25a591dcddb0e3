/*
 * Decides where an incoming intent goes. handleIntent takes a link either from the intent's data
 * URI or from a string extra when the action and type match stored values. It stores that link in
 * the ShareReceiverManager. routeIncomingUrl then asks for a code, plays the link, imports a
 * playlist by source id, or just opens the main screen. A code whose hash matches a stored value
 * sets a flag in SharedPreferences and opens the main screen.
 */
package com.evmevel.allvideodownloader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class ShareReceiverActivityPresenter implements ShareReceiverPresenter {

    private final HashManager hashManager;

    private final PlayerManager playerManager;

    private final PlaylistImportManager playlistImportManager;

    private final SharedPreferences prefs;

    private final RemoteConfig remoteConfig;

    private final ShareReceiverManager shareReceiverManager;
    private final ToastManager toastManager;

    private final ShareReceiverActivityContract view;

    // True when the remote config asks for the code and it was not entered yet
    private final boolean needsPrompt() {
        if (!this.remoteConfig.isUnlockRequired()) {
            return false;
        }
        return !this.prefs.getBoolean(Deobfuscator$sources$Release.a(-426409619061876L), false);
    }

    private final void routeIncomingUrl() {
        // The prompt check comes first, so while it applies nothing held in the manager is used,
        // and this path does not clear the manager.
        if (needsPrompt()) {
            this.view.showUrlDialog();
            return;
        }
        String sharedUrl = this.shareReceiverManager.getSharedUrl();
        if (sharedUrl != null) {
            // A direct link is chosen over a source id; the screen is finished and the manager
            // cleared so the same link is not handled again.
            this.playerManager.setVideoUrl(sharedUrl);
            this.view.finishScreen();
            this.shareReceiverManager.clear();
            return;
        }
        // A playlist link: its id is the source id; the shared url (null here) is the name.
        String sharedUrl2 = this.shareReceiverManager.getSourceId();
        if (sharedUrl2 != null) {
            ToastManager toastManager2 = this.toastManager;
            // The toast text is a stored prefix followed by the source id.
            ToastManager.DefaultImpls.showToastDefault(toastManager2, Deobfuscator$sources$Release.a(-426362374421620L) + sharedUrl2, false, 2, null);
            this.playlistImportManager.importPlaylist(sharedUrl2, this.shareReceiverManager.getSharedUrl());
            // Cleared only after the import call, so both values are read before they are reset.
            this.shareReceiverManager.clear();
            this.view.openMainScreen();
            this.view.finishScreen();
            return;
        }
        // Nothing usable was shared, so the user lands on the main screen.
        this.view.openMainScreen();
        this.view.finishScreen();
    }

    @Override // com.evmevel.allvideodownloader.ShareReceiverPresenter
    public void onCodeEntered(String str) {
        // A null input is treated as a cancel: the activity finishes without opening anything.
        if (str == null) {
            this.view.finishScreen();
            return;
        }
        // The code is hashed using the hash manager's default for the second argument and compared
        // with a stored value; on a mismatch the screen only finishes.
        if (!app.core.ExceptionUtils.equalsSafe(Deobfuscator$sources$Release.a(-426499813375092L), HashManager.Defaults.hash(this.hashManager, str, 0, 2, null))) {
            this.view.finishScreen();
            return;
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(Deobfuscator$sources$Release.a(-425576395406452L), true);
        // apply writes the flag asynchronously, so the main screen opens without waiting for the
        // disk write.
        edit.apply();
        this.view.openMainScreen();
        this.view.finishScreen();
    }

    @Override // com.evmevel.allvideodownloader.ShareReceiverPresenter
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        Uri data = intent.getData();
        String str = null;
        // Only a data URI that has a scheme is used; it is rebuilt from the scheme, a stored
        // separator and the still-encoded scheme-specific part.
        if (data != null) {
            str = data.getScheme();
        }
        if (data != null && str != null) {
            this.shareReceiverManager.setSharedUrl(str + Deobfuscator$sources$Release.a(-425769668934772L) + data.getEncodedSchemeSpecificPart());
        } else if (app.core.ExceptionUtils.equalsSafe(Deobfuscator$sources$Release.a(-425657999785076L), action) && app.core.ExceptionUtils.equalsSafe(Deobfuscator$sources$Release.a(-425894222986356L), type)) {
            this.shareReceiverManager.setSharedUrl(intent.getStringExtra(Deobfuscator$sources$Release.a(-425804028673140L)));
        }
        // Routing runs even when no new link was stored, so whatever the manager holds at this
        // point decides the route.
        routeIncomingUrl();
    }

    public ShareReceiverActivityPresenter(ShareReceiverActivityContract shareReceiverActivityContract, HashManager hashManager2, PlayerManager playerManager2, PlaylistImportManager playlistImportManager2, RemoteConfig remoteConfig2, SharedPreferences sharedPreferences, ShareReceiverManager shareReceiverManager2, ToastManager toastManager2) {
        this.view = shareReceiverActivityContract;
        this.hashManager = hashManager2;
        this.playerManager = playerManager2;
        this.playlistImportManager = playlistImportManager2;
        this.remoteConfig = remoteConfig2;
        this.prefs = sharedPreferences;
        this.shareReceiverManager = shareReceiverManager2;
        this.toastManager = toastManager2;
    }
}
