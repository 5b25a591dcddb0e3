/*
 * Opens the app's screens from one stored Context, each through the target activity's own launcher
 * helper. The settings screen is the exception: it builds a system Intent whose action depends on
 * the SDK level, and it may use a context passed by the caller. closeCurrent does not start
 * anything. It sends the onboarding activity's finish broadcast.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import kotlin.NoWhenBranchMatchedException;

public final class ScreenManagerImpl implements ScreenManager {
    private final Context context;

    public ScreenManagerImpl(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void openIntro() {
        // Starts the same BoardingActivity launcher as openBoarding.
        BoardingActivity.launcher.start(this.context);
    }

    @Override
    public void openVideos(@NonNull Videos videosList) {
        VideosActivity.launcher.launchWithVideos(this.context, videosList);
    }

    @Override
    public void openSettings(@Nullable Context context) {
        // A null argument falls back to the context given to the constructor.
        if (context == null) {
            context = this.context;
        }

        Intent intent;
        // API 29 and above use one fixed action string, and older versions use another.
        if (Build.VERSION.SDK_INT >= 29) {
            intent = new Intent(Deobfuscator$sources$Release.a(-460228191550580L));
        } else {
            intent = new Intent(Deobfuscator$sources$Release.a(-460378515405940L));
        }

        if (!(context instanceof Activity)) {
            // 335544320 is FLAG_ACTIVITY_NEW_TASK (0x10000000) combined with
            // FLAG_ACTIVITY_CLEAR_TOP (0x04000000). Android requires a new task when an activity
            // is started from a non-Activity context.
            intent.setFlags(335544320);
        }

        context.startActivity(intent);
    }




    @Override
    public void openBoarding() {
        BoardingActivity.launcher.start(this.context);
    }

    @Override
    public void openMain(@NonNull ScreenType type) {
        MainActivity2.Screen target;
        // Maps BROWSER, DOWNLOADS and QUEUE to MainActivity2's screens. Any other constant throws
        // NoWhenBranchMatchedException.
        switch (type) {
            case BROWSER:
                target = MainActivity2.Screen.BROWSER;
                break;
            case DOWNLOADS:
                target = MainActivity2.Screen.DOWNLOADS;
                break;
            case QUEUE:
                target = MainActivity2.Screen.QUEUE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        MainActivity2.launcher.start(this.context, target);
    }

    @Override
    public void openLoading() {
        LoadActivity.Companion.start(this.context);
    }

    /**
     * Closes onboarding through the finish broadcast its activity listens for.
     */
    @Override
    public void closeCurrent() {
        BoardingActivity.launcher.sendFinishBroadcast(this.context);
    }


}
