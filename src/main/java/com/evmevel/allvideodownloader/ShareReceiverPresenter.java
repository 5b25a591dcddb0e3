package com.evmevel.allvideodownloader;

import android.content.Intent;

/**
 * What ShareReceiverActivity asks of its presenter: route the launching intent, and check a code
 * typed into the prompt.
 */
public interface ShareReceiverPresenter {
    void handleIntent(Intent intent);

    void onCodeEntered(String code);
}
