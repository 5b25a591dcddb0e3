package app.core;

import android.content.Context;

public final class ServiceFactory {
    public final Context context;

    public ServiceFactory(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new bundle whose data is null.
     */
    public final ItemSession create() {
        return new ContextBundle(context, null);
    }
}
