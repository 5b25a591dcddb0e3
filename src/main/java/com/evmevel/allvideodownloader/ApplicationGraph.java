/*
 * Lazily builds and caches the app-wide service objects (managers, modules, the HTTP client and
 * the application context) behind one process-wide graph. GraphAccessor.initialize creates the
 * single ApplicationGraph from the application context. Every other accessor method then reads
 * ApplicationGraph.instance, throws NullPointerException if initialize has not run, and delegates
 * to a graph getter. Each instance getter forwards to a holder that builds its object on first
 * request and returns the cached one afterwards. Some holders are static singletons needing
 * nothing from the graph; others keep the graph to read appContext or to reach a shared module, so
 * managers made by the same module share that module instance.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Objects;

import okhttp3.OkHttpClient;

/**
 * The graph holds one reference per holder plus the application context. Its constructor creates
 * no service objects, so nothing is built until a getter is first called.
 */
public final class ApplicationGraph {
    
    /**
     * Holders come in two groups. Some are assigned from a nested class's static instance and so
     * are shared for as long as that class is loaded. Others are created with this and read
     * appContext or other graph getters when they first build.
     */
    private final MainComponentHolder mainComponentHolder;
    private final PlayerFloatingModuleHolder playerFloatingModuleHolder;
    private final NetworkModuleHolder networkModuleHolder;
    private final NetworkConnectionModuleHolder networkConnectionModuleHolder;
    private final OkHttpClientHolder okHttpClientHolder;
    private final ChannelModuleHolder channelModuleHolder;
    private final FileModuleHolder fileModuleHolder;
    private final ScheduleModuleHolder scheduleModuleHolder;
    private final ScheduleVideoModuleHolder scheduleVideoModuleHolder;
    private final SessionModuleHolder sessionModuleHolder;
    /**
     * The context given by initialize. Per-graph holders hand it to their modules, and
     * GraphAccessor.getContext returns it directly without any lazy step.
     */
    public final Context appContext;
    private final AdsNativeManagerHolder adsNativeManagerHolder;
    private final AnalyticsCrashHolder analyticsCrashHolder;
    private final AppRequiredManagerHolder appRequiredManagerHolder;
    private final AutoPlayManagerHolder autoPlayManagerHolder;
    private final ChannelRepositoryHolder channelRepositoryHolder;
    private final ChannelFavoriteManagerHolder channelFavoriteManagerHolder;
    private final ChannelVideoManagerHolder channelVideoManagerHolder;
    private final DeezerManagerHolder deezerManagerHolder;
    private final FileManagerHolder fileManagerHolder;
    private final HashManagerHolder hashManagerHolder;
    private final HistoryManagerHolder historyManagerHolder;
    private final HomeViewPagerHolder homeViewPagerManagerHolder;
    private final MainThreadHolder mainThreadPostHolder;
    private final NetworkManagerHolder networkManagerHolder;
    private final NetworkConnectionManagerHolder networkConnectionManagerHolder;
    private final OnBoardingManagerHolder onBoardingManagerHolder;
    private final PlayerManagerHolder playerManagerHolder;
    private final PlayerFloatingManagerHolder playerFloatingManagerHolder;
    private final PlayerFloatingSizeManagerHolder playerFloatingSizeManagerHolder;
    private final PermissionManagerHolder permissionManagerHolder;
    private final ProductManagerHolder productManagerHolder;
    private final RemoteConfigHolder remoteConfigHolder;
    private final ScheduleManagerHolder scheduleManagerHolder;
    private final ScheduleVideoManagerHolder scheduleVideoManagerHolder;
    private final ScreenManagerHolder screenManagerHolder;
    private final SecurityApkHolder securityApkManagerHolder;
    private final SecurityStringHolder securityStringManagerHolder;
    private final SessionManagerHolder sessionManagerHolder;
    private final SettingsAvailableHolder settingsAvailableManagerHolder;
    private final ShareReceiverManagerHolder shareReceiverManagerHolder;
    private final StoreSplashManagerHolder storeSplashManagerHolder;
    private final StringManagerHolder stringManagerHolder;
    private final ToastManagerHolder toastManagerHolder;
    private final ThemeManagerHolder themeManagerHolder;
    private final TimeManagerHolder timeManagerHolder;
    private final UpdateManagerHolder updateManagerHolder;
    private final VersionManagerHolder versionManagerHolder;
    private final YoutubeBlackApiHolder youtubeBlackApiHolder;
    /**
     * Set by GraphAccessor.initialize and read by every provide and get method of the accessor;
     * while it is null those methods throw NullPointerException. Because the field is public and
     * not final, assigning it replaces the graph that all later accessor calls see. initialize
     * builds a new graph only while this field is null.
     */
    public static ApplicationGraph instance;
    public static boolean updateChecked;
    public static boolean networkReady;
    public static boolean thirdFlag;
    public static boolean fourthFlag;
    /**
     * The single GraphAccessor; its constructor is private, so this is the only instance. Several
     * holders pass it into modules so those modules can reach back into the graph.
     */
    public static final GraphAccessor provider;
    /** The accessor under the name most callers use. */
    public static final GraphAccessor Companion;
    
    static {
        // provider is assigned in the outer class's static initializer, which finishes before the
        // constructor can run. The holders that read provider are first touched in that
        // constructor, so they always find it set.
        provider = new GraphAccessor();
        Companion = provider;
    }
    
    /**
     * Static-singleton holder: its one instance is created when the nested class first
     * initializes, and it caches an AdsNativeManager built by a fresh AdsNativeModule that takes
     * no arguments.
     */
    static final class AdsNativeManagerHolder {
        public static final AdsNativeManagerHolder instance;
        AdsNativeManager adsNativeManager;
        
        static {
            instance = new AdsNativeManagerHolder();
        }
        
        /**
         * Builds the manager on the first call and returns the same object on each later call. If
         * the module ever returned null, the field would stay null and the next call would build
         * again.
         */
        public final AdsNativeManager getAdsNativeManager() {
            if (adsNativeManager == null) {
                adsNativeManager = new AdsNativeModule().createAdsNativeManager();
            }
            return adsNativeManager;
        }
    }
    
    /**
     * Public static-singleton holder. Its package-private constructor means code outside the
     * package cannot make more holders and must go through instance.
     */
    public static final class AnalyticsCrashHolder {
    
        public static String encodedString = Deobfuscator$sources$Release.a(-264966093372532L);
        
        public static final AnalyticsCrashHolder instance;
        
        static {
            instance = new AnalyticsCrashHolder();
        }
        
        AnalyticsCrashManager analyticsCrashManager;
        
        AnalyticsCrashHolder() {
        }
        
        /**
         * The module is created only while the cache is empty, and this holder does not keep it.
         * After the first successful call, AnalyticsCrashModule is never constructed again from
         * here.
         */
        public final AnalyticsCrashManager getAnalyticsCrashManager() {
            if (this.analyticsCrashManager == null) {
                this.analyticsCrashManager = new AnalyticsCrashModule().getAnalyticsCrashManager();
            }
            return this.analyticsCrashManager;
        }
    }
    
    /**
     * Per-graph holder: it keeps the graph so that on first use it can pass graph.appContext to
     * AppRequiredModule. The graph reference is set in the constructor and never changes.
     */
    static final class AppRequiredManagerHolder {
        
        AppRequiredManager appRequiredManager;
        
        final ApplicationGraph graph;
        
        /**
         * appContext is read only at the first build, so the manager is tied to the context the
         * graph held then. For a graph made by initialize, that is the application context.
         */
        public final AppRequiredManager getAppRequiredManager() {
            if (appRequiredManager == null) {
                this.appRequiredManager = new AppRequiredModule(graph.appContext).provideAppRequiredManager();
            }
            return appRequiredManager;
        }
        
        AppRequiredManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Static singleton whose module takes no arguments, so it can build its manager without any
     * graph.
     */
    static final class AutoPlayManagerHolder {
        public static final AutoPlayManagerHolder instance;
        
        AutoPlayManager autoPlayManager;
        
        static {
            instance = new AutoPlayManagerHolder();
        }
        
        /**
         * A new AutoPlayModule is made only while autoPlayManager is null; after the first
         * success, every call returns that one manager.
         */
        public final AutoPlayManager getAutoPlayManager() {
            if (autoPlayManager == null) {
                autoPlayManager = new AutoPlayModule().createAutoPlayManager();
            }
            return autoPlayManager;
        }
    }
    
    /**
     * Per-graph holder that builds the favorites manager from its own ChannelFavoriteModule given
     * the application context. It does not go through the shared ChannelModule used by the
     * repository and video-manager holders.
     */
    static final class ChannelFavoriteManagerHolder {
    
        
        ChannelFavoriteManager channelFavoriteManager;
        
        final ApplicationGraph graph;
        
        /**
         * Example: the first call creates the module and the manager and stores the manager. A
         * second call finds the field set and returns the stored manager without touching
         * ChannelFavoriteModule.
         */
        public final ChannelFavoriteManager getChannelFavoriteManager() {
            if (channelFavoriteManager == null) {
                this.channelFavoriteManager = new ChannelFavoriteModule(graph.appContext).provideFavoriteManager();
            }
            return channelFavoriteManager;
        }
    
        ChannelFavoriteManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Caches one ChannelModule per graph. ChannelRepositoryHolder and ChannelVideoManagerHolder
     * both call graph.getChannelModule, so they get their objects from this same module instance.
     */
    static final class ChannelModuleHolder {
        ChannelModule channelModule;
        
        final ApplicationGraph graph;
        
        /**
         * Unlike the manager holders, this one stores the module itself, built from appContext,
         * and hands it out on every call instead of using it once.
         */
        public final ChannelModule getChannelModule() {
            if (channelModule == null) {
                channelModule = new ChannelModule(graph.appContext);
            }
            return channelModule;
        }
        
        ChannelModuleHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Gets the repository from the graph's shared ChannelModule rather than making a module of its
     * own.
     */
    static final class ChannelRepositoryHolder {
        ChannelRepository channelRepository;
        
        final ApplicationGraph graph;
        
        /**
         * The first call here also builds the ChannelModule through the graph if nothing has asked
         * for it yet. The repository is then cached here, while the module stays cached in
         * ChannelModuleHolder.
         */
        public final ChannelRepository getChannelRepository() {
            if (channelRepository == null) {
                channelRepository = graph.getChannelModule().provideChannelRepository();
            }
            return channelRepository;
        }
        
        ChannelRepositoryHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Second consumer of the shared ChannelModule; its manager and the channel repository come
     * from the same module object.
     */
    static final class ChannelVideoManagerHolder {
        ChannelVideoManager channelVideoManager;
        
        final ApplicationGraph graph;
        
        /**
         * The order of first calls between this and getChannelRepository does not matter:
         * whichever runs first makes the module, and the other reuses it.
         */
        public final ChannelVideoManager getChannelVideoManager() {
            if (channelVideoManager == null) {
                channelVideoManager = graph.getChannelModule().provideChannelVideoManager();
            }
            return channelVideoManager;
        }
    
        ChannelVideoManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Static singleton; DeezerModule takes no arguments, so no context or graph is needed.
     */
    static final class DeezerManagerHolder {
        public static final DeezerManagerHolder instance;
        
        DeezerManager deezerManager;
        
        static {
            instance = new DeezerManagerHolder();
        }
        
        public final DeezerManager getDeezerManager() {
            if (deezerManager == null) {
                deezerManager = new DeezerModule().provideDeezerManager();
            }
            return deezerManager;
        }
    }
    
    /**
     * Builds the FileManager from the graph's cached FileModule instead of a module of its own.
     */
    static final class FileManagerHolder {
        FileManager fileManager;
        
        final ApplicationGraph graph;
        
        /**
         * The first call chains through graph.getFileModule, which builds FileModule from
         * appContext if needed, then asks it to create the manager. The result is cached here, and
         * the module stays cached in FileModuleHolder.
         */
        public final FileManager getFileManager() {
            if (fileManager == null) {
                fileManager = graph.getFileModule().createFileManager();
            }
            return fileManager;
        }
        
        FileManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Caches the FileModule for the graph. Inside this class, FileManagerHolder reaches it through
     * graph.getFileModule, and outside callers get the same module from the graph's public getter.
     */
    static final class FileModuleHolder {
        FileModule fileModule;
        
        final ApplicationGraph graph;
        
        public final FileModule getFileModule() {
            if (fileModule == null) {
                fileModule = new FileModule(graph.appContext);
            }
            return fileModule;
        }
        
        FileModuleHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Static singleton; HashModule takes no arguments.
     */
    static final class HashManagerHolder {
        HashManager hashManager;
        
        public static final HashManagerHolder instance;
        
        static {
            instance = new HashManagerHolder();
        }
        
        public final HashManager getHashManager() {
            if (hashManager == null) {
                hashManager = new HashModule().createHashManager();
            }
            return hashManager;
        }
    }
    
    /**
     * Per-graph holder; HistoryModule receives appContext at the moment the manager is first
     * built.
     */
    static final class HistoryManagerHolder {
        HistoryManager historyManager;
        
        final ApplicationGraph graph;
        
        public final HistoryManager getHistoryManager() {
            if (historyManager == null) {
                historyManager = new HistoryModule(graph.appContext).createHistoryManager();
            }
            return historyManager;
        }
        
        HistoryManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Static singleton that caches and returns the concrete HomeViewPagerManagerImpl type.
     */
    static final class HomeViewPagerHolder {
        public static final HomeViewPagerHolder instance;
        
        HomeViewPagerManagerImpl homeViewPagerManager;
        
        static {
            instance = new HomeViewPagerHolder();
        }
        
        public final HomeViewPagerManagerImpl getHomeViewPagerManager() {
            if (homeViewPagerManager == null) {
                homeViewPagerManager = new HomeViewPagerModule().createManager();
            }
            return homeViewPagerManager;
        }
    }
    
    /**
     * Static singleton whose cache is filled from YApp.component rather than from a module in this
     * class.
     */
    static final class MainComponentHolder {
        
        public static final MainComponentHolder instance;
        
        MainComponent mainComponent;
        
        static {
            instance = new MainComponentHolder();
        }
        
        /**
         * YApp.component is read only while the cache is empty. If it is null then, the
         * dereference throws NullPointerException and nothing is stored, so the next call tries
         * again. Once the component is cached, later changes to YApp.component are not seen here.
         */
        public final MainComponent getMainComponent() {
            if (mainComponent == null) {
                mainComponent = YApp.component.getMainComponent();
            }
            return mainComponent;
        }
    }
    
    /**
     * Static singleton holding the MainThreadPost. GraphAccessor.getMainThreadPost returns this
     * same cached object.
     */
    static final class MainThreadHolder {
        public static final MainThreadHolder instance;
    
        MainThreadPost mainThreadPost;
        
        static {
            instance = new MainThreadHolder();
        }
        
        public final MainThreadPost getMainThreadPost() {
            if (mainThreadPost == null) {
                mainThreadPost = new MainThreadModule().providePost();
            }
            return mainThreadPost;
        }
    }
    
    /**
     * Per-graph holder that asks the graph's cached NetworkConnectionModule for its connection
     * manager.
     */
    static final class NetworkConnectionManagerHolder {
        NetworkConnectionManager networkConnectionManager;
        
        final ApplicationGraph graph;
        
        /**
         * The first call builds the NetworkConnectionModule if needed, and that module is
         * constructed with the global accessor. The accessor's getConnectionManager in turn leads
         * back to this method.
         */
        public final NetworkConnectionManager getNetworkConnectionManager() {
            if (networkConnectionManager == null) {
                networkConnectionManager = graph.getNetworkConnectionModule().getConnectionManager();
            }
            return networkConnectionManager;
        }
    
        NetworkConnectionManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Static singleton caching the NetworkConnectionModule. It needs no graph reference because it
     * passes the global provider instead.
     */
    static final class NetworkConnectionModuleHolder {
        NetworkConnectionModule networkConnectionModule;
    
        public static final NetworkConnectionModuleHolder instance;
    
        static {
            instance = new NetworkConnectionModuleHolder();
        }
    
        /**
         * The same accessor object fills both constructor arguments. It finds the graph through
         * ApplicationGraph.instance on each call, so the module reaches the graph indirectly
         * rather than holding it.
         */
        public final NetworkConnectionModule getNetworkConnectionModule() {
            if (networkConnectionModule == null) {
                GraphAccessor accessor = ApplicationGraph.provider;
                networkConnectionModule = new NetworkConnectionModule(accessor, accessor);
            }
            return networkConnectionModule;
        }
        
    }
    
    /**
     * Per-graph holder taking its NetworkManager from the shared NetworkModule, which also
     * supplies the OkHttpClient.
     */
    static final class NetworkManagerHolder {
        NetworkManager networkManager;
        final ApplicationGraph graph;
        
        /**
         * This holder and OkHttpClientHolder both go through graph.getNetworkModule, so the
         * manager and the client come from one NetworkModule instance.
         */
        public final NetworkManager getNetworkManager() {
            if (networkManager == null) {
                networkManager = graph.getNetworkModule().getNetworkManager();
            }
            return networkManager;
        }
    
        NetworkManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Static singleton caching the NetworkModule, which is built with no arguments.
     */
    static final class NetworkModuleHolder {
        public static final NetworkModuleHolder instance;
        NetworkModule networkModule;
        
        static {
            instance = new NetworkModuleHolder();
        }
        
        public final NetworkModule getNetworkModule() {
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            return networkModule;
        }
    }
    
    /**
     * Per-graph holder for the OkHttpClient. It asks the shared NetworkModule for the client once
     * and reuses it, so every caller of getOkHttpClient gets the same client object.
     */
    static final class OkHttpClientHolder {
        final ApplicationGraph graph;
        OkHttpClient okHttpClient;
        
        /**
         * Example: getNetworkManager followed by getOkHttpClient builds NetworkModule once, during
         * the first call. The second call only runs getClient on the already cached module.
         */
        public final OkHttpClient getOkHttpClient() {
            if (okHttpClient == null) {
                okHttpClient = graph.getNetworkModule().getClient();
            }
            return okHttpClient;
        }
    
        OkHttpClientHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Per-graph holder; the onboarding module receives appContext at first build.
     */
    static final class OnBoardingManagerHolder {
        OnBoardingManager onBoardingManager;
        
        final ApplicationGraph graph;
        
        public final OnBoardingManager getOnBoardingManager() {
            if (onBoardingManager == null) {
                onBoardingManager = new OnBoardingModule(graph.appContext).createManager();
            }
            return onBoardingManager;
        }
    
        OnBoardingManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Per-graph holder; PermissionModule is made with appContext only when the manager is first
     * needed.
     */
    static final class PermissionManagerHolder {
        
        PermissionManager permissionManager;
        
        final ApplicationGraph graph;
        
        public final PermissionManager getPermissionManager() {
            if (permissionManager == null) {
                permissionManager = new PermissionModule(graph.appContext).createManager();
            }
            return permissionManager;
        }
    
        PermissionManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Per-graph holder drawing from the shared PlayerFloatingModule, which also supplies the size
     * manager.
     */
    static final class PlayerFloatingManagerHolder {
        PlayerFloatingManager playerFloatingManager;
        
        final ApplicationGraph graph;
        
        /**
         * This holder and PlayerFloatingSizeManagerHolder both call graph.getPlayerFloatingModule,
         * so the floating manager and the size manager come from the same module.
         */
        public final PlayerFloatingManager getPlayerFloatingManager() {
            if (playerFloatingManager == null) {
                playerFloatingManager = graph.getPlayerFloatingModule().createFloatingManager();
            }
            return playerFloatingManager;
        }
    
        PlayerFloatingManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Caches one PlayerFloatingModule per graph, built from appContext, and keeps it so the
     * floating manager and the size manager share it.
     */
    static final class PlayerFloatingModuleHolder {
        
        PlayerFloatingModule playerFloatingModule;
        
        final ApplicationGraph graph;
        
        public final PlayerFloatingModule getPlayerFloatingModule() {
            if (playerFloatingModule == null) {
                playerFloatingModule = new PlayerFloatingModule(graph.appContext);
            }
            return playerFloatingModule;
        }
    
        PlayerFloatingModuleHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Second consumer of the shared PlayerFloatingModule. It caches its size manager separately
     * from the floating manager.
     */
    static final class PlayerFloatingSizeManagerHolder {
    
        PlayerFloatingSizeManager playerFloatingSizeManager;
    
        final ApplicationGraph graph;
    
        public final PlayerFloatingSizeManager getPlayerFloatingSizeManager() {
            if (playerFloatingSizeManager == null) {
                playerFloatingSizeManager = graph.getPlayerFloatingModule().createSizeManager();
            }
            return playerFloatingSizeManager;
        }
    
        PlayerFloatingSizeManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Per-graph holder whose PlayerManager comes from the main component instead of a module, so
     * its first call also fills MainComponentHolder's cache.
     */
    static final class PlayerManagerHolder {
        PlayerManager playerManager;
        
        final ApplicationGraph graph;
        
        /**
         * First-call path: graph.getMainComponent, then MainComponentHolder reads YApp.component
         * if needed, then getPlayerManager on that component. If any step throws, the assignment
         * never happens and the cache stays empty.
         */
        public final PlayerManager getPlayerManager() {
            if (playerManager == null) {
                playerManager = graph.getMainComponent().getPlayerManager();
            }
            return playerManager;
        }
        
        PlayerManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Static singleton; ProductModule takes no arguments.
     */
    static final class ProductManagerHolder {
        public static final ProductManagerHolder instance;
    
        static {
            instance = new ProductManagerHolder();
        }
        
        ProductManager productManager;
        
        public final ProductManager getProductManager() {
            if (productManager == null) {
                productManager = new ProductModule().createProductManager();
            }
            return productManager;
        }
    }
    
    /**
     * Static singleton with a public cache field. Code that assigns remoteConfig replaces what
     * getRemoteConfig returns, and assigning null makes the next call build a new RemoteConfig.
     */
    static final class RemoteConfigHolder {
        public static final RemoteConfigHolder instance;
    
        static {
            instance = new RemoteConfigHolder();
        }
        
        public RemoteConfig remoteConfig;
        
        public final RemoteConfig getRemoteConfig() {
            if (remoteConfig == null) {
                remoteConfig = new RemoteConfigModule().provideRemoteConfig();
            }
            return remoteConfig;
        }
    }
    
    /**
     * Per-graph holder drawing its manager from the shared ScheduleModule.
     */
    static final class ScheduleManagerHolder {
        ScheduleManager scheduleManager;
        
        final ApplicationGraph graph;
        
        public final ScheduleManager getScheduleManager() {
            if (scheduleManager == null) {
                scheduleManager = graph.getScheduleModule().getScheduleManager();
            }
            return scheduleManager;
        }
        
        ScheduleManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Caches one ScheduleModule per graph, built from appContext and kept for reuse.
     */
    static final class ScheduleModuleHolder {
        ScheduleModule scheduleModule;
        
        final ApplicationGraph graph;
        
        public final ScheduleModule getScheduleModule() {
            if (scheduleModule == null) {
                scheduleModule = new ScheduleModule(graph.appContext);
            }
            return scheduleModule;
        }
        
        ScheduleModuleHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Per-graph holder drawing its manager from the shared ScheduleVideoModule, a separate module
     * from ScheduleModule.
     */
    static final class ScheduleVideoManagerHolder {
        ScheduleVideoManager scheduleVideoManager;
        
        final ApplicationGraph graph;
        
        public final ScheduleVideoManager getScheduleVideoManager() {
            if (scheduleVideoManager == null) {
                scheduleVideoManager = graph.getScheduleVideoModule().createManager();
            }
            return scheduleVideoManager;
        }
        
        ScheduleVideoManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Caches one ScheduleVideoModule per graph, built from appContext and kept for reuse.
     */
    static final class ScheduleVideoModuleHolder {
        ScheduleVideoModule scheduleVideoModule;
        
        final ApplicationGraph graph;
        
        public final ScheduleVideoModule getScheduleVideoModule() {
            if (scheduleVideoModule == null) {
                scheduleVideoModule = new ScheduleVideoModule(graph.appContext);
            }
            return scheduleVideoModule;
        }
        
        ScheduleVideoModuleHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Per-graph holder; ScreenModule gets appContext and is not kept by this holder once the
     * manager is made.
     */
    static final class ScreenManagerHolder {
        ScreenManager screenManager;
        
        final ApplicationGraph graph;
        
        public final ScreenManager getScreenManager() {
            if (screenManager == null) {
                screenManager = new ScreenModule(graph.appContext).createScreenManager();
            }
            return screenManager;
        }
        
        ScreenManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Static singleton; SecurityApkModule takes no arguments.
     */
    static final class SecurityApkHolder {
        public static final SecurityApkHolder instance;
    
        static {
            instance = new SecurityApkHolder();
        }
        
        SecurityApkManager securityApkManager;
        
        public final SecurityApkManager getSecurityApkManager() {
            if (securityApkManager == null) {
                securityApkManager = new SecurityApkModule().provideSecurityApkManager();
            }
            return securityApkManager;
        }
    }
    
    /**
     * Static singleton; SecurityStringModule takes no arguments.
     */
    static final class SecurityStringHolder {
        public static final SecurityStringHolder instance;
    
        static {
            instance = new SecurityStringHolder();
        }
        
        SecurityStringManager securityStringManager;
        
        public final SecurityStringManager getSecurityStringManager() {
            if (securityStringManager == null) {
                securityStringManager = new SecurityStringModule().provideSecurityStringManager();
            }
            return securityStringManager;
        }
    }
    
    /**
     * Per-graph holder whose manager comes from the shared SessionModule.
     */
    static final class SessionManagerHolder {
        SessionManager sessionManager;
        
        final ApplicationGraph graph;
        
        /**
         * The first call builds SessionModule through the graph if needed, then asks it to create
         * the manager, which is cached here.
         */
        public final SessionManager getSessionManager() {
            if (sessionManager == null) {
                sessionManager = graph.getSessionModule().createSessionManager();
            }
            return sessionManager;
        }
        
        SessionManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Static singleton caching the SessionModule, which is built with the global accessor in both
     * constructor arguments.
     */
    static final class SessionModuleHolder {
        public static final SessionModuleHolder instance;
        
        SessionModule sessionModule;
    
        static {
            instance = new SessionModuleHolder();
        }
    
        public final SessionModule getSessionModule() {
            if (sessionModule == null) {
                GraphAccessor accessor = ApplicationGraph.provider;
                sessionModule = new SessionModule(accessor, accessor);
            }
            return sessionModule;
        }
    }
    
    /**
     * Static singleton; SettingsAvailableModule takes no arguments.
     */
    static final class SettingsAvailableHolder {
        public static final SettingsAvailableHolder instance;
    
        static {
            instance = new SettingsAvailableHolder();
        }
        
        SettingsAvailableManager settingsAvailableManager;
        
        public final SettingsAvailableManager getSettingsAvailableManager() {
            if (settingsAvailableManager == null) {
                settingsAvailableManager = new SettingsAvailableModule().provideSettingsAvailableManager();
            }
            return settingsAvailableManager;
        }
    }
    
    /**
     * Static singleton; ShareReceiverModule takes no arguments.
     */
    static final class ShareReceiverManagerHolder {
        public static final ShareReceiverManagerHolder instance;
    
        static {
            instance = new ShareReceiverManagerHolder();
        }
        
        ShareReceiverManager shareReceiverManager;
        
        public final ShareReceiverManager getShareReceiverManager() {
            if (shareReceiverManager == null) {
                shareReceiverManager = new ShareReceiverModule().provideShareReceiverManager();
            }
            return shareReceiverManager;
        }
    }
    
    /**
     * Per-graph holder; StoreSplashModule receives appContext at first build.
     */
    static final class StoreSplashManagerHolder {
        StoreSplashManager storeSplashManager;
    
        final ApplicationGraph graph;
    
        public final StoreSplashManager getStoreSplashManager() {
            if (storeSplashManager == null) {
                storeSplashManager = new StoreSplashModule(graph.appContext).createManager();
            }
            return storeSplashManager;
        }
    
        StoreSplashManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Static singleton whose module receives the global accessor as its single argument.
     */
    static final class StringManagerHolder {
        public static final StringManagerHolder instance;
    
        static {
            instance = new StringManagerHolder();
        }
        
        StringManager stringManager;
        
        public final StringManager getStringManager() {
            if (stringManager == null) {
                stringManager = new StringModule(ApplicationGraph.provider).createStringManager();
            }
            return stringManager;
        }
    }
    
    /**
     * Per-graph holder; ThemeModule receives appContext at first build.
     */
    static final class ThemeManagerHolder {
    
        ThemeManager themeManager;
        
        final ApplicationGraph graph;
        
        public final ThemeManager getThemeManager() {
            if (themeManager == null) {
                themeManager = new ThemeModule(graph.appContext).provideThemeManager();
            }
            return themeManager;
        }
        
        ThemeManagerHolder(ApplicationGraph graph) {
            super();
            this.graph = graph;
        }
    }
    
    /**
     * Static singleton. The static block assigns instance before the field's declaration further
     * down, which Java allows because the block only assigns it by simple name and never reads it.
     */
    static final class TimeManagerHolder {
    
        TimeManager timeManager;
        
        static {
            instance = new TimeManagerHolder();
        }
        
        public final TimeManager getTimeManager() {
            if (timeManager == null) {
                timeManager = new TimeModule().createTimeManager();
            }
            return timeManager;
        }
        
        public static final TimeManagerHolder instance;
    }
    
    /**
     * Public static singleton. Its cache field is static and public, so it belongs to the class
     * rather than to the holder object, and outside code can read or replace it directly.
     */
    public static final class ToastManagerHolder {
        public static ToastManager toastManager;
        
        public static final ToastManagerHolder instance;
    
        ToastManagerHolder() {
        }
    
        static {
            instance = new ToastManagerHolder();
        }
        
        /**
         * When the cache is empty, a ToastModule is made with the global accessor in both
         * arguments. Assigning null to toastManager anywhere makes the next call build a new one.
         */
        public final ToastManager getToastManager() {
            if (toastManager == null) {
                GraphAccessor accessor = ApplicationGraph.provider;
                toastManager = new ToastModule(accessor, accessor).provideToastManager();
            }
            return toastManager;
        }
    }
    
    /**
     * Static singleton whose UpdateModule receives the global accessor in both arguments.
     */
    static final class UpdateManagerHolder {
        public static final UpdateManagerHolder instance;
    
        static {
            instance = new UpdateManagerHolder();
        }
        
        UpdateManager updateManager;
        
        public final UpdateManager getUpdateManager() {
            if (updateManager == null) {
                GraphAccessor accessor = ApplicationGraph.provider;
                updateManager = new UpdateModule(accessor, accessor).provideUpdateManager();
            }
            return updateManager;
        }
    }
    
    /**
     * Static singleton whose VersionModule receives the global accessor as its single argument.
     */
    static final class VersionManagerHolder {
        public static final VersionManagerHolder instance;
    
        static {
            instance = new VersionManagerHolder();
        }
        
        VersionManager versionManager;
        
        public final VersionManager getVersionManager() {
            if (versionManager == null) {
                versionManager = new VersionModule(ApplicationGraph.provider).provideVersionManager();
            }
            return versionManager;
        }
    }
    
    /**
     * Static singleton; YoutubeBlackApiModule takes no arguments.
     */
    static final class YoutubeBlackApiHolder {
        public static final YoutubeBlackApiHolder instance;
    
        static {
            instance = new YoutubeBlackApiHolder();
        }
        
        YoutubeBlackApi youtubeBlackApi;
        
        public final YoutubeBlackApi getYoutubeBlackApi() {
            if (youtubeBlackApi == null) {
                youtubeBlackApi = new YoutubeBlackApiModule().provideApi();
            }
            return youtubeBlackApi;
        }
    }
    
    // Empty singletons that are only touched while the graph is built.
    static final class FirstEmptyHolder {
        public static final FirstEmptyHolder instance = new FirstEmptyHolder();
    }
    
    static final class SecondEmptyHolder {
        public static final SecondEmptyHolder instance = new SecondEmptyHolder();
    }
    
    static final class ThirdEmptyHolder {
        public static final ThirdEmptyHolder instance = new ThirdEmptyHolder();
    }
    
    static final class FourthEmptyHolder {
        public static final FourthEmptyHolder instance = new FourthEmptyHolder();
    }
    
    static final class FifthEmptyHolder {
        public static final FifthEmptyHolder instance = new FifthEmptyHolder();
    }
    
    static final class SixthEmptyHolder {
        public static final SixthEmptyHolder instance = new SixthEmptyHolder();
    }
    
    static final class SeventhEmptyHolder {
        public static final SeventhEmptyHolder instance = new SeventhEmptyHolder();
    }
    
    /**
     * The instance getters from here to the constructor add no logic. Each forwards to its holder,
     * which decides whether to build a new object or return the cached one.
     */
    public final SecurityApkManager getSecurityApkManager() {
        return this.securityApkManagerHolder.getSecurityApkManager();
    }
    
    public final SecurityStringManager getSecurityStringManager() {
        return this.securityStringManagerHolder.getSecurityStringManager();
    }
    
    public final SessionManager getSessionManager() {
        return this.sessionManagerHolder.getSessionManager();
    }
    
    public final SessionModule getSessionModule() {
        return this.sessionModuleHolder.getSessionModule();
    }
    
    public final AdsNativeManager getAdsNativeManager() {
        return this.adsNativeManagerHolder.getAdsNativeManager();
    }
    
    public final SettingsAvailableManager getSettingsAvailableManager() {
        return this.settingsAvailableManagerHolder.getSettingsAvailableManager();
    }
    
    public final AnalyticsCrashManager getAnalyticsCrashManager() {
        return this.analyticsCrashHolder.getAnalyticsCrashManager();
    }
    
    public final ShareReceiverManager getShareReceiverManager() {
        return this.shareReceiverManagerHolder.getShareReceiverManager();
    }
    
    public final MainComponent getMainComponent() {
        return this.mainComponentHolder.getMainComponent();
    }
    
    public final StoreSplashManager getStoreSplashManager() {
        return this.storeSplashManagerHolder.getStoreSplashManager();
    }
    
    public final AppRequiredManager getAppRequiredManager() {
        return this.appRequiredManagerHolder.getAppRequiredManager();
    }
    
    public final StringManager getStringManager() {
        return this.stringManagerHolder.getStringManager();
    }
    
    public final ThemeManager getThemeManager() {
        return this.themeManagerHolder.getThemeManager();
    }
    
    public final AutoPlayManager getAutoPlayManager() {
        return this.autoPlayManagerHolder.getAutoPlayManager();
    }
    
    public final TimeManager getTimeManager() {
        return this.timeManagerHolder.getTimeManager();
    }
    
    public final ChannelFavoriteManager getChannelFavoriteManager() {
        return this.channelFavoriteManagerHolder.getChannelFavoriteManager();
    }
    
    public final ToastManager getToastManager() {
        return this.toastManagerHolder.getToastManager();
    }
    
    /**
     * Returns the same ChannelModule instance that the repository and video-manager holders build
     * from.
     */
    public final ChannelModule getChannelModule() {
        return this.channelModuleHolder.getChannelModule();
    }
    
    public final UpdateManager getUpdateManager() {
        return this.updateManagerHolder.getUpdateManager();
    }
    
    /**
     * On the first call this may also create the ChannelModule; afterwards the module and the
     * repository are each cached in their own holders.
     */
    public final ChannelRepository getChannelRepository() {
        return this.channelRepositoryHolder.getChannelRepository();
    }
    
    public final ChannelVideoManager getChannelVideoManager() {
        return this.channelVideoManagerHolder.getChannelVideoManager();
    }
    
    public final VersionManager getVersionManager() {
        return this.versionManagerHolder.getVersionManager();
    }
    
    public final DeezerManager getDeezerManager() {
        return this.deezerManagerHolder.getDeezerManager();
    }
    
    public final YoutubeBlackApi getYoutubeBlackApi() {
        return this.youtubeBlackApiHolder.getYoutubeBlackApi();
    }
    
    /**
     * The first call may build FileModule too; afterwards both the module and the manager are
     * cached.
     */
    public final FileManager getFileManager() {
        return this.fileManagerHolder.getFileManager();
    }
    
    public final FileModule getFileModule() {
        return this.fileModuleHolder.getFileModule();
    }
    
    public final HashManager getHashManager() {
        return this.hashManagerHolder.getHashManager();
    }
    
    public final HistoryManager getHistoryManager() {
        return this.historyManagerHolder.getHistoryManager();
    }
    
    public final HomeViewPagerManagerImpl getHomeViewPagerManager() {
        return this.homeViewPagerManagerHolder.getHomeViewPagerManager();
    }
    
    public final MainThreadPost getMainThreadPost() {
        return this.mainThreadPostHolder.getMainThreadPost();
    }
    
    public final NetworkConnectionManager getNetworkConnectionManager() {
        return this.networkConnectionManagerHolder.getNetworkConnectionManager();
    }
    
    public final NetworkConnectionModule getNetworkConnectionModule() {
        return this.networkConnectionModuleHolder.getNetworkConnectionModule();
    }
    
    public final NetworkManager getNetworkManager() {
        return this.networkManagerHolder.getNetworkManager();
    }
    
    /**
     * Returns the module shared by the network-manager and HTTP-client holders.
     */
    public final NetworkModule getNetworkModule() {
        return this.networkModuleHolder.getNetworkModule();
    }
    
    /**
     * Once built, the same client is returned on every call, because the holder caches the first
     * result of NetworkModule.getClient.
     */
    public final OkHttpClient getOkHttpClient() {
        return this.okHttpClientHolder.getOkHttpClient();
    }
    
    public final OnBoardingManager getOnBoardingManager() {
        return this.onBoardingManagerHolder.getOnBoardingManager();
    }
    
    public final PermissionManager getPermissionManager() {
        return this.permissionManagerHolder.getPermissionManager();
    }
    
    public final PlayerFloatingManager getPlayerFloatingManager() {
        return this.playerFloatingManagerHolder.getPlayerFloatingManager();
    }
    
    public final PlayerFloatingModule getPlayerFloatingModule() {
        return this.playerFloatingModuleHolder.getPlayerFloatingModule();
    }
    
    public final PlayerFloatingSizeManager getPlayerFloatingSizeManager() {
        return this.playerFloatingSizeManagerHolder.getPlayerFloatingSizeManager();
    }
    
    /**
     * Delegates to a holder whose path ends in YApp.component, so the first call depends on that
     * component being available.
     */
    public final PlayerManager getPlayerManager() {
        return this.playerManagerHolder.getPlayerManager();
    }
    
    public final ProductManager getProductManager() {
        return this.productManagerHolder.getProductManager();
    }
    
    /**
     * Returns whatever is in RemoteConfigHolder's public field, building a RemoteConfig only if
     * that field is null.
     */
    public final RemoteConfig getRemoteConfig() {
        return this.remoteConfigHolder.getRemoteConfig();
    }
    
    public final ScheduleManager getScheduleManager() {
        return this.scheduleManagerHolder.getScheduleManager();
    }
    
    public final ScheduleModule getScheduleModule() {
        return this.scheduleModuleHolder.getScheduleModule();
    }
    
    public final ScheduleVideoManager getScheduleVideoManager() {
        return this.scheduleVideoManagerHolder.getScheduleVideoManager();
    }
    
    public final ScheduleVideoModule getScheduleVideoModule() {
        return this.scheduleVideoModuleHolder.getScheduleVideoModule();
    }
    
    public final ScreenManager getScreenManager() {
        return this.screenManagerHolder.getScreenManager();
    }
    
    /**
     * Private: within this class only GraphAccessor.initialize calls it. Each field is either a
     * static holder instance or a new holder given this. Holders only store this here and use it
     * later when a getter runs, so handing it out before construction finishes triggers no builds.
     */
    private ApplicationGraph(Context context) {
        // appContext is assigned first, but no holder reads it until a getter is called, so the
        // order of the assignments below does not change what gets built.
        this.appContext = context;
        // Reading a nested class's static instance field runs that class's static initializer on
        // first use, so static holders come into being when the first graph is built.
        this.mainComponentHolder = MainComponentHolder.instance;
        // A new holder per graph, given this so it can read appContext later.
        this.playerFloatingModuleHolder = new PlayerFloatingModuleHolder(this);
        this.networkModuleHolder = NetworkModuleHolder.instance;
        this.networkConnectionModuleHolder = NetworkConnectionModuleHolder.instance;
        this.okHttpClientHolder = new OkHttpClientHolder(this);
        this.channelModuleHolder = new ChannelModuleHolder(this);
        this.fileModuleHolder = new FileModuleHolder(this);
        this.scheduleModuleHolder = new ScheduleModuleHolder(this);
        this.scheduleVideoModuleHolder = new ScheduleVideoModuleHolder(this);
        this.sessionModuleHolder = SessionModuleHolder.instance;
        this.adsNativeManagerHolder = AdsNativeManagerHolder.instance;
        this.analyticsCrashHolder = AnalyticsCrashHolder.instance;
        FirstEmptyHolder firstEmptyHolder = FirstEmptyHolder.instance;
        this.appRequiredManagerHolder = new AppRequiredManagerHolder(this);
        this.autoPlayManagerHolder = AutoPlayManagerHolder.instance;
        this.channelRepositoryHolder = new ChannelRepositoryHolder(this);
        this.channelFavoriteManagerHolder = new ChannelFavoriteManagerHolder(this);
        this.channelVideoManagerHolder = new ChannelVideoManagerHolder(this);
        this.deezerManagerHolder = DeezerManagerHolder.instance;
        this.fileManagerHolder = new FileManagerHolder(this);
        SecondEmptyHolder secondEmptyHolder = SecondEmptyHolder.instance;
        ThirdEmptyHolder thirdEmptyHolder = ThirdEmptyHolder.instance;
        this.hashManagerHolder = HashManagerHolder.instance;
        this.historyManagerHolder = new HistoryManagerHolder(this);
        this.homeViewPagerManagerHolder = HomeViewPagerHolder.instance;
        this.mainThreadPostHolder = MainThreadHolder.instance;
        this.networkManagerHolder = new NetworkManagerHolder(this);
        this.networkConnectionManagerHolder = new NetworkConnectionManagerHolder(this);
        this.onBoardingManagerHolder = new OnBoardingManagerHolder(this);
        this.playerManagerHolder = new PlayerManagerHolder(this);
        this.playerFloatingManagerHolder = new PlayerFloatingManagerHolder(this);
        this.playerFloatingSizeManagerHolder = new PlayerFloatingSizeManagerHolder(this);
        this.permissionManagerHolder = new PermissionManagerHolder(this);
        this.productManagerHolder = ProductManagerHolder.instance;
        FourthEmptyHolder fourthEmptyHolder = FourthEmptyHolder.instance;
        this.remoteConfigHolder = RemoteConfigHolder.instance;
        this.scheduleManagerHolder = new ScheduleManagerHolder(this);
        this.scheduleVideoManagerHolder = new ScheduleVideoManagerHolder(this);
        this.screenManagerHolder = new ScreenManagerHolder(this);
        FifthEmptyHolder fifthEmptyHolder = FifthEmptyHolder.instance;
        this.securityApkManagerHolder = SecurityApkHolder.instance;
        this.securityStringManagerHolder = SecurityStringHolder.instance;
        this.sessionManagerHolder = new SessionManagerHolder(this);
        this.settingsAvailableManagerHolder = SettingsAvailableHolder.instance;
        this.shareReceiverManagerHolder = ShareReceiverManagerHolder.instance;
        this.storeSplashManagerHolder = new StoreSplashManagerHolder(this);
        this.stringManagerHolder = StringManagerHolder.instance;
        this.toastManagerHolder = ToastManagerHolder.instance;
        this.themeManagerHolder = new ThemeManagerHolder(this);
        this.timeManagerHolder = TimeManagerHolder.instance;
        this.updateManagerHolder = UpdateManagerHolder.instance;
        SixthEmptyHolder sixthEmptyHolder = SixthEmptyHolder.instance;
        this.versionManagerHolder = VersionManagerHolder.instance;
        this.youtubeBlackApiHolder = YoutubeBlackApiHolder.instance;
        SeventhEmptyHolder seventhEmptyHolder = SeventhEmptyHolder.instance;
    }
    
    /**
     * Static shortcut through provider. Like every accessor path, it throws NullPointerException
     * if initialize has not run yet.
     */
    public static final PlayerFloatingManager getGlobalPlayerFloatingManager() {
        return provider.providePlayerFloatingManager();
    }
    
    public static final PlayerFloatingSizeManager getGlobalPlayerFloatingSizeManager() {
        return provider.providePlayerFloatingSizeManager();
    }
    
    // Static access point to the graph created by initialize().
    public static final class GraphAccessor implements ContextProvider, MainThreadProvider, NetworkConnectionProvider, UpdateProvider, VersionProvider {
        /**
         * Each provide method follows one pattern: read ApplicationGraph.instance, throw
         * NullPointerException through Objects.requireNonNull if it is null, then delegate to the
         * matching graph getter. Because instance is read on every call, the accessor always uses
         * the graph currently installed in that field.
         */
        public final AdsNativeManager provideAdsNativeManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getAdsNativeManager();
        }
        
        public AnalyticsCrashManager provideAnalyticsCrashManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getAnalyticsCrashManager();
        }
        
        public final AppRequiredManager provideAppRequiredManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getAppRequiredManager();
        }
        
        public final AutoPlayManager provideAutoPlayManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getAutoPlayManager();
        }
        
        public final ChannelFavoriteManager provideChannelFavoriteManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getChannelFavoriteManager();
        }
        
        public final ChannelRepository provideChannelRepository() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getChannelRepository();
        }
        
        public final ChannelVideoManager provideChannelVideoManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getChannelVideoManager();
        }
        
        public final DeezerManager provideDeezerManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getDeezerManager();
        }
        
        public final FileManager provideFileManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getFileManager();
        }
        
        public HashManager provideHashManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getHashManager();
        }
        
        public final HistoryManager provideHistoryManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getHistoryManager();
        }
        
        public final HomeViewPagerManagerImpl provideHomeViewPagerManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getHomeViewPagerManager();
        }
        
        public NetworkManager provideNetworkManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getNetworkManager();
        }
        
        /**
         * Returns the shared client from the graph's OkHttpClientHolder. As with the other
         * methods, calling before initialize throws.
         */
        public final OkHttpClient provideOkHttpClient() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getOkHttpClient();
        }
        
        public final OnBoardingManager provideOnBoardingManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getOnBoardingManager();
        }
        
        public final PermissionManager providePermissionManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getPermissionManager();
        }
        
        /**
         * Used by the static getGlobalPlayerFloatingManager shortcut as well as by direct callers.
         */
        public final PlayerFloatingManager providePlayerFloatingManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getPlayerFloatingManager();
        }
        
        public final PlayerFloatingSizeManager providePlayerFloatingSizeManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getPlayerFloatingSizeManager();
        }
        
        /**
         * Reaches the player manager through the graph, which reads YApp.component on first use.
         * Both ApplicationGraph.instance and that component must be ready at the first call.
         */
        public final PlayerManager providePlayerManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getPlayerManager();
        }
        
        public final ProductManager provideProductManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getProductManager();
        }
        
        public final RemoteConfig provideRemoteConfig() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getRemoteConfig();
        }
        
        public final ScheduleManager provideScheduleManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getScheduleManager();
        }
        
        public final ScheduleVideoManager provideScheduleVideoManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getScheduleVideoManager();
        }
        
        public final ScreenManager provideScreenManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getScreenManager();
        }
        
        public final SecurityApkManager provideSecurityApkManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getSecurityApkManager();
        }
        
        public final SecurityStringManager provideSecurityStringManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getSecurityStringManager();
        }
        
        public SessionManager provideSessionManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getSessionManager();
        }
        
        public final SettingsAvailableManager provideSettingsAvailableManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getSettingsAvailableManager();
        }
        
        public final ShareReceiverManager provideShareReceiverManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getShareReceiverManager();
        }
        
        public final StoreSplashManager provideStoreSplashManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getStoreSplashManager();
        }
        
        public final StringManager provideStringManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getStringManager();
        }
        
        public final ThemeManager provideThemeManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getThemeManager();
        }
        
        public final TimeManager provideTimeManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getTimeManager();
        }
        
        /**
         * Hands out the ToastManager held in ToastManagerHolder's public static field. If that
         * field has been cleared, this call builds a new one.
         */
        public ToastManager provideToastManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getToastManager();
        }
        
        @Override
        public UpdateManager provideUpdateManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getUpdateManager();
        }
        
        /**
         * Also an interface method. VersionModule is constructed with this accessor, and this
         * method returns the manager that VersionModule produced.
         */
        @Override
        public VersionManager provideVersionManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getVersionManager();
        }
        
        public final YoutubeBlackApi provideYoutubeBlackApi() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getYoutubeBlackApi();
        }
        
        /**
         * Interface method returning the same cached MainThreadPost as the graph getter.
         */
        @Override
        public MainThreadPost getMainThreadPost() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getMainThreadPost();
        }
        
        /**
         * Returns appContext straight from the graph field, so it never builds anything. When the
         * graph came from initialize, this is the application context.
         */
        @Override
        public Context getContext() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.appContext;
        }
        
        /**
         * Delegates to the graph's lazily built NetworkConnectionManager. That manager comes from
         * the NetworkConnectionModule that this same accessor was passed into.
         */
        @Override
        public NetworkConnectionManager getConnectionManager() {
            ApplicationGraph graph = ApplicationGraph.instance;
            Objects.requireNonNull(graph);
            return graph.getNetworkConnectionManager();
        }
        
        /**
         * Only the first call builds a graph; later calls return without reading context, so a
         * different context passed later is ignored. A null context is dereferenced only while
         * instance is still null, and then it throws NullPointerException. The graph stores
         * context.getApplicationContext() rather than the argument itself.
         */
        public final void initialize(Context context) {
            if (ApplicationGraph.instance == null) {
                Context applicationContext = context.getApplicationContext();
                ApplicationGraph.instance = new ApplicationGraph(applicationContext);
            }
        }
        
        /**
         * Private, so provider stays the only GraphAccessor; Companion refers to that same object.
         */
        private GraphAccessor() {
        }
    }
}
