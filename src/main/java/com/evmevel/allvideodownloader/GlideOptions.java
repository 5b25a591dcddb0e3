/*
 * Subclasses Glide's RequestOptions so that every chained option call returns GlideOptions instead
 * of the parent type, letting callers keep calling this class's methods in a chain. Each override
 * forwards to the parent and casts the result. The casts rely on the parent returning either this
 * object or a copy made by clone, which keeps the runtime class.
 */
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

public final class GlideOptions extends RequestOptions implements Cloneable{

    @Override
    public GlideOptions placeholder(int placeholderId) {
        return (GlideOptions) super.placeholder(placeholderId);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideOptions set(Option<Y> option, Y y) {
        return ((GlideOptions)super.set(option,y));
    }

    @Override
    public GlideOptions signature(Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean isCacheable) {
        return (GlideOptions) super.skipMemoryCache(isCacheable);
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public GlideOptions useAnimationPool(boolean isTransformationRequired) {
        return (GlideOptions) super.useAnimationPool(isTransformationRequired);
    }

    @Override
    public GlideOptions apply(BaseRequestOptions<?> o) {
        return (GlideOptions)super.apply(o);
    }

    @Override
    public GlideOptions autoClone() {
        // After autoClone, later option calls work on copies instead of this object, so the casts
        // in those calls depend on clone keeping the class.
        return (GlideOptions)super.autoClone();
    }

    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions)super.centerCrop();
    }

    @Override
    public GlideOptions clone() {
        // The copy keeps the runtime class GlideOptions, which the other casts rely on whenever
        // the parent returns a copy.
        return (GlideOptions)super.clone();
    }

    @Override
    public GlideOptions decode(Class<?> resourceClass) {
        return (GlideOptions)super.decode(resourceClass);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions)super.downsample(downsampleStrategy);
    }

    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions)super.fitCenter();
    }

    @Override
    public GlideOptions lock() {
        // lock is forwarded and this object is returned directly, so a locked GlideOptions stays
        // the same instance.
        super.lock();
        return (GlideOptions)this;
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions)super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions)super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions)super.optionalFitCenter();
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions)super.override(width, height);
    }
}
