/*
 * Returns a new PictureInPictureParams.Builder on each call, for callers to configure.
 */
package app.core;

import android.app.PictureInPictureParams;

public abstract class PipParamsFactory {
    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
