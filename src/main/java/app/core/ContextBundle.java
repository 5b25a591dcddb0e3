/*
 * Immutable pair of an Android Context and an arbitrary data object.
 */
package app.core;

import android.content.Context;

public final class ContextBundle {
    public final Context context;
    public final Object data;

    public ContextBundle(Context context, Object data) {
        this.context = context;
        this.data = data;
    }
}
