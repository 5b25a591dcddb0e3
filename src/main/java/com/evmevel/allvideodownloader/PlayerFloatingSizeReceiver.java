/*
 * Broadcast receiver that adjusts or resets the floating player's size through the
 * PlayerFloatingSizeManager from the app graph. The nested factory builds the PendingIntent that
 * delivers broadcasts to it. onReceive tracks an analytics event, then picks the size action by
 * the intent's action string.
 */
package com.evmevel.allvideodownloader;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class PlayerFloatingSizeReceiver extends BroadcastReceiver {
    /**
     * The constructor is private, so this single instance is the way to build the PendingIntent.
     */
    public static final PendingIntentFactory factory = new PendingIntentFactory();

    public final static class PendingIntentFactory {
        private PendingIntentFactory() {
        }

        public final PendingIntent createPendingIntent(Context context) {
            Intent intent = new Intent(context, PlayerFloatingSizeReceiver.class);
            intent.setAction(Deobfuscator$sources$Release.a(-501305258769524L));

            // Request code 0 and flags 0, so repeated calls with an equal intent resolve to the
            // same PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            return pendingIntent;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PlayerFloatingSizeManager sizeManager = ApplicationGraph.provider.providePlayerFloatingSizeManager();

        // Tracking failures are swallowed so the size action below still runs.
        try {
            Analytics.track(Deobfuscator$sources$Release.a(-500287351520372L));
        } catch (Exception e) {
        }

        String action = intent.getAction();
        // A broadcast with no action, or an unmatched action, changes nothing.
        if (action != null) {
            if (action.equals(Deobfuscator$sources$Release.a(-500295941454964L))) {
                // -1 means the size extra is missing
                int size = intent.getIntExtra(Deobfuscator$sources$Release.a(-500532164656244L), -1);
                if (size != -1) {
                    sizeManager.setSize(size);
                }
            } else if (action.equals(Deobfuscator$sources$Release.a(-500635243871348L))) {
                sizeManager.reset();
            }
        }
    }
}
