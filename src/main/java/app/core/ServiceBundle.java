/*
 * Holds a ServiceProvider together with the App, Session and Settings it needs, so that a
 * FilterViewModel can be built later. The constructor and create only store the four references.
 * The provider is not called until buildService or createService runs.
 */
package app.core;

import com.milevik.app.App;
import com.milevik.app.FilterViewModel;
import com.milevik.app.ServiceProvider;

public final class ServiceBundle {
    public final ServiceProvider first;
    public final App second;
    public final Session third;
    public final Settings fourth;

    public ServiceBundle(ServiceProvider first, App second, Session third, Settings fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static ServiceBundle create(ServiceProvider first, App second, Session third, Settings fourth) {
        return new ServiceBundle(first, second, third, fourth);
    }

    public static FilterViewModel createService(ServiceProvider first, App second, Session third, Settings fourth) {
        return first.provide(second, third, fourth);
    }

    /**
     * Calls first.provide with the other three stored fields on every call.
     */
    public FilterViewModel buildService() {
        return createService(this.first, this.second, this.third, this.fourth);
    }
}
