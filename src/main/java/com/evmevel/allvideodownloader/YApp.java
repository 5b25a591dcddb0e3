package com.evmevel.allvideodownloader;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The Application: sets the statics the code reads, builds the service graph and the component,
 * then starts the remote-config fetch, the analytics ids and the ad configuration.
 */
public class YApp extends Application {
    public static YApp instance;
    public static Context context;
    public static Context q;
    public static SharedPreferences preferences;
    static MainComponent mainComponent;

    /**
     * The component under every name the code reads it by.
     */
    public static final ComponentHolder component = new ComponentHolder();
    public static final ComponentHolder componentHolder = component;
    public static final ComponentHolder componentProvider = component;
    public static final ComponentHolder companion = component;
    public static final ComponentHolder COMPANION = component;
    public static final ComponentHolder Companion = component;
    public static final ComponentHolder holder = component;

    /**
     * The order is forced: the statics first, then the graph (every provide call needs it, and
     * the component build asks it), then the component, which reads YApp.context.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        q = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ApplicationGraph.provider.initialize(this);
        mainComponent = DaggerMainComponent.builder().setMainModule(new MainModule(this)).build();
        ApplicationGraph.provider.provideRemoteConfig().refresh();
        Analytics.loadIds();
        InterstitialUtils.getInstance().loadConfig(this);
    }

    public static Context getAppContext() {
        return context;
    }

    public static MainComponent getMainComponent() {
        return mainComponent;
    }

    public static final class ComponentHolder {
        public MainComponent get() {
            return mainComponent;
        }

        public MainComponent getMainComponent() {
            return mainComponent;
        }

        public MainComponent getComponent() {
            return mainComponent;
        }

        public MainComponent getAppComponent() {
            return mainComponent;
        }

        public MainComponent getAppObject() {
            return mainComponent;
        }

        public MainComponent getInstance() {
            return mainComponent;
        }

        public MainComponent getProvider() {
            return mainComponent;
        }

        private ComponentHolder() {
        }
    }
}
