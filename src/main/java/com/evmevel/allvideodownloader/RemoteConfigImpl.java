/*
 * Resolves typed configuration values for the app, reading each key from a remote client or, while
 * Utility.disabledFlag is set, from the static override maps declared here. Every boolean, string
 * and long accessor goes through readBoolean, readString or readLong, which check the flag on each
 * call, so changing it affects the next read without re-creating the object. refresh hands the
 * default maps to the client. The constructor registers a ConfigChangeNotifier with that client,
 * so each update it reports is passed on to the listeners kept in this object. A few accessors
 * return fixed values and never consult either source.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 运行期远程配置实现类。
 * 将类型安全的访问器委托给 client，在配置变更时通知监听器。
 */
public final class RemoteConfigImpl implements RemoteConfig {

    /**
     * Shared stateless filter. Its constructor is private, so this is the only instance, and
     * getVersionTag reuses it on every call.
     */
    public static final ValueFilter valueFilter = new ValueFilter();

    // —— 默认值映射：供 refresh 拉取远端配置时使用 ——
    public static final Map<String, Boolean> booleanDefaults = Maps.mapOf(
            TupleFactory.of(Deobfuscator$sources$Release.a(-479916321635444L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-479813242420340L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-478907004320884L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-478876939549812L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-479001493601396L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-479121752685684L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-479357975886964L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-478387313278068L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-478503277395060L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-478473212623988L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-478679371054196L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-478602061642868L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-478833989876852L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477816082627700L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477841852431476L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477764543020148L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477777427922036L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477970701450356L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477876212169844L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477927751777396L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-478142500142196L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-478048010861684L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-478284234062964L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-478194039749748L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477283506682996L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477317866421364L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477214787206260L), false)
    );

    /**
     * String defaults that refresh passes to the client along with the boolean, double and long
     * maps. readString never reads this map itself, so its values matter only as what the client
     * receives on load.
     */
    public static final Map<String, String> stringDefaults = Maps.mapOf(
            TupleFactory.of(Deobfuscator$sources$Release.a(-477227672108148L), Deobfuscator$sources$Release.a(-477399470799988L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477438125505652L), Deobfuscator$sources$Release.a(-477335046290548L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477339341257844L), Deobfuscator$sources$Release.a(-477386585898100L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477390880865396L), Deobfuscator$sources$Release.a(-477558384589940L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477562679557236L), Deobfuscator$sources$Release.a(-477592744328308L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477597039295604L), Deobfuscator$sources$Release.a(-477489665113204L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477493960080500L), Deobfuscator$sources$Release.a(-477502550015092L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-477682938641524L), Deobfuscator$sources$Release.a(-477614219164788L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-476201174924404L), Deobfuscator$sources$Release.a(-476214059826292L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-476102390676596L), Deobfuscator$sources$Release.a(-476149635316852L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-476308549106804L), Deobfuscator$sources$Release.a(-476338613877876L))
    );

    /**
     * Long defaults sent by refresh. The first two are durations in minutes:
     * TimeUnit.DAYS.toMinutes(7) gives 7 × 24 × 60 = 10080, toMinutes(2) gives 2880, and every
     * other entry defaults to -1. readLong never reads this map, so these values reach callers
     * only through the client.
     */
    public static final Map<String, Long> longDefaults = Maps.mapOf(
            TupleFactory.of(Deobfuscator$sources$Release.a(-476334318910580L), Long.valueOf(TimeUnit.DAYS.toMinutes(7L))),
            TupleFactory.of(Deobfuscator$sources$Release.a(-476248419564660L), Long.valueOf(TimeUnit.DAYS.toMinutes(2L))),
            TupleFactory.of(Deobfuscator$sources$Release.a(-476437398125684L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-476497527667828L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-476385858518132L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-476583427013748L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-476609196817524L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-476531887406196L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-476557657209972L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-475642829175924L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-475569814731892L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-475591289568372L), -1L)
    );

    // —— 覆盖值映射：disabledFlag 为 true 时从这里取值 ——
    public static final Map<String, Boolean> booleanOverrides = Maps.mapOf(
            TupleFactory.of(Deobfuscator$sources$Release.a(-475793153031284L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-475690073816180L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-475883347344500L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-475853282573428L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-475977836625012L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-474998584081524L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-475234807282804L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-475363656301684L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-475479620418676L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-475449555647604L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-492148388494452L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-492071079083124L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-492303007317108L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-492384611695732L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-492410381499508L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-492333072088180L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-492345956990068L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-492539230518388L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-492444741237876L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-492496280845428L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-491611517582452L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-491517028301940L), true),
            TupleFactory.of(Deobfuscator$sources$Release.a(-491753251503220L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-491663057190004L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-491852035751028L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-491886395489396L), false),
            TupleFactory.of(Deobfuscator$sources$Release.a(-491783316274292L), false)
    );

    /**
     * Strings returned by readString while Utility.disabledFlag is set. A key missing here makes
     * readString return null rather than throw; getUserAgent then substitutes its fallback and
     * getVersionTag returns null.
     */
    public static final Map<String, String> stringOverrides = Maps.mapOf(
            TupleFactory.of(Deobfuscator$sources$Release.a(-491796201176180L), Deobfuscator$sources$Release.a(-491967999868020L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-492006654573684L), Deobfuscator$sources$Release.a(-491903575358580L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-491907870325876L), Deobfuscator$sources$Release.a(-491955114966132L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-491959409933428L), Deobfuscator$sources$Release.a(-491027402030196L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-491031696997492L), Deobfuscator$sources$Release.a(-491061761768564L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-491066056735860L), Deobfuscator$sources$Release.a(-490958682553460L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-490962977520756L), Deobfuscator$sources$Release.a(-490971567455348L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-491151956081780L), Deobfuscator$sources$Release.a(-491083236605044L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-490769703992436L), Deobfuscator$sources$Release.a(-490782588894324L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-490670919744628L), Deobfuscator$sources$Release.a(-490718164384884L)),
            TupleFactory.of(Deobfuscator$sources$Release.a(-490877078174836L), Deobfuscator$sources$Release.a(-490907142945908L))
    );

    /**
     * Long values returned by readLong while the flag is set. They carry the same values in the
     * same order as longDefaults (10080, 2880, then -1 for the rest).
     */
    public static final Map<String, Long> longOverrides = Maps.mapOf(
            TupleFactory.of(Deobfuscator$sources$Release.a(-490902847978612L), Long.valueOf(TimeUnit.DAYS.toMinutes(7L))),
            TupleFactory.of(Deobfuscator$sources$Release.a(-490816948632692L), Long.valueOf(TimeUnit.DAYS.toMinutes(2L))),
            TupleFactory.of(Deobfuscator$sources$Release.a(-489906415565940L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-489966545108084L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-489854875958388L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-490052444454004L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-490078214257780L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-490000904846452L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-490026674650228L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-490211358243956L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-490138343799924L), -1L),
            TupleFactory.of(Deobfuscator$sources$Release.a(-490159818636404L), -1L)
    );

    // 配置变更监听器列表
    public final CopyOnWriteArrayList<RemoteConfig.ConfigListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Remote source for every read that is not overridden and for refresh. The change notifier is
     * also registered here, so this client's updates drive the listener list.
     */
    private final RemoteConfigCallbacks client;
    /**
     * Built per instance from the two constructor keys, each mapped to 0.0. No accessor here reads
     * doubles, so these are only ever handed to the client by refresh.
     */
    private final Map<String, Double> doubleDefaults;

    /**
     * Field initialisers, including listeners, run before this body, so the list already exists
     * when the notifier is registered and even an immediate notification finds it non-null.
     */
    public RemoteConfigImpl(RemoteConfigCallbacks client, String firstDoubleKey, String secondDoubleKey) {
        super();
        this.client = client;
        this.doubleDefaults = Maps.mapOf(TupleFactory.of(firstDoubleKey, 0.0), TupleFactory.of(secondDoubleKey, 0.0));
        // Registering the notifier lets later client updates reach every listener added through
        // addFetchListener, including listeners added after construction.
        client.addListener(createChangeNotifier());
    }

    @Override
    public void refresh() {
        // Arguments go in boolean, double, long, string order, which differs from the order the
        // fields are declared in, so keep it matching the client's parameters when editing.
        client.loadValues(booleanDefaults, doubleDefaults, longDefaults, stringDefaults);
    }

    @Override
    public boolean isAdsDisabled() {
        return readBoolean(Deobfuscator$sources$Release.a(-479581314186356L));
    }

    @Override
    public boolean isLoggingEnabled() {
        return readBoolean(Deobfuscator$sources$Release.a(-480320048561268L));
    }

    @Override
    public boolean isHelpEnabled() {
        return readBoolean(Deobfuscator$sources$Release.a(-480088120327284L));
    }

    @Override
    public boolean isPrefetchEnabled() {
        return readBoolean(Deobfuscator$sources$Release.a(-479611378957428L));
    }

    @Override
    public String getApiKey() {
        // Returns a fixed string without consulting the client or the override maps, so
        // Utility.disabledFlag has no effect on it.
        return Deobfuscator$sources$Release.a(-480350113332340L);
    }

    @Override
    public boolean isAutoPlay() {
        return readBoolean(Deobfuscator$sources$Release.a(-481767452540020L));
    }

    @Override
    public String getBannerUrl() {
        return readString(Deobfuscator$sources$Release.a(-481724502867060L));
    }

    @Override
    public long getRetryDelay() {
        return readLong(Deobfuscator$sources$Release.a(-480165429738612L));
    }

    @Override
    public boolean isOfflineMode() {
        return readBoolean(Deobfuscator$sources$Release.a(-479796062551156L));
    }

    @Override
    public boolean isCompressionEnabled() {
        return readBoolean(Deobfuscator$sources$Release.a(-480624991239284L));
    }

    @Override
    public String getUserAgent() {
        // readString can yield null, either from the client or from a key absent in
        // stringOverrides.
        String raw = readString(Deobfuscator$sources$Release.a(-481050193001588L));
        // Only null triggers the fallback constant, so callers never get null here; an empty
        // string is returned as is.
        return raw != null ? raw : Deobfuscator$sources$Release.a(-481097437641844L);
    }

    @Override
    public long getCacheDuration() {
        return readLong(Deobfuscator$sources$Release.a(-480242739149940L));
    }

    @Override
    public long getReadTimeout() {
        return readLong(Deobfuscator$sources$Release.a(-480431717710964L));
    }

    @Override
    public long getPollInterval() {
        return readLong(Deobfuscator$sources$Release.a(-479448170200180L));
    }

    @Override
    public long getLastSyncTime() {
        return readLong(Deobfuscator$sources$Release.a(-481406675287156L));
    }

    @Override
    public String getEndpointUrl() {
        return readString(Deobfuscator$sources$Release.a(-479680098434164L));
    }

    @Override
    public boolean isTrackingEnabled() {
        return readBoolean(Deobfuscator$sources$Release.a(-480491847253108L));
    }

    @Override
    public boolean isRateLimited() {
        return readBoolean(Deobfuscator$sources$Release.a(-481642898488436L));
    }

    @Override
    public long getBatchSize() {
        return readLong(Deobfuscator$sources$Release.a(-480710890585204L));
    }

    @Override
    public boolean isProxyEnabled() {
        return readBoolean(Deobfuscator$sources$Release.a(-480062350523508L));
    }

    @Override
    public boolean isNotificationEnabled() {
        return readBoolean(Deobfuscator$sources$Release.a(-481436740058228L));
    }

    @Override
    public boolean isHttpCacheEnabled() {
        // Always false, whatever the flag or the client holds; no key is read.
        return false;
    }

    public final String readString(String key) {
        // Chooses the source on every call. With Utility.disabledFlag set it looks the key up in
        // stringOverrides and gives null for an absent key; otherwise the client answers. Unlike
        // readBoolean and readLong this one is public.
        return Utility.disabledFlag ? stringOverrides.get(key) : client.readString(key);
    }

    @Override
    public void addFetchListener(ConfigListener listener) {
        // Checking contains first means a repeated call with the same listener, by its equals,
        // leaves a single entry and so a single notification per update.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeFetchListener(ConfigListener listener) {
        // Removing a listener that was never added does nothing. Because the list is
        // copy-on-write, a notification already iterating keeps its snapshot and may still call
        // the removed listener in that pass.
        listeners.remove(listener);
    }

    @Override
    public long getAdIntervalMillis() {
        return readLong(Deobfuscator$sources$Release.a(-481209106791540L));
    }

    @Override
    public long getSessionTimeout() {
        return readLong(Deobfuscator$sources$Release.a(-482025150577780L));
    }

    @Override
    public boolean isUpdateAvailable() {
        return readBoolean(Deobfuscator$sources$Release.a(-481887711624308L));
    }

    @Override
    public boolean isCrashReportingEnabled() {
        return readBoolean(Deobfuscator$sources$Release.a(-481462509862004L));
    }

    @Override
    public long getCacheTtl() {
        return readLong(Deobfuscator$sources$Release.a(-481604243782772L));
    }

    @Override
    public long getConnectTimeout() {
        return readLong(Deobfuscator$sources$Release.a(-481922071362676L));
    }

    @Override
    public boolean isDarkTheme() {
        // Passes the same constant key as the first entry of booleanDefaults. isUnlockRequired and
        // isAutoPlayLimited below likewise match its second and third entries, so these reads use
        // keys the client receives defaults for.
        return readBoolean(Deobfuscator$sources$Release.a(-479916321635444L));
    }

    @Override
    public boolean isUnlockRequired() {
        return readBoolean(Deobfuscator$sources$Release.a(-479813242420340L));
    }

    @Override
    public boolean isAutoPlayLimited() {
        return readBoolean(Deobfuscator$sources$Release.a(-478907004320884L));
    }

    @Override
    public boolean isAdEnabled() {
        return readBoolean(Deobfuscator$sources$Release.a(-481020128230516L));
    }

    @Override
    public boolean isHttpsOnly() {
        return readBoolean(Deobfuscator$sources$Release.a(-479881961897076L));
    }

    @Override
    public boolean isPremiumUser() {
        return readBoolean(Deobfuscator$sources$Release.a(-480831149669492L));
    }

    @Override
    public boolean isDownloadEnabled() {
        return readBoolean(Deobfuscator$sources$Release.a(-482613561097332L));
    }

    @Override
    public long getWriteTimeout() {
        return readLong(Deobfuscator$sources$Release.a(-481127502412916L));
    }

    @Override
    public long getMaxFileSize() {
        return readLong(Deobfuscator$sources$Release.a(-481299301104756L));
    }

    @Override
    public String getVersionTag() {
        // A null read, or a value equal to the filter's fixed string, comes back as null; any
        // other string passes through unchanged.
        return valueFilter.nullIfPlaceholder(readString(Deobfuscator$sources$Release.a(-480947113786484L)));
    }

    @Override
    public boolean isRetryEnabled() {
        // Always true; neither the flag nor the client is consulted.
        return true;
    }

    @Override
    public boolean isBetaChannel() {
        return readBoolean(Deobfuscator$sources$Release.a(-480367293201524L));
    }

    @Override
    public String getRegionCode() {
        return readString(Deobfuscator$sources$Release.a(-481531229338740L));
    }

    @Override
    public boolean isSafeSearch() {
        return readBoolean(Deobfuscator$sources$Release.a(-481101732609140L));
    }

    @Override
    public String getSupportEmail() {
        return readString(Deobfuscator$sources$Release.a(-480985768492148L));
    }

    @Override
    public boolean isWifiOnly() {
        return readBoolean(Deobfuscator$sources$Release.a(-480015105883252L));
    }

    @Override
    public boolean isDebugMode() {
        return readBoolean(Deobfuscator$sources$Release.a(-479508299742324L));
    }

    /** 类型安全：按 disabledFlag 选择读取源 */
    private final boolean readBoolean(String key) {
        // With the flag set the key must be present in booleanOverrides, because calling
        // booleanValue on the null that get returns for a missing key throws NullPointerException.
        return Utility.disabledFlag ? booleanOverrides.get(key).booleanValue() : client.readBoolean(key);
    }

    private final long readLong(String key) {
        // Same rule as readBoolean. With the flag set, a key absent from longOverrides throws
        // NullPointerException on longValue, while a present key returns its mapped value, for
        // example 10080 for the first entry.
        return Utility.disabledFlag ? longOverrides.get(key).longValue() : client.readLong(key);
    }

    /** 创建配置变更回调 */
    private final ConfigChangeNotifier createChangeNotifier() {
        // Creates a new notifier on each call. The constructor is the only caller here, so each
        // instance registers exactly one notifier with its client.
        return new ConfigChangeNotifier(this);
    }

    /** 配置变更回调：通知所有监听器 */
    public static final class ConfigChangeNotifier implements RemoteConfigCallbacks.ConfigCallback {

        /**
         * Back-reference used only to reach the listener list when a notification arrives, so
         * listeners added after registration are still called.
         */
        final RemoteConfigImpl impl;

        ConfigChangeNotifier(RemoteConfigImpl impl) {
            this.impl = impl;
        }

        @Override
        public void onConfigUpdated(RemoteConfigCallbacks.ConfigResult result) {
            // The iterator works on a snapshot of the copy-on-write list. Listeners added or
            // removed during this loop neither throw ConcurrentModificationException nor change
            // who is called in this pass.
            Iterator<ConfigListener> iterator = impl.listeners.iterator();
            while (iterator.hasNext()) {
                // The result argument is ignored, so listeners learn only that something changed
                // and must read fresh values through the accessors. A listener that throws ends
                // the loop, and later listeners miss this update.
                iterator.next().onConfigChanged();
            }
        }
    }

    /** 值过滤器：将特定字符串映射为 null */
    public static final class ValueFilter {

        public final String nullIfPlaceholder(String input) {
            // Compares against one fixed string with StringUtils2.areEqual and maps only that
            // match to null. Every other input comes back unchanged, and a null input yields null
            // on either branch.
            return StringUtils2.areEqual(input, Deobfuscator$sources$Release.a(-482609266130036L)) ? null : input;
        }

        private ValueFilter() {}
    }

}
