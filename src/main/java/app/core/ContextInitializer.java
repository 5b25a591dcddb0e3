/*
 * Single-method hook that performs setup given an Android Context.
 */
package app.core;

import android.content.Context;

public interface ContextInitializer {
    void initialize(Context ctx);
}
