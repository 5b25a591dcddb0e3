package com.evmevel.allvideodownloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void t(RequestOptions requestOptions) {
        // Other options are wrapped in a new GlideOptions, so the parent always receives a
        // GlideOptions.
        if (requestOptions instanceof GlideOptions) {
            super.t(requestOptions);
        } else {
            super.t(new GlideOptions().a(requestOptions));

        }
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> h(Class<ResourceType> resourceClass) {
        // Every request this manager builds through h is a GlideRequest.
        return new GlideRequest<>(f, this, resourceClass, k);
    }

    @Override
    public GlideRequest<Bitmap> i() {
        return (GlideRequest<Bitmap>) super.i();
    }

    @Override
    public GlideRequest<Drawable> j() {
        return (GlideRequest<Drawable>) super.j();
    }

    @Override
    public GlideRequest<Drawable> o(String url) {
        return (GlideRequest<Drawable>) super.o(url);
    }
}
