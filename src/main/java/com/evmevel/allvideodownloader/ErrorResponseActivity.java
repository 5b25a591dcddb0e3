/*
 * Opens with no UI and records an analytics event. When the launching intent carries one specific
 * action, it calls ExitActivity.exitApplication. It then finishes itself.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public class ErrorResponseActivity extends Activity {

    static {
        Deobfuscator$sources$Release.a(-549645115686004L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            Analytics.track(Deobfuscator$sources$Release.a(-549576396209268L));
        }catch (Exception ignored){

        }
        Intent intent = this.getIntent();
        // The constant string is on the left of equals, so a null action simply fails the test.
        if(intent != null && Deobfuscator$sources$Release.a(-549584986143860L).equals(intent.getAction())) {
            ExitActivity.exitApplication(this);
        }
        // finishAndRemoveTask exists from API 21 and also removes the task from the recents list;
        // older versions can only finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }
}
