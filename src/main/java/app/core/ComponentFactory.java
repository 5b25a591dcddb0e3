/*
 * Builds a ContextService from the ApplicationHolder and SettingsProvider given at construction.
 * createService takes the application-wide Context from the holder and a Repository from the
 * provider, then wraps both in a new DefaultContextService on each call.
 */
package app.core;

import android.content.Context;

import com.milevik.app.ContextService;
import com.milevik.app.DefaultContextService;
import com.milevik.app.Repository;

public final class ComponentFactory {

    public final ApplicationHolder host;
    public final SettingsProvider provider;

    public ComponentFactory(ApplicationHolder host, SettingsProvider provider) {
        this.host = host;
        this.provider = provider;
    }

    public final ContextService createService() {
        Context context = host.getContext().getApplicationContext();
        Repository repository = provider.getRepository();
        return new DefaultContextService(context, repository);
    }
}
