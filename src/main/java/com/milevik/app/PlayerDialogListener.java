/*
 * Reacts to status codes from the player dialog fragment by recording each status in MainActivity2
 * and PrefsStore, then acting on the code. Status 3 shows the activity's dialog and starts a
 * 10-second StartupCountdown ticking each second. Status 1 re-enables navigation, closes the
 * fragment unless the task is a retry, and starts playback the first time. Status 2 blocks
 * navigation.
 */
package com.milevik.app;

import code.yance.app.musicplayer.fragments.other.DialogFragment;

import prefs.PrefsStore;
import app.strings.StringDecoder;

public class PlayerDialogListener implements DialogFragment.StatusListener {
    public final DialogFragment fragment;
    public final ShowDialogTask task;

    public PlayerDialogListener(ShowDialogTask task, DialogFragment fragment) {
        this.task = task;
        this.fragment = fragment;
    }

    @Override
    public void onStatusChanged(int status) {
        MainActivity2.dialogResult = status;
        App.loadCacheKey(null, true);
        // The status number is appended to a fixed key, so each code seen gets its own flag set to
        // 1.
        PrefsStore.getInstance().putInt(StringDecoder.decode(-2746035003758120L) + status, 1);
        if (status == 4) {
            // Status 4 only shrinks the dialog window to 100 by 100 pixels; getDialog() must
            // return a dialog here.
            fragment.getDialog().getWindow().setLayout(100, 100);
        }
        if (status == 3) {
            MainActivity2.getDialogInstance(task.activity).show();
            task.activity.countdownTimer = new StartupCountdown(this, 10000L, 1000L);
            task.activity.countdownTimer.start();
        } else if (status == 1) {
            if (!task.retry) {
                task.activity.resetPlayer();
                fragment.dismiss();
                task.activity.dialogFragment = null;
            }
            MainActivity2.allowNavigation = true;
            MainActivity2 mainActivity = task.activity;
            // wasShown makes repeated status 1 events start playback only once.
            if (!mainActivity.wasShown) {
                mainActivity.wasShown = true;
                mainActivity.startPlayback(true);
            }
        } else if (status == 2) {
            MainActivity2.allowNavigation = false;
        }
    }
}
