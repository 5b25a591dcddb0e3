/*
 * Returns Glide's request manager for a context or an activity, cast to GlideRequests, which fails
 * unless Glide is set up to build that type.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideApp {

    public static GlideRequests with(Context context) {
        return (GlideRequests)Glide.with(context);
    }

    public static GlideRequests withActivity(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
