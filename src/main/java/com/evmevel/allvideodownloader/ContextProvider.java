/*
 * Interface through which callers obtain an Android Context.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
