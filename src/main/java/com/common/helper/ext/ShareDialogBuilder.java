/*
 * Collects a callback, a listener, a cancelable flag and parameter maps, then builds and shows a
 * fragment dialog listing the given entries; it can also queue a download for a media item.
 * Setters return the builder so calls can chain. applyConfig replaces params and options, so it
 * must run before showAllViews, which packs those maps into the fragment's arguments. The dialog
 * is hosted on the activity found from the context, or on a static activity instance as a
 * fallback.
 */
package com.common.helper.ext;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import core.Callback2;
import core.MapUtils;
import core.ShareConfig;

import com.milevik.app.MainActivity2;

import encoding.UrlEncoder;

import model.DownloadTask;
import model.MediaItem;

import app.strings.StringDecoder;

import tasks.TaskManager;
import tasks.TaskQueue;

import ui.ContextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ShareDialogBuilder {

    public Callback2 callback;

    public boolean cancelable;

    public BaseDialogView.Listener listener;

    public Map params;

    public Map extras;

    public Map options;

    public final AllViewsFragment showAllViews(List list, boolean flag, Context context) {
        // An empty list is rejected before anything else. A missing host activity returns null,
        // and nothing is shown.
        if (list.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(-492255210149416L));
        }
        FragmentActivity findFragmentActivity = findFragmentActivity(context);
        if (findFragmentActivity == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(StringDecoder.decode(-492358289364520L), new ArrayList(list));
        bundle.putBoolean(StringDecoder.decode(-492379764201000L), flag);
        // With exactly one entry, its URL-encoded form is added to params before params is packed,
        // so the bundle carries it. Nothing is added when params is null.
        if (list.size() == 1) {
            Map map = this.params;
            if (map != null) {
                String str = (String) list.get(0);
                MapUtils.put(map, StringDecoder.decode(-492457073612328L), UrlEncoder.encode(str));
            }
        }
        Map extrasMap = this.extras;
        // Each map goes into the bundle only if it is Serializable; a null map fails instanceof
        // and is skipped.
        if (extrasMap instanceof Serializable) {
            bundle.putSerializable(StringDecoder.decode(-492504318252584L), (Serializable) extrasMap);
        }
        Map paramsMap = this.params;
        if (paramsMap instanceof Serializable) {
            bundle.putSerializable(StringDecoder.decode(-492560152827432L), (Serializable) paramsMap);
        }
        Map optionsMap = this.options;
        if (optionsMap instanceof Serializable) {
            bundle.putSerializable(StringDecoder.decode(-492620282369576L), (Serializable) optionsMap);
        }
        // Copies a string already in the bundle under a second key. Bundle.getString gives null
        // when the key is absent, and that null is then stored.
        String string = bundle.getString(StringDecoder.decode(-492689001846312L));
        bundle.putString(StringDecoder.decode(-492740541453864L), string);
        bundle.putBoolean(StringDecoder.decode(-492792081061416L), this.cancelable);
        AllViewsFragment fragment = new AllViewsFragment();
        fragment.setArguments(bundle);
        // The callback and listener are handed to the fragment directly rather than through the
        // arguments bundle.
        fragment.setCallback(this.callback);
        fragment.setListener(this.listener);
        fragment.show(findFragmentActivity.getSupportFragmentManager(), StringDecoder.decode(-492852210603560L));
        return fragment;
    }

    public final ShareDialogBuilder setCallback(Callback2 callback) {
        this.callback = callback;
        return this;
    }

    public final FragmentActivity findFragmentActivity(Context context) {
        Activity activity = ContextUtils.findActivity(context);
        // Uses the context's activity when it is a FragmentActivity. Otherwise it falls back to
        // the static main activity instance, which may be null.
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (fragmentActivity != null) {
            return fragmentActivity;
        }
        MainActivity2 mainActivity2 = MainActivity2.instance;
        return mainActivity2 instanceof FragmentActivity ? mainActivity2 : null;
    }

    public final ShareDialogBuilder addTask(MediaItem mediaItem) {
        // Null or invalid items are ignored; a valid one is queued under its id.
        if (mediaItem != null && mediaItem.isValid()) {
            TaskQueue queue = TaskManager.queue;
            String id = mediaItem.getId();
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.setItem(mediaItem);
            queue.enqueue(id, downloadTask);
        }
        return this;
    }

    public final ShareDialogBuilder applyConfig(ShareConfig shareConfig) {
        // prepare runs before the maps are read, and extras is left unchanged.
        shareConfig.prepare();
        params = shareConfig.getParams();
        options = shareConfig.getOptions();
        return this;
    }
}
