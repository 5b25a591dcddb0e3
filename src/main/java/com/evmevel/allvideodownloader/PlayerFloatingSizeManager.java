/*
 * Size state for the floating player: a stored size whose listeners hear of changes and resets, a
 * hold counter behind isIdle, callbacks fired on hold, a PendingIntent and the saved opening.
 */
package com.evmevel.allvideodownloader;

import android.app.PendingIntent;

public interface PlayerFloatingSizeManager {
    public interface SizeCallback {
        void onChanged();
    }

    public interface SizeListener {
        void onReset();

        void onSizeChanged(int passedSize);
    }

    void addSizeCallback(SizeCallback sizeCallback1);

    void addSizeListener(SizeListener sizeListener1);

    PendingIntent getPendingIntent();

    int getSize();

    boolean isIdle();

    void removeSizeCallback(SizeCallback sizeCallback1);

    void removeSizeListener(SizeListener sizeListener1);

    void reset();

    void setSize(int i);
    void hold();
    PlayerFloatingSizeOpening getOpening();
    void saveOpening(PlayerFloatingSizeOpening playerFloatingSizeOpening);
}
