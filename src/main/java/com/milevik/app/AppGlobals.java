/*
 * Serves as the application base class, keeping process-wide state in static fields and running
 * startup. onCreate records the application context and instance, starts services, crash reporting
 * and interstitial setup, then launches InitTask on a background thread. InitTask builds the
 * dependency component, loads both preference stores, the base URL and the server token, and then
 * calls initApp, which configures locale-based settings, player settings, RxJava error handlers
 * and interstitial storage. Lazy static getters let other code reach the instance, preferences,
 * component and HTTP client before InitTask has run. Other helpers store credentials, run a
 * countdown that ends the process, build OkHttp clients with per-key caches, and post work to
 * whichever activity is alive.
 */
package com.milevik.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.common.helper.ext.NetworkHelper;
import com.common.utils.DnsResolver;
import com.evernote.android.state.StateSaver;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import ads.AdConfig;
import ads.DeviceReporter;
import ads.InterstitialHelper;
import config.ServerConfig;
import core.AppComponent;
import app.core.AppConfig;
import core.AppModule;
import app.core.BaseFactory;
import core.CacheProviderFactory;
import core.HttpClientProviderFactory;
import app.core.LocaleHelper;
import core.PlaybackSettings;
import app.core.Provider;
import app.core.ProviderFactory;
import app.core.SingletonProvider;
import lang.DefaultTranslator;
import lang.TranslationHandler;
import lang.Translator;
import media.MediaItem;
import media.TrackInfo;
import net.ConnectivityCheck;
import net.ConnectivityInterceptor;
import net.Endpoints;
import net.HeaderInterceptor;
import net.HttpClients;
import net.LoaderFactory;
import playback.PlayQueue;
import queue.QueueItem;
import state.UiState;
import task.TaskEvent;
import task.TaskListener;
import task.TaskRunner;
import app.strings.StringDecoder;
import util.Throwables;
import web.ScriptLoader;
import web.WebLoader;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;

import okio.GzipSource;
import okio.Okio;

/**
 * Abstract, so a subclass is the real application object; getInstance casts the application
 * context to this type, and non-final methods such as isDebugBuild can be overridden there.
 */
public abstract class AppGlobals extends G0.b_2 {
    /**
     * Runs on an AsyncTask background thread, so the static fields it assigns stay null until it
     * completes; code that may run earlier has to use the lazy getters.
     */
    public static class InitTask extends AsyncTask {
        public AppGlobals app;

        public InitTask(AppGlobals glob) {
            this.app = glob;
        }

        /**
         * Order matters: appPreferences is assigned before the base URL is read and before
         * initApp, which reads that field directly; preferences is assigned before serverToken is
         * read from it.
         */
        @Override
        public Object doInBackground(Object[] nothings) {
            AppGlobals.filterViewModel = componentHolder.get().filterViewModel();
            appPreferences = this.app.getSharedPreferences(StringDecoder.decode(-2914715549341224L), 0);
            // A stored base URL replaces ServerConfig.baseUrl; with none stored, the current value
            // is passed as the default and stays.
            ServerConfig.baseUrl = getAppPreferences().getString(StringDecoder.decode(-2914758499014184L), ServerConfig.baseUrl);
            appResources = app.getResources();
            AppGlobals.preferences = PreferenceManager.getDefaultSharedPreferences(app);
            // The server token falls back to a fixed decoded default until saveCredentials
            // replaces it.
            serverToken = AppGlobals.preferences.getString(StringDecoder.decode(-2914801448687144L), StringDecoder.decode(-2914857283261992L));
            this.app.initApp();
            return null;
        }
    }

    /**
     * Lazy holder: the first get builds the component through buildComponent, and later calls
     * return the cached one.
     */
    public static final class ComponentHolder {
        public final AppComponent get() {
            if (appComponent == null) {
                appComponent = buildComponent();
            }
            return appComponent;
        }
    }

    public abstract static class Flags {
        public static int FLAG_A = 4;
        public static int FLAG_B = 1;
        public static int FLAG_C = 8;
        public static int FLAG_D = 2;
        public static int FLAG_E = 5;
    }

    /**
     * OkHttp interceptor that swaps a compressed response body for a streaming decompressed one;
     * any client that adds it passes every response through decompress.
     */
    public static class GzipInterceptor implements Interceptor {
        public final Response decompress(Response response) {
            if (response.body() != null) {
                // Looks up the encoding under one header name and falls back to a second name when
                // the first is absent; only an exact, case-sensitive match with the expected token
                // leads to decompression.
                String encoding = response.headers().get(StringDecoder.decode(-2914865873196584L));
                if (encoding == null) {
                    encoding = response.headers().get(StringDecoder.decode(-2914938887640616L));
                }
                if (encoding != null && encoding.equals(StringDecoder.decode(-2915011902084648L))) {
                    // This is the length reported for the body before decompression. It does not
                    // match the decompressed bytes, so the new body reports an unknown length.
                    GzipSource gs = new GzipSource(response.body().source());
                    Headers newheaders = response.headers().newBuilder().build();
                    // The new body keeps the original content type and reads through a buffered
                    // GzipSource, so bytes are inflated as the caller reads them; contentType()
                    // has to be non-null here or this line throws.
                    response = response.newBuilder().headers(newheaders).body(new RealResponseBody(response.body().contentType().toString(), -1L, Okio.buffer(gs))).build();
                }
            }
            return response;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Sends the request on unchanged and post-processes only the response.
            return decompress(chain.proceed(chain.request()));
        }
    }

    /**
     * Listener given to every TaskRunner that executeTask starts; it ignores all events, so those
     * tasks report nothing back.
     */
    public static TaskListener defaultListener = new TaskListener() {
        @Override
        public void onEvent(TaskEvent event) {
        }
    };

    public static Provider cachedProvider;

    public static BaseFactory cachedBaseFactory;

    public static final HashMap cacheMap = new HashMap<>();
    public static boolean flagC;
    public static boolean flagG;
    public static boolean flagH;
    public static boolean flagI;
    public static boolean flagJ;
    /**
     * Set by startPlaybackTimer and cleared by cancelPlaybackTimer; null means no countdown was
     * started or it was cancelled.
     */
    public static CountDownTimer playbackTimer = null;
    /**
     * Partial wake lock that keeps the CPU running while the countdown runs with the screen off;
     * it is released only in cancelPlaybackTimer.
     */
    public static PowerManager.WakeLock wakeLock;
    public Object lock = new Object();

    public NetworkHelper helper;

    public static boolean timerRunning = false;
    /**
     * Set when the countdown ends during playback while waitForPlaybackEnd is on; the process then
     * keeps running instead of exiting.
     */
    public static boolean pendingExit = false;
    public static long lastTickMillis = -1L;
    public static Stack backStack = new Stack<>();

    public static boolean isNightMode = false;
    public static boolean flagK = false;
    public static boolean flagL = false;
    public static boolean flagM = false;

    public static int retryCount;

    public static boolean flagN;

    public static int itemCount;

    /**
     * Holds the password passed to saveCredentials, not a value issued by a server.
     */
    public static String sessionToken;
    /**
     * Read from default preferences by InitTask and replaced by the text cut from the cn argument
     * in saveCredentials.
     */
    public static String serverToken;

    public static List pendingList;

    public static boolean flagO = true;

    public static boolean flagP = false;

    public static boolean flagT = false;

    public static boolean featureEnabled;

    public static int counter;

    public static boolean firstRunDone;
    public static boolean flagY;
    public static int sessionCount;
    /**
     * Milliseconds left on the countdown, updated once per second by onTick and reset to 0 when
     * the timer finishes or is cancelled.
     */
    public static long remainingMillis;
    public static UiState uiState;
    public static long startTime;

    public static String userName;
    public static Context applicationContext;
    public static Resources appResources;
    public static OkHttpClient httpClient;
    /**
     * Last client built by createClient; each call overwrites it.
     */
    public static OkHttpClient scriptClient;
    public static AppGlobals instance;
    public static SharedPreferences preferences;
    public static Context appContext;
    public static SharedPreferences appPreferences;
    public static AppComponent appComponent;
    public static FilterViewModel filterViewModel;
    public static Object loadToken;

    public static final String keyPrefix = StringDecoder.decode(-2916266032535080L);

    public static String defaultKey = StringDecoder.decode(-2916343341946408L);

    /**
     * In-memory copy of the last interstitial time, loaded in initApp and kept in step by the
     * storage's setLastShown.
     */
    public static long savedTime;

    /**
     * Result of the latest loadCacheKey run, returned by getDownloadManager; null until that
     * background task finishes.
     */
    public static ScriptLoader loadedScript;
    public static WebLoader webLoader;

    public static String keyQ = StringDecoder.decode(-2916347636913704L);
    public static String keyR = StringDecoder.decode(-2916390586586664L);

    public static String prefName = AdConfig.prefsName;
    public static DefaultTranslator translator;

    public static HashMap valueCache = new HashMap<>();

    public static long lastPosition;

    public static ArrayList recentItems = new ArrayList<>();

    public static List queueItems = new ArrayList<>();

    public static List historyItems = new ArrayList<>();

    public static boolean flagV = false;

    public static boolean flagW = true;

    public static boolean flagX = false;

    public static boolean flagZ = true;

    public static boolean flagA0 = false;

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * posts them.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HashMap requestMap = new HashMap<>();
    /**
     * Class.toString yields "class com.milevik.app.AppGlobals", so that whole string, prefix
     * included, is the log tag.
     */
    public static final String LOG_TAG = AppGlobals.class.toString();
    /**
     * Set by buildComponent; together with appComponent it marks that a build has already
     * happened.
     */
    public static AppGlobals appContextRef;
    public static final ComponentHolder componentHolder = new ComponentHolder();

    public static boolean flagZ0 = false;

    /**
     * Starts a TaskRunner bound to the given activity and copies in the error flags and payload;
     * failures in creating or executing it are printed and dropped, so the caller gets no signal.
     */
    public static void executeTask(boolean error, String payload, k.c_2 activity, boolean errorFlag) {
        try {
            TaskRunner t = new TaskRunner(activity, null);
            t.error = error;
            t.errorFlag = errorFlag;
            t.payload = payload;
            t.listener = defaultListener;
            t.execute();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Uses the system display density rather than the app's resources and truncates toward zero:
     * 10 dp at density 2.75 gives 27.5, which is returned as 27.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Falls back to the application's resources when InitTask has not yet filled appResources.
     */
    public static Resources getAppResources() {
        if (appResources == null) {
            appResources = getInstance().getResources();
        }
        return appResources;
    }

    /**
     * Posts to the first live activity in a fixed priority order: help, main, share receiver, play
     * receiver. If none of them exists the runnable is dropped without notice, and a failure while
     * posting is only printed.
     */
    public static void runOnActiveActivity(Runnable runnable) {
        try {
            if (HelpActivity.instance != null) {
                HelpActivity.instance.runOnUiThread(runnable);
            } else if (MainActivity2.instance != null) {
                MainActivity2.instance.runOnUiThread(runnable);
            } else if (ShareReceiverActivity.instance != null) {
                ShareReceiverActivity.instance.runOnUiThread(runnable);
            } else if (PlayReceiverActivity.instance != null)
                PlayReceiverActivity.instance.runOnUiThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Edits preferences directly, so that field has to be set already, either by InitTask or by
     * getPreferences.
     */
    public static void saveCredentials(String username, String password, String cn) {
        Context context = getInstance();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.password), password);
        editor.putString(context.getString(R.string.username), username);
        userName = username;
        // The password is also kept in memory as sessionToken for the rest of this process.
        sessionToken = password;
        // The currency and country resolved from the current locale are pushed along with the new
        // credentials before the token is parsed.
        String c = LocaleHelper.resolveCurrency(context);
        String lang = LocaleHelper.resolveCountry(context);

        ze.v_2.l(c, lang);
        Z9.k_2.e(Y9.f_2.i(context), Y9.f_2.h(context));
        try {
            // The start index is the position of the first marker plus the length of the second
            // decoded string minus 2, so a position of 10 and a length of 8 give 16. The next line
            // keeps text up to two characters past the first occurrence of the end marker.
            cn = cn.substring(cn.indexOf(StringDecoder.decode(-2915368384370216L)) + StringDecoder.decode(-2915419923977768L).length() - 2);
            cn = cn.substring(0, cn.indexOf(StringDecoder.decode(-2915471463585320L)) + 2);
            serverToken = cn;
            editor.putString(StringDecoder.decode(-2915488643454504L), cn);

        } catch (Exception e) {
            // A null cn or an index out of range ends up here and leaves serverToken and its
            // stored copy unchanged.
            e.printStackTrace();
        }
        // apply() sits after the try, so the username and password are saved even when the token
        // parse fails; the write to disk happens asynchronously.
        editor.apply();
    }

    /**
     * Ignores the context argument and always opens the default preferences from the static
     * instance, which must already be set.
     */
    public static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(instance);
        }
        return preferences;
    }

    /**
     * Guarded by firstRunDone, which initApp loads from storage; when that is false, it persists a
     * true flag, sets the field and shows the main activity's new badge, printing the error if
     * that activity is absent.
     */
    public static void markFirstRunDone() {
        if (!firstRunDone) {
            getAppPreferences().edit().putBoolean(StringDecoder.decode(-2915256715220520L), true).apply();
            firstRunDone = true;
            try {
                MainActivity2.instance.binding.newBadge.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * j is the total time in milliseconds, with a tick every 1000 ms, so 60000 gives about 60
     * updates of remainingMillis before onFinish runs.
     */
    public static void startPlaybackTimer(long j) {
        try {
            if (wakeLock == null) {
                wakeLock = ((PowerManager) getInstance().getSystemService(StringDecoder.decode(-2915033376921128L))).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, StringDecoder.decode(-2915059146724904L));
            }
            wakeLock.acquire();
            // If acquire did not leave the lock held, a fresh lock is created and acquired once
            // more, with no further retry.
            if (!wakeLock.isHeld()) {
                wakeLock = ((PowerManager) getInstance().getSystemService(StringDecoder.decode(-2915145046070824L))).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, StringDecoder.decode(-2915170815874600L));
                wakeLock.acquire();
            }
            playbackTimer = new CountDownTimer(j, 1000) {
                @Override
                public void onFinish() {
                    remainingMillis = 0;
                    boolean mediaPlaying;
                    // Reading the playback state can fail while the component or its facade is not
                    // ready; that case counts as not playing and leads to exit.
                    try {
                        mediaPlaying = ((PlaybackManager) componentHolder.get().playbackManager()).facade.isPlaying();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mediaPlaying = false;
                    }
                    // Exit now unless playback is running and should be allowed to finish first.
                    if (!mediaPlaying || !PlaybackSettings.waitForPlaybackEnd) {
                        System.exit(0);
                    } else {
                        pendingExit = true;
                    }
                }

                @Override
                public void onTick(long j) {
                    remainingMillis = j;
                }
            }.start();
            // Set only after start succeeds; an exception before that point leaves timerRunning
            // unchanged.
            timerRunning = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no timer running, only the two flags are cleared; otherwise the countdown is stopped
     * before it can end the process, and the wake lock is released if it is still held.
     */
    public static void cancelPlaybackTimer() {
        try {
            if (playbackTimer != null) {
                remainingMillis = 0;
                playbackTimer.cancel();
                playbackTimer = null;
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
            timerRunning = false;
            pendingExit = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an OkHttp client and script loader on a background thread; str is the source unless
     * useCurrent is set, in which case the current endpoint replaces it.
     */
    public static void loadCacheKey(final String str, final boolean useCurrent) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object... objInput1) {
                String source = str;

                if (useCurrent) {
                    source = Endpoints.current();
                }
                String cacheKey = StringDecoder.decode(-2914685484570152L);

                // Each source gets its own cache directory keyed by its hashCode, so a source that
                // hashes to 12345 yields 12345 followed by the suffix; a null source or the
                // sentinel value keeps the default key.
                if (source != null && !StringDecoder.decode(-2914659714766376L).equals(source)) {
                    cacheKey = source.hashCode() + StringDecoder.decode(-2914711254373928L);
                }

                // createClient also overwrites scriptClient; the loader lands in loadedScript and
                // stays null there until this background work runs.
                AppGlobals.loadedScript = (ScriptLoader) LoaderFactory.createScriptLoader(AppGlobals.createClient(cacheKey), cacheKey);
                return null;
            }
        }.execute();
    }

    /**
     * Queues the track and opens the player; preparing the main activity is skipped when flagK is
     * set, and a failure in that step is printed while the method carries on.
     */
    public static final void openShareIntent(TrackInfo trackInfo, MediaItem mediaItem) {
        String str = trackInfo.url;
        try {
            if (!AppGlobals.flagK) {
                MainActivity2.instance.prepareForPlayback();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }
        }
        try {
            // The queue item takes the track's URL and duration and the media item's title and
            // uploader; the thumbnail is set only when it is non-empty.
            QueueItem item = new QueueItem(str, mediaItem.title, mediaItem.uploader, StringDecoder.decode(-2915299664893480L), trackInfo.duration);
            if (!TextUtils.isEmpty(trackInfo.thumbnailUrl)) {
                item.setThumbnailUrl(trackInfo.thumbnailUrl);
            }
            PlayQueue.getInstance().add(item);
            k.c_2 activity = MainActivity2.instance;
            // Opens the player from the main activity when present, otherwise from the share
            // receiver activity.
            MainActivity2.openPlayer(item, activity == null ? ShareReceiverActivity.instance : activity);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Falls back to casting appContext, which onCreate sets to the application context; a context
     * of another type fails the cast, the error is printed and null is returned.
     */
    public static AppGlobals getInstance() {
        try {
            if (instance == null) {
                instance = (AppGlobals) appContext;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    public static final AppComponent getComponent() {
        return componentHolder.get();
    }

    /**
     * Created once with the main activity that exists at the first call; later calls return it
     * even after that activity is gone.
     */
    public static Translator getTranslator() {
        if (translator == null) {
            translator = new DefaultTranslator(MainActivity2.instance, StringDecoder.decode(-2915303959860776L));
        }
        return translator;
    }

    public static SharedPreferences getAppPreferences() {
        if (appPreferences == null) {
            appPreferences = getInstance().getSharedPreferences(StringDecoder.decode(-2915742046524968L), 0);
        }
        return appPreferences;
    }

    /**
     * Builds the factory, a singleton cache provider and the client only once; every later call
     * returns that same client.
     */
    public static OkHttpClient createHttpClient() {
        if (httpClient == null) {
            cachedBaseFactory = new ProviderFactory(getInstance());
            cachedProvider = SingletonProvider.of(CacheProviderFactory.create(cachedBaseFactory));
            httpClient = HttpClientProviderFactory.create(cachedBaseFactory, cachedProvider).get();
        }
        return httpClient;
    }

    /**
     * Returns the view model that InitTask stores, fetching it from the component if InitTask has
     * not run yet.
     */
    public static FilterViewModel getAppDatabase() {
        if (filterViewModel == null) {
            filterViewModel = componentHolder.get().filterViewModel();
        }
        return filterViewModel;
    }

    public static ScriptLoader getDownloadManager() {
        return loadedScript;
    }

    /**
     * Returns null without rebuilding when both appComponent and appContextRef are set; otherwise
     * it records the instance and builds a fresh component around an AppModule for it.
     * ComponentHolder calls it only while appComponent is null, so through that path a component
     * is always returned.
     */
    public static final AppComponent buildComponent() {
        if (appComponent != null && appContextRef != null) {
            return null;
        }
        appContextRef = getInstance();
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.appModule(new AppModule(getInstance()));
        appComponent = builder.build();
        return appComponent;
    }

    public static void clearCache() {
        AppSettings.Companion.getStorage().clear();
    }

    /**
     * Contexts that are not activities count as alive, and so does null, because instanceof is
     * false for null; an activity counts only while it is neither destroyed nor finishing.
     */
    public static boolean isActivityAlive(Context context) {
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        if (activity.isDestroyed() || activity.isFinishing()) {
            return false;
        }
        return true;
    }

    public static AppGlobals getAppInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so the headers are applied
     * before the connectivity check sees the request.
     */
    public static OkHttpClient.Builder addInterceptors(OkHttpClient.Builder builder, ConnectivityCheck connectivityCheck) {
        builder.addInterceptor(new HeaderInterceptor()).addInterceptor(new ConnectivityInterceptor(connectivityCheck));
        return builder;
    }

    /**
     * Shares cookies with the main HttpClients client and uses DnsResolver for lookups; the
     * response cache lives in its own folder under the app cache directory, named from a prefix
     * plus str3, and is capped at 20971520 bytes, which is 20 MiB.
     */
    public static OkHttpClient createClient(String str3) {
        CookieJar cookieJar = HttpClients.getInstance().client.cookieJar();
        // Reports connected on every check, so the connectivity interceptor on this client is
        // never told the network is down.
        AlwaysConnectedCheck connectivityCheck = new AlwaysConnectedCheck();
        File cacheDir = appContext.getCacheDir();
        return scriptClient = addInterceptors(HttpClients.newBuilder().dns(DnsResolver.getInstance())
                .cache(new Cache(new File(new File(cacheDir, StringDecoder.decode(-2915699096852008L) + str3),
                        StringDecoder.decode(-2915711981753896L)), 20971520L)).cookieJar(cookieJar), connectivityCheck).build();
    }

    public static class AlwaysConnectedCheck implements ConnectivityCheck {
        @Override
        public boolean isConnected() {
            return true;
        }
    }

    /**
     * Passes the stored old_password value under a fixed key, or null when nothing is stored, and
     * then hands params the application context.
     */
    public void applyCredentials(ye.b_2 params) {
        SharedPreferences prefs = getPreferences(getApplicationContext());
        String oldKey = getApplicationContext().getString(R.string.old_password);

        params.s(StringDecoder.decode(-2915544478029352L), prefs.getString(oldKey, null));
        params.t(getApplicationContext());
    }

    /**
     * Same steps as applyCredentials, applied to the data settings object.
     */
    public void applyDataCredentials(Y9.d_2 dataSettings) {
        SharedPreferences prefs = getPreferences(getApplicationContext());
        String oldKey = getApplicationContext().getString(R.string.old_password);
        dataSettings.l(StringDecoder.decode(-2915621787440680L), prefs.getString(oldKey, null));
        dataSettings.m(getApplicationContext());
    }

    /**
     * super runs first so the base context is attached before this application is handed on;
     * initHook runs last and does nothing here.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        G0.a_2.l(this);
        initHook();
    }

    /**
     * Registers a global error callback whose handle method sorts each error it receives into
     * dropped, rethrown or logged.
     */
    public final void setupRxErrorHandler() {
        ac.a_2.A(new Jb.f_2() {
            private boolean isFatal(Throwable throwable) {
                return Throwables.isInstanceOfAny(throwable,
                        NullPointerException.class,
                        IllegalArgumentException.class,
                        Ib.d_2.class,
                        Ib.c_2.class,
                        IllegalStateException.class);
            }

            private boolean isIgnorable(Throwable throwable) {
                return Throwables.isInstanceOfAny(throwable,
                        IOException.class,
                        SocketException.class,
                        InterruptedException.class,
                        InterruptedIOException.class);
            }

            // Hands the error to the current thread's uncaught handler instead of throwing it from
            // inside the callback.
            private void rethrow(Throwable throwable) {
                Thread.currentThread()
                        .getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable);
            }

            // Network and interruption errors are dropped; programming errors are rethrown.
            public void handle(Throwable throwable) {
                Log.e(LOG_TAG, StringDecoder.decode(-2913607447778856L) + throwable.getClass().getName() + StringDecoder.decode(-2913856555882024L));
                // A wrapper of the first checked type is replaced by its cause before it is
                // classified.
                if (throwable instanceof Ib.f_2) {
                    throwable = throwable.getCause();
                }
                // A composite error is expanded into its list of causes, checked in order, and the
                // first cause that is ignorable or fatal decides the outcome. For example,
                // [SocketException, NullPointerException] returns at the SocketException, so the
                // null pointer is never rethrown.
                for (Throwable cause : throwable instanceof Ib.a_2 ? ((Ib.a_2) throwable).b() : Collections.singletonList(throwable)) {
                    if (isIgnorable(cause)) {
                        return;
                    }
                    if (isFatal(cause)) {
                        rethrow(cause);
                        return;
                    }
                }
                // Errors that match neither list are rethrown only when isDebugBuild is true; here
                // it returns false, so they are logged unless a subclass overrides it.
                if (AppGlobals.this.isDebugBuild()) {
                    rethrow(throwable);
                } else {
                    Log.e(LOG_TAG, StringDecoder.decode(-2913865145816616L), throwable);
                }
            }

            @Override
            public void accept(Object o) {
                handle((Throwable) o);
            }
        });
    }

    /**
     * Applies the same classification as setupRxErrorHandler through a second error hook, using
     * its own wrapper and composite types.
     */
    public final void setupRxJava2ErrorHandler() {
        wc.a_2.y(new gc.c_2() {
            // Network and interruption errors are dropped; programming errors are rethrown.
            public void handle(Throwable throwable) {
                Log.e(LOG_TAG, StringDecoder.decode(-2914075599214120L) + throwable.getClass().getName() + StringDecoder.decode(-2914324707317288L));
                if (throwable instanceof fc.f_2) {
                    throwable = throwable.getCause();
                }
                // As above, the first cause that is ignorable or fatal decides, in list order.
                for (Throwable cause : throwable instanceof fc.a_2 ? ((fc.a_2) throwable).b() : Collections.singletonList(throwable)) {
                    if (isIgnorable(cause)) {
                        return;
                    }
                    if (isFatal(cause)) {
                        rethrow(cause);
                        return;
                    }
                }
                if (AppGlobals.this.isDebugBuild()) {
                    rethrow(throwable);
                } else {
                    Log.e(LOG_TAG, StringDecoder.decode(-2914333297251880L), throwable);
                }
            }

            @Override
            public void accept(Object o) {
                handle((Throwable) o);
            }

            public final boolean isFatal(Throwable throwable) {
                return Throwables.isInstanceOfAny(throwable,
                        NullPointerException.class,
                        IllegalArgumentException.class,
                        fc.d_2.class,
                        fc.c_2.class,
                        IllegalStateException.class);
            }

            public final boolean isIgnorable(Throwable throwable) {
                return Throwables.isInstanceOfAny(throwable,
                        IOException.class,
                        SocketException.class,
                        InterruptedException.class,
                        InterruptedIOException.class);
            }

            public final void rethrow(Throwable throwable) {
                Thread.currentThread()
                        .getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), throwable);
            }
        });
    }

    /**
     * Creates the settings object, fills it with the stored credentials through applyCredentials
     * and returns it as the wider type.
     */
    public Ce.a_2 createSettings() {
        ye.b_2 pe = ye.b_2.q(null);
        applyCredentials(pe);
        return pe;
    }

    /**
     * Same pattern as createSettings for the data settings object.
     */
    public ba.a_2 createDataSettings() {
        Y9.d_2 settings = Y9.d_2.i(null);
        applyDataCredentials(settings);
        return settings;
    }

    /**
     * Runs from InitTask on a background thread after appPreferences has been set, and reads that
     * field directly without the lazy getter.
     */
    public void initApp() {
        // The key is assigned before loadPreferences, which receives the preferences and
        // loadToken.
        DeviceReporter.appKey = StringDecoder.decode(-2915883780445736L);
        DeviceReporter.loadPreferences(this, appPreferences, loadToken);
        try {
            // A failure in the locale formatter is printed and startup continues.
            LocaleHelper.initFormatter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ze.v_2.i(createSettings(),
                LocaleHelper.resolveCurrency(this),
                LocaleHelper.resolveCountry(this));

        Z9.k_2.d(createDataSettings(), Y9.f_2.i(this), Y9.f_2.h(this));
        initPlayerSettings();
        // Both error handlers are installed only after the settings steps above, so errors raised
        // in those steps do not go through them.
        setupRxErrorHandler();
        setupRxJava2ErrorHandler();

        firstRunDone = getAppPreferences().getBoolean(StringDecoder.decode(-2915939615020584L), false);

        SharedPreferences shared = getSharedPreferences(PlaybackManager.Companion.getPrefsName(), MODE_PRIVATE);

        // The stored mode defaults to 2; values 1 and 2 turn night mode on and any other value
        // turns it off, so 0 gives false.
        int mode = shared.getInt(StringDecoder.decode(-2915982564693544L), 2);
        isNightMode = mode == 2 || mode == 1;
        Pa.b_2.c(this);
        Z4.a_2.y(TranslationHandler.INSTANCE);
        webLoader = LoaderFactory.createWebLoader();

        // On the first launch the current time is stored, a marker flag is saved and
        // lastRequestTime is set to now; on later launches lastRequestTime comes from storage, or
        // 0 if it is absent.
        if (!appPreferences.getBoolean(StringDecoder.decode(-2916004039530024L), false)) {
            // first time check
            SharedPreferences.Editor editor = appPreferences.edit();
            editor.putLong(StringDecoder.decode(-2916055579137576L), (System.currentTimeMillis()));
            editor.putBoolean(StringDecoder.decode(-2916107118745128L), true);
            editor.apply();
            DeviceReporter.lastRequestTime = System.currentTimeMillis();
        } else {
            DeviceReporter.lastRequestTime = appPreferences.getLong(StringDecoder.decode(-2916158658352680L), 0);
        }

        // Loaded before the storage object is installed, so getLastShown returns the persisted
        // value from the start.
        savedTime = appPreferences.getLong(StringDecoder.decode(-2916210197960232L), 0);
        InterstitialHelper.storage = new InterstitialHelper.Storage() {
            @Override
            public void setLastShown(long value) {
                savedTime = value;
                // The field is updated first for in-memory readers; commit() writes synchronously,
                // so the value is on disk before setLastShown returns.
                appPreferences.edit().putLong(StringDecoder.decode(-2914603880191528L), value).commit();
            }

            @Override
            public String getLastShownText() {
                return AppConfig.getStringPreference(StringDecoder.decode(-2914565225485864L),
                        StringDecoder.decode(-2914599585224232L));
            }

            @Override
            public long getLastShown() {
                return savedTime;
            }

            @Override
            public String getString(String key, String defVal) {
                return AppConfig.getStringPreference(key, defVal);
            }
        };
    }

    /**
     * Empty hook called at the end of attachBaseContext.
     */
    public final void initHook() {
    }

    public void initPlayerSettings() {
        SharedPreferences sp = getPreferences(this);
        Ra.o_2.d(this);
        // The stored boolean defaults to true when unset; the next call always passes false.
        Ra.o_2.k(sp.getBoolean(StringDecoder.decode(-2915784996197928L), true));
        Ra.o_2.j(false);
    }

    /**
     * appContext is set before getInstance so its cast has a context, and instance is then set to
     * this either way; services and crash reporting start before interstitial setup and the
     * background InitTask.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        try {
            StateSaver.setEnabledForAllActivitiesAndSupportFragments(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        appContext = getApplicationContext();
        getInstance();
        instance = this;
        initServices();
        initCrashReporter();

        // Any Exception or Error from interstitial setup is swallowed, so it cannot stop startup.
        try {
            InterstitialHelper.initSdk(this);
        } catch (Exception | Error e2) {
            // failures here are ignored
        }

        // Errors passed to this callback are forwarded to AppConfig.reportError.
        new s5.b_2().c(new s5.b_2.f_2() {
            @Override
            public void a(s5.a_2 error) {
                AppConfig.reportError(StringDecoder.decode(-2914543750649384L), error);
            }
        }).start();

        // Runs in the background, so the fields it fills are not ready when onCreate returns.
        new InitTask(instance).execute();
    }

    /**
     * Controls whether unclassified Rx errors are rethrown; subclasses can override it.
     */
    public boolean isDebugBuild() {
        return false;
    }

    public final void initServices() {
        AppSettings.Companion.init(this);
    }

    public final void initCrashReporter() {
        N7.f_2.q(this);
    }

    /**
     * synchronized, so concurrent first callers share one NetworkHelper per application instance.
     */
    public synchronized NetworkHelper getNetworkHelper() {
        if (this.helper == null) {
            this.helper = new NetworkHelper();
        }
        return this.helper;
    }
}
