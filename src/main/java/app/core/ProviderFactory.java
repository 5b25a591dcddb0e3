/*
 * Factory whose create builds a DefaultComponent around the session returned by the inherited
 * createSession.
 */
package app.core;

import android.content.Context;

public class ProviderFactory extends BaseFactory {

    public ProviderFactory(Context c) {
        super(c);
    }

    @Override
    public ComponentProvider create() {
        return new DefaultComponent(createSession());
    }
}
