/*
 * Creates the player DialogFragment, registers it in MainActivity2 with a new PlayerDialogListener
 * and adds it to the activity's fragment manager under a fixed tag. Any failure stores a flag in
 * PrefsStore, prints the exception and reports it through AppConfig.reportError.
 */
package com.milevik.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import code.yance.app.musicplayer.fragments.other.DialogFragment;

import app.core.AppConfig;
import prefs.PrefsStore;
import app.strings.StringDecoder;

public class ShowDialogTask implements Runnable {
    public final MainActivity2 activity;
    public final boolean retry;
    public final boolean restoreMode;

    public ShowDialogTask(MainActivity2 activity, boolean retry, boolean restoreMode) {
        this.activity = activity;
        this.retry = retry;
        this.restoreMode = restoreMode;
    }

    @Override
    public void run() {
        try {
            DialogFragment dialogFragment = new DialogFragment();
            dialogFragment.shouldRetry = retry;
            // The activity holds the fragment before it is added, so the listener and the
            // countdowns can dismiss it through activity.dialogFragment.
            activity.dialogFragment = dialogFragment;
            Bundle extras = activity.getIntent().getExtras();
            // In restore mode a fixed argument is set to 2 and the previous dialogResult is kept;
            // otherwise dialogResult is reset to 0. In restore mode an intent without extras makes
            // putInt throw, which lands in the catch.
            if (restoreMode) {
                extras.putInt(StringDecoder.decode(-2746065068529192L), 2);
            } else {
                MainActivity2.dialogResult = 0;
            }
            dialogFragment.setArguments(extras);
            // Replaced on every run, so MainActivity2.dialogListener keeps only the listener for
            // the latest fragment.
            MainActivity2.dialogListener = new PlayerDialogListener(this, dialogFragment);
            PrefsStore.getInstance().putInt(StringDecoder.decode(-2746181032646184L), 1);
            FragmentTransaction beginTransaction = activity.getSupportFragmentManager().q();
            String decode = StringDecoder.decode(-2746228277286440L);
            beginTransaction.add(dialogFragment, decode);
            // Which of the two transaction calls runs depends on whether a stored string
            // preference, read with a fixed default, equals a fixed value.
            if (StringDecoder.decode(-2746245457155624L).equals(AppConfig.getStringPreference(StringDecoder.decode(-2746254047090216L), StringDecoder.decode(-2746288406828584L)))) {
                beginTransaction.j();
            } else {
                beginTransaction.k();
            }
        } catch (Exception e) {
            PrefsStore.getInstance().putInt(StringDecoder.decode(-2746292701795880L), 1);
            e.printStackTrace();
            AppConfig.reportError(StringDecoder.decode(-2746335651468840L), e);
        }
    }
}
