package com.evmevel.allvideodownloader;

import android.app.Activity;

/**
 * What the filter view asks of its presenter.
 */
public interface SearchFilterPresenter {
    void attach();

    void detach();

    void close();

    void reset();

    void upgrade(Activity activity);

    void apply(int duration, int date, int type, int sort);
}
