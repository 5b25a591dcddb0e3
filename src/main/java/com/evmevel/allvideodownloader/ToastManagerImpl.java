/*
 * Shows Android toasts from any thread. When called off the main thread, each method wraps its
 * arguments in a runnable handed to MainThreadPost. The runnable later calls the same method,
 * which checks the thread again and only then builds the Toast. Context and MainThreadPost come
 * from ToastModule.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.widget.Toast;

public final class ToastManagerImpl implements ToastManager {
    /**
     * Context used for every Toast; ToastModule passes the application context.
     */
    private final Context context;
    private final MainThreadPost mainThreadPost;

    @Override
    public void showToast( String message, boolean isLong) {
        // Toast.makeText needs a thread with a Looper, hence the main-thread check before it.
        if (!this.mainThreadPost.isOnMainThread()) {
            MainThreadPost.DefaultImpls.postWithDefaults((MainThreadPost)this.mainThreadPost, (Runnable)(new com.evmevel.allvideodownloader.ToastManagerImpl.StringToastRunnable(this, message, isLong)), 0L, 2, (Object)null);
        } else {
            Context context = this.context;

                // isLong true picks LENGTH_LONG; false picks LENGTH_SHORT.
                Toast.makeText(context, message, isLong != false ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void showToastRes(  int message, boolean isLong) {
        if (!this.mainThreadPost.isOnMainThread()) {
            MainThreadPost post = this.mainThreadPost;
            Runnable runnable = (Runnable)(new com.evmevel.allvideodownloader.ToastManagerImpl.IntToastRunnable(this, message, isLong));

            MainThreadPost.DefaultImpls.postWithDefaults(post, runnable, 0L, 2, (Object)null);
        } else {
            Context context = this.context;
            Toast.makeText(context, message, isLong == true ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Captures the resource id and length, so the same call can run again through MainThreadPost.
     */
    static final class IntToastRunnable implements Runnable {
        final com.evmevel.allvideodownloader.ToastManagerImpl manager;
        final int resId;
        final boolean isLong;

        @Override
        public final void run() {
            manager.showToastRes(resId, isLong);
        }

        IntToastRunnable( ToastManagerImpl manager,  int resId, boolean isLong) {
            this.manager = manager;
            this.resId = resId;
            this.isLong = isLong;
        }
    }

    /**
     * Captures the message and length, so showToast can run again through MainThreadPost.
     */
    static final class StringToastRunnable implements Runnable {
        final com.evmevel.allvideodownloader.ToastManagerImpl manager;
        final String message;
        final boolean isLong;

        @Override
        public final void run() {
            manager.showToast(message, isLong);
        }

        StringToastRunnable( ToastManagerImpl manager,  String message, boolean isLong) {
            this.manager = manager;
            this.message = message;
            this.isLong = isLong;
        }
    }

    public ToastManagerImpl( Context context,  MainThreadPost mainThreadPost) {
        super();
        this.context = context;
        this.mainThreadPost = mainThreadPost;
    }
}
