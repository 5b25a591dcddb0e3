/*
 * Timer started when the dialog reports status 3. When it finishes, it either hands off to a
 * DismissCountdown or closes the dialog fragment and starts playback itself. A preference holding
 * a number of seconds selects the hand-off. An empty or unparsable value falls through to the
 * direct close, which resets the player and updates wasShown and allowNavigation in MainActivity2.
 */
package com.milevik.app;

import android.os.CountDownTimer;
import android.text.TextUtils;

import app.core.AppConfig;
import app.strings.StringDecoder;

public class StartupCountdown extends CountDownTimer {
    public final PlayerDialogListener listener;

    public StartupCountdown(PlayerDialogListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long j) {
    }

    @Override
    public void onFinish() {
        String stringPreference = AppConfig.getStringPreference(StringDecoder.decode(-2746000644019752L), StringDecoder.decode(-2746030708790824L));
        if (!TextUtils.isEmpty(stringPreference)) {
            try {
                // e.g. "5" gives a 5000 ms DismissCountdown ticking each second. "abc" throws
                // NumberFormatException, which the empty catch drops, so the direct close below
                // runs.
                int parseInt = Integer.parseInt(stringPreference);
                // The loading state is turned off only on the hand-off path.
                listener.task.activity.setLoading(false);
                new DismissCountdown(this, (long) (parseInt * 1000), 1000L).start();
                return;
            } catch (Exception | Error unused) {
            }
        }
        // If this block fails, the failure is logged and playback start below still runs. A failed
        // fragment dismiss is logged and the later steps still run.
        try {
            try {
                listener.fragment.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            listener.task.activity.resetPlayer();
            listener.task.activity.dialogFragment = null;
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
                // If printing the first exception itself throws, the method returns before
                // playback is started.
                return;
            }
        }
        try {
            MainActivity2 mainActivity = listener.task.activity;
            // wasShown is read before it is set, so startPlayback and the dialog dismiss run only
            // the first time this point is reached.
            boolean alreadyShown = mainActivity.wasShown;
            mainActivity.wasShown = true;
            MainActivity2.allowNavigation = true;
            if (!alreadyShown) {
                mainActivity.startPlayback(true);
                if (MainActivity2.getDialogInstance(listener.task.activity).isShowing()) {
                    MainActivity2.getDialogInstance(listener.task.activity).dismiss();
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
