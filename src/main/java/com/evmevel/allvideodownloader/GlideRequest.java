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

/**
 * Request builder whose overrides only narrow the return type, so chained calls stay GlideRequest.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package, such as GlideRequests, creates these.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context){
      super(glide,requestManager,transcodeClass,context);
    }

  @Override
  public GlideRequest<TranscodeType> k0(RequestListener<TranscodeType> listener){
    // Returns this instance after the parent call, not the parent's return value.
    super.k0(listener);
    return (GlideRequest) this;
  }

    @Override
    public GlideRequest<TranscodeType> a(BaseRequestOptions<?> o){
      return (GlideRequest)super.a(o);
    }

    public GlideRequest<TranscodeType> cloneRequest(){
      // Named wrapper around the parent's c(), with its result cast to this type.
      return (GlideRequest)super.c();
    }

    @Override
    public GlideRequest<TranscodeType> clone(){
      return (GlideRequest) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> e(Class<?> resourceClass) {
      return (GlideRequest)super.e(resourceClass);
    }

  @Override
    public GlideRequest<TranscodeType> f(DiskCacheStrategy strategy) {
      return (GlideRequest)super.f(strategy);
    }

  @Override
    public GlideRequest<TranscodeType> g(DownsampleStrategy strategy) {
      return (GlideRequest)super.g(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> x0(Object model) {
      // Returns this instance after the parent call, keeping the chain on the same builder.
      super.x0(model);
      return (GlideRequest)this;
    }

    @Override
    public GlideRequest<TranscodeType> y0(String model) {
      // Returns this instance after the parent call, as in x0.
      super.y0(model);
      return (GlideRequest)this;
    }

    @Override
    public GlideRequest<TranscodeType> O() {
      return (GlideRequest)super.O();
    }

    @Override
    public GlideRequest<TranscodeType> P() {
      return (GlideRequest)super.P();
    }

    @Override
    public GlideRequest<TranscodeType> Q() {
      return (GlideRequest)super.Q();
    }

    @Override
    public GlideRequest<TranscodeType> T(int width, int height) {
      return (GlideRequest)super.T(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> U(int placeholderId) {
      return (GlideRequest)super.U(placeholderId);
    }

    @Override
    public GlideRequest<TranscodeType> W(Priority priority) {
      return (GlideRequest)super.W(priority);
    }

    @Override
  public <Y> GlideRequest<TranscodeType> b0(Option<Y> option, Y y) {
      return (GlideRequest)super.b0(option,y);
    }

    @Override
    public GlideRequest<TranscodeType> c0(Key signature) {
      return (GlideRequest)super.c0(signature);
    }

    @Override
    public GlideRequest<TranscodeType> d0(float sizeMultiplier) {
      return (GlideRequest)super.d0(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> e0(boolean isCacheable) {
      return (GlideRequest)super.e0(isCacheable);
    }

    @Override
    public GlideRequest<TranscodeType> f0(Transformation<Bitmap> transformation) {
      return (GlideRequest)super.f0(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> j0(boolean isTransformationRequired) {
      return (GlideRequest)super.j0(isTransformationRequired);
    }
}
