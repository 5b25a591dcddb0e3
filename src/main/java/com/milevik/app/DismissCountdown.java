/*
 * Timer started by StartupCountdown that acts only when it finishes. It then closes the player
 * dialog fragment, resets the player in MainActivity2, clears its dialogFragment field and hides
 * the activity's dialog instance if it is showing.
 */
package com.milevik.app;

import android.os.CountDownTimer;

public class DismissCountdown extends CountDownTimer {
    public final StartupCountdown countdown;

    public DismissCountdown(StartupCountdown countdown, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.countdown = countdown;
    }

    @Override
    public void onTick(long j) {
    }

    @Override
    public void onFinish() {
        try {
            // A failed fragment dismiss is logged and the later steps still run. dialogFragment
            // is cleared only after resetPlayer succeeds.
            try {
                countdown.listener.fragment.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            countdown.listener.task.activity.resetPlayer();
            MainActivity2 mainActivity = countdown.listener.task.activity;
            mainActivity.dialogFragment = null;
            // The shared dialog instance is dismissed only when it is showing. An exception
            // anywhere after the fragment step is printed and swallowed, so the timer never
            // propagates a failure.
            if (MainActivity2.getDialogInstance(mainActivity).isShowing()) {
                MainActivity2.getDialogInstance(mainActivity).dismiss();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
