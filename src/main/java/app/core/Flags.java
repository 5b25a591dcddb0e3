/*
 * Maps a boolean to View visibility: VISIBLE when true, and GONE rather than INVISIBLE when false.
 */
package app.core;

import android.view.View;

public final class Flags {
    public static final Flags INSTANCE = new Flags();

    public final int toVisibility(boolean z) {
        return z ? View.VISIBLE : View.GONE;
    }
}
