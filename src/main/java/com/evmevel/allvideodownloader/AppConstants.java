/*
 * Reads string settings. getConfigValue asks the RemoteConfig held by
 * ApplicationGraph.RemoteConfigHolder, and getPreference checks a private SharedPreferences file
 * first, falling back to getConfigValue. Each returns the caller's default when its source has no
 * usable value. The preferences handle is created on the first call that passes a non-null Context
 * and is reused after that.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public class AppConstants {
    public static boolean initialized = false;
    static SharedPreferences sharedPreferences = null;

    static {
        Deobfuscator$sources$Release.a(-267418519698548L);
        Deobfuscator$sources$Release.a(-267491534142580L);
        Deobfuscator$sources$Release.a(-266757094734964L);
        Deobfuscator$sources$Release.a(-267001907870836L);
        Deobfuscator$sources$Release.a(-267139346824308L);
        Deobfuscator$sources$Release.a(-266177274150004L);
        Deobfuscator$sources$Release.a(-266314713103476L);
        Deobfuscator$sources$Release.a(-266452152056948L);
        Deobfuscator$sources$Release.a(-266589591010420L);
        Deobfuscator$sources$Release.a(-265627518336116L);
        Deobfuscator$sources$Release.a(-265764957289588L);
        Deobfuscator$sources$Release.a(-265902396243060L);
        Deobfuscator$sources$Release.a(-266039835196532L);
        Deobfuscator$sources$Release.a(-265077762522228L);
        Deobfuscator$sources$Release.a(-265215201475700L);
        Deobfuscator$sources$Release.a(-265352640429172L);
        Deobfuscator$sources$Release.a(-265490079382644L);
        Deobfuscator$sources$Release.a(-265502964284532L);
        Deobfuscator$sources$Release.a(-265429949840500L);
        Deobfuscator$sources$Release.a(-264532301675636L);
        Deobfuscator$sources$Release.a(-264669740629108L);
        Deobfuscator$sources$Release.a(-264807179582580L);
        Deobfuscator$sources$Release.a(-264944618536052L);
    }

    public static String getConfigValue(String key, String defValue) {
        // Uses the holder's cached remoteConfig when it is set, and holder.getRemoteConfig()
        // otherwise. The cast requires a RemoteConfigImpl, so any other RemoteConfig type throws
        // ClassCastException.
        ApplicationGraph.RemoteConfigHolder holder = ApplicationGraph.RemoteConfigHolder.instance;
        RemoteConfigImpl cached = (RemoteConfigImpl) holder.remoteConfig;
        String value = (cached == null ? (RemoteConfigImpl) holder.getRemoteConfig() : cached).readString(key);
        // defValue is returned when the value is null or equals the compared constant.
        return value == null || value.equals(Deobfuscator$sources$Release.a(-267203771333748L)) ? defValue : value;
    }

    public static String getPreference(String key, String defValue, Context context) {
        String value;
        // Created lazily and kept in a static field. A call with a null context before any call
        // with a non-null one finds no preferences.
        if (sharedPreferences == null && context != null) {
            sharedPreferences = context.getSharedPreferences(Deobfuscator$sources$Release.a(-267225246170228L), Context.MODE_PRIVATE);
        }
        SharedPreferences sharedPreferences2 = sharedPreferences;
        if (sharedPreferences2 != null) {
            value = sharedPreferences2.getString(key, Deobfuscator$sources$Release.a(-267388454927476L));
        } else {
            // Without preferences a fixed value is used, and it goes through the same comparison
            // below, so it may route to getConfigValue.
            value = Deobfuscator$sources$Release.a(-267392749894772L);
        }
        // A value matching the compared constant is treated as no value and falls through to
        // remote config with defValue. Any other stored value takes precedence over remote config.
        return value.equals(Deobfuscator$sources$Release.a(-267414224731252L)) ? getConfigValue(key, defValue) : value;
    }
}
