/*
 * Each create call wraps the held Context in a new ContextBundle with no data object.
 */
package app.core;

import android.content.Context;

public final class ServiceFactory {
    public final Context context;

    public ServiceFactory(Context context) {
        this.context = context;
    }

    public final ContextBundle create() {
        return new ContextBundle(context, null);
    }
}
