/*
 * Subclasses Glide's RequestBuilder so that each chained call returns GlideRequest, keeping the
 * subtype through a fluent chain. GlideRequests.as builds it through the package-private
 * constructor. Most methods forward to the parent and cast its result. addListener and the two
 * load methods call the parent and then return this object, so they assume the parent changes this
 * builder in place.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so GlideRequests in the same package is the one that creates instances.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context){
      super(glide,requestManager,transcodeClass,context);
    }

  @Override
  public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener){
    super.addListener(listener);
    // Ignores the parent's return value and hands back this builder.
    return (GlideRequest) this;
  }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> o){
      // Options are merged into the builder; the cast holds when the parent returns this object or
      // a clone of it.
      return (GlideRequest)super.apply(o);
    }

    public GlideRequest<TranscodeType> cloneRequest(){
      // Named wrapper around the parent's clone(), with its result cast to this type.
      return (GlideRequest)super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> clone(){
      // The copy keeps the runtime class, so the cast holds; cloneRequest gives the same result.
      return (GlideRequest) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
      return (GlideRequest)super.decode(resourceClass);
    }

  @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
      return (GlideRequest)super.diskCacheStrategy(strategy);
    }

  @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
      return (GlideRequest)super.downsample(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
      // The model can be any type that Glide can load, such as a String, File or Uri.
      super.load(model);
      return (GlideRequest)this;
    }

    @Override
    public GlideRequest<TranscodeType> load(String model) {
      // Returns this instance after the parent call, as in load(Object).
      super.load(model);
      return (GlideRequest)this;
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
      return (GlideRequest)super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
      return (GlideRequest)super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
      return (GlideRequest)super.optionalFitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> centerCrop() {
      return (GlideRequest)super.centerCrop();
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
      return (GlideRequest)super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int placeholderId) {
      return (GlideRequest)super.placeholder(placeholderId);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
      return (GlideRequest)super.priority(priority);
    }

    @Override
  public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y y) {
      return (GlideRequest)super.set(option,y);
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key signature) {
      return (GlideRequest)super.signature(signature);
    }

    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
      return (GlideRequest)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean isCacheable) {
      return (GlideRequest)super.skipMemoryCache(isCacheable);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
      return (GlideRequest)super.transform(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
      return (GlideRequest)super.useAnimationPool(isTransformationRequired);
    }
}
