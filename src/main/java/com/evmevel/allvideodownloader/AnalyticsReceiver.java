/*
 * Broadcast receiver that pings Analytics on every broadcast. For one intent action, it then turns
 * a media key event into calls on the global floating player. dispatchMediaKey reads the KeyEvent
 * extra, acts only on key-down and uses the static lastKeyTime to spot double taps.
 */
package com.evmevel.allvideodownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public class AnalyticsReceiver extends BroadcastReceiver {
    private static long lastKeyTime;

    public void onReceive(Context context, Intent intent) {
        // Wrapped so that a tracking failure cannot stop the media key from being handled.
        try {
            Analytics.track(Deobfuscator$sources$Release.a(-269162276420724L));
        } catch (Exception e) {
        }
        if (Deobfuscator$sources$Release.a(-269329780145268L).equals(intent.getAction())) {
            dispatchMediaKey(intent, ApplicationGraph.getGlobalPlayerFloatingManager());
        }
    }

    public static void dispatchMediaKey(Intent event, PlaybackControls player) {
        KeyEvent keyEvent = event.getParcelableExtra(Deobfuscator$sources$Release.a(-269183751257204L));
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses within 500 ms count as a double tap.
            boolean doubleTap = System.currentTimeMillis() - lastKeyTime < 500;
            // Updated on every key-down, including keys the switch ignores. The first press in a
            // process compares against 0, so it is never a double tap. Presses at 1000 ms and 1300
            // ms give a gap of 300, which is a double tap.
            lastKeyTime = System.currentTimeMillis();
            int i = keyEvent.getKeyCode();
            // 79 HEADSETHOOK, 85 MEDIA_PLAY_PAUSE, 126 MEDIA_PLAY and 127 MEDIA_PAUSE share one
            // branch; 86 MEDIA_STOP, 87 MEDIA_NEXT and 88 MEDIA_PREVIOUS map directly to player
            // calls.
            switch (i) {
                case 79:
                case 85:
                case 126:
                case 127:
                    // A playing player is toggled, even by a double tap. A player that is not
                    // playing skips to the next item on a double tap and plays otherwise.
                    if (player.isPlaying()) {
                        player.togglePlayPause();
                    } else if (doubleTap) {
                        player.next();
                    } else {
                        player.play();
                    }
                    return;
                case 86:
                    player.stop();
                    return;
                case 87:
                    player.next();
                    return;
                case 88:
                    player.previous();
                    return;
                default:
                    return;
            }
        }
    }
}
