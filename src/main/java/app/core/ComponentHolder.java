/*
 * Wraps a ServiceProvider so a Session can be fetched later. get delegates to the static resolve,
 * which asks the provider for its session again on every call.
 */
package app.core;

import com.milevik.app.ServiceProvider;

public final class ComponentHolder {

    public final ServiceProvider target;

    public ComponentHolder(ServiceProvider target) {
        this.target = target;
    }

    public static ComponentHolder wrap(ServiceProvider target) {
        return new ComponentHolder(target);
    }

    public static Session resolve(ServiceProvider target) {
        return target.provideSession();
    }

    public Session get() {
        return resolve(target);
    }
}
