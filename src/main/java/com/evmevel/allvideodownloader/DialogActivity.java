/*
 * Shows one text message on its own screen. Launcher.start may first show an interstitial ad, then
 * starts DialogActivity with the message as an intent extra. onCreate reads that extra into the
 * message field and puts it in a TextView. readExtras throws unless the intent carries its
 * expected extra.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class DialogActivity extends AppCompatActivity {
    private String message;
    /**
     * Throws IllegalArgumentException when the intent is null or lacks the expected extra, so
     * onCreate fails rather than showing empty text; otherwise stores the extra's string in
     * message.
     */
    private void readExtras(Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException(Deobfuscator$sources$Release.a(-553738219519092L));
        } else if (!intent.hasExtra(Deobfuscator$sources$Release.a(-553931493047412L))) {
            throw new IllegalArgumentException(Deobfuscator$sources$Release.a(-553201348607092L));
        } else {
            message = intent.getStringExtra(Deobfuscator$sources$Release.a(-553145514032244L));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.al);
        try {
            // Any analytics failure is swallowed so tracking cannot stop the screen from opening.
            Analytics.track(Deobfuscator$sources$Release.a(-552582873316468L));
        } catch (Exception ignored) {
        }
        // Runs after setContentView and before setText, because setText reads the message field
        // that readExtras fills.
        readExtras(this.getIntent());
        ((TextView) findViewById(R.id.dc)).setText(message);
    }

    /**
     * The constructor of Launcher is private, so this is its only instance.
     */
    public static final Launcher launcher = new Launcher();

    public static final class Launcher {
        private Launcher() {
        }

        public void start(Context context, String message) {
            try {
                // The ad is shown only when the config value equals the expected string and
                // ApplicationGraph.updateChecked is false. Any exception here is swallowed so the
                // activity still launches. The close listener does nothing, so the launch below
                // runs straight after this call, not when the ad closes.
                if (Deobfuscator$sources$Release.a(-9106301615220L)
                        .equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-9123481484404L),
                        Deobfuscator$sources$Release.a(-9282395274356L))) && !ApplicationGraph.updateChecked) {
                    InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
                }
            } catch (Exception ignored) {
            }
            Intent intent = new Intent(context, DialogActivity.class);
            intent.putExtra(Deobfuscator$sources$Release.a(-9303870110836L), message);
            // A non-Activity context has no task of its own to start into, so
            // FLAG_ACTIVITY_NEW_TASK is required there; CLEAR_TOP is added with it.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(intent);
        }
    }
}
