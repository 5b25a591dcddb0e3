package com.evmevel.allvideodownloader;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override calls the parent and narrows the return type, so chained calls keep returning
 * GlideOptions without casts at the call site.
 */
public final class GlideOptions extends RequestOptions implements Cloneable{

    @Override
    public GlideOptions U(int placeholderId) {
        return (GlideOptions) super.U(placeholderId);
    }

    @Override
    public GlideOptions W(Priority priority) {
        return (GlideOptions) super.W(priority);
    }

    @Override
    public <Y> GlideOptions b0(Option<Y> option, Y y) {
        return ((GlideOptions)super.b0(option,y));
    }

    @Override
    public GlideOptions c0(Key signature) {
        return (GlideOptions) super.c0(signature);
    }

    @Override
    public GlideOptions d0(float sizeMultiplier) {
        return (GlideOptions) super.d0(sizeMultiplier);
    }

    @Override
    public GlideOptions e0(boolean isCacheable) {
        return (GlideOptions) super.e0(isCacheable);
    }

    @Override
    public GlideOptions f0(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.f0(transformation);
    }

    @Override
    public GlideOptions j0(boolean isTransformationRequired) {
        return (GlideOptions) super.j0(isTransformationRequired);
    }

    @Override
    public GlideOptions a(BaseRequestOptions<?> o) {
        return (GlideOptions)super.a(o);
    }

    @Override
    public GlideOptions b() {
        return (GlideOptions)super.b();
    }

    @Override
    public GlideOptions c() {
        return (GlideOptions)super.c();
    }

    @Override
    public GlideOptions clone() {
        // Relies on Cloneable; the copy is cast back to this type.
        return (GlideOptions)super.clone();
    }

    @Override
    public GlideOptions e(Class<?> resourceClass) {
        return (GlideOptions)super.e(resourceClass);
    }

    @Override
    public GlideOptions f(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions)super.f(diskCacheStrategy);
    }

    @Override
    public GlideOptions g(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions)super.g(downsampleStrategy);
    }

    @Override
    public GlideOptions h() {
        return (GlideOptions)super.h();
    }

    @Override
    public GlideOptions N() {
        // Unlike the other overrides, this returns this instance and ignores the parent's return
        // value.
        super.N();
        return (GlideOptions)this;
    }

    @Override
    public GlideOptions O() {
        return (GlideOptions)super.O();
    }

    @Override
    public GlideOptions P() {
        return (GlideOptions)super.P();
    }

    @Override
    public GlideOptions Q() {
        return (GlideOptions)super.Q();
    }

    @Override
    public GlideOptions T(int width, int height) {
        return (GlideOptions)super.T(width, height);
    }
}
