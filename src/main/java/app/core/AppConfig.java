/*
 * Holds app-wide static settings and helpers that report errors to CrashReporter and look up
 * string preferences. getStringPreference reads the app's own preferences first and falls back to
 * PrefsStore. When a PrefsStore setting equals a fixed value, it also records a tracking counter
 * for a successful fallback lookup. The error helpers all end in reportError, which catches any
 * Exception from the reporter so reporting does not throw to the caller.
 */
package app.core;

import android.text.TextUtils;

import com.milevik.app.App;

import app.strings.StringDecoder;

import crash.CrashReporter;
import prefs.PrefsStore;

import java.util.HashMap;

public abstract class AppConfig {


    /**
     * Each key comes from StringDecoder at class initialization, so these are not compile-time
     * constants and cannot serve as switch case labels.
     */
    public static final String KEY_A = StringDecoder.decode(-2459749663675944L);
   public static final String KEY_B = StringDecoder.decode(-2459977296942632L);
   public static final String KEY_C = StringDecoder.decode(-2460204930209320L);
   public static final String KEY_D = StringDecoder.decode(-2460432563476008L);
   public static final String KEY_G = StringDecoder.decode(-2460570002429480L);
   public static final String KEY_H = StringDecoder.decode(-2460707441382952L);
   public static final String KEY_I = StringDecoder.decode(-2460844880336424L);
   public static final String KEY_J = StringDecoder.decode(-2460982319289896L);
   public static final String KEY_K = StringDecoder.decode(-2461119758243368L);
   public static final String KEY_M = StringDecoder.decode(-2461257197196840L);
   public static final String KEY_N = StringDecoder.decode(-2461394636150312L);
   public static final String KEY_O = StringDecoder.decode(-2461532075103784L);
   public static final String KEY_P = StringDecoder.decode(-2461669514057256L);
   public static final String KEY_Q = StringDecoder.decode(-2461806953010728L);
   public static final String KEY_R = StringDecoder.decode(-2461944391964200L);
   public static final String KEY_S = StringDecoder.decode(-2462081830917672L);
   public static final String KEY_V = StringDecoder.decode(-2462219269871144L);
   public static final String KEY_W = StringDecoder.decode(-2462249334642216L);
   public static final String KEY_X = StringDecoder.decode(-2462313759151656L);

    /**
     * Unlike the final keys, these fields can be reassigned at runtime from anywhere.
     */
    public static String keyE = StringDecoder.decode(-2462361003791912L);
   public static String keyF = StringDecoder.decode(-2462498442745384L);
   public static String keyL = StringDecoder.decode(-2462635881698856L);
    public static boolean flagT = false;
   public static String keyU = StringDecoder.decode(-2462773320652328L);


    /**
     * Raw, unsynchronized map shared by every user of the class.
     */
    public static HashMap cache = new HashMap();


    /**
     * Throws and catches an Exception carrying the message so it has a stack trace from this
     * point, prints it, then reports it with no extra message.
     */
    public static void throwAndReport(String message) {
        new Exception();
        try {
            throw new Exception(message);
        } catch (Exception e) {
            e.printStackTrace();
            reportError(null, e);
        }

    }

    /**
     * A null message reports the throwable unchanged; otherwise it is wrapped in a new Exception
     * whose cause is the throwable, so the message shows on top.
     */
    public static void reportError(String message, Throwable throwable) {
        try {
            if (message == null) {
                CrashReporter.getInstance().report(throwable);
            } else {
                CrashReporter.getInstance().report(new Exception(message, throwable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportThrowable(Throwable throwable) {
        reportError(null, throwable);
    }

    /**
     * A null or empty result from the app preferences counts as missing and triggers the
     * PrefsStore fallback with the caller's default.
     */
    public static String getStringPreference(String key, String defaultValue) {
        String result = App.getAppPreferences().getString(key, StringDecoder.decode(-2459663764330024L));
        if (!TextUtils.isEmpty(result)) {
            return result;
        }


        String preferenceValue = PrefsStore.getPrefs().get(key, defaultValue);
        // True when the fallback value is null or empty; tracking below runs only when it is
        // false.
        boolean hasError = TextUtils.isEmpty(preferenceValue);

        if (StringDecoder.decode(-2459668059297320L).equals(PrefsStore.getPrefs().get(StringDecoder.decode(-2459676649231912L), StringDecoder.decode(-2459715303937576L)))) {
            if (!hasError) {
                try {
                    // The tracked name is a fixed prefix plus at most the first 10 characters of
                    // the key, so a 14-character key contributes only 10. Any failure here,
                    // including a null key, is printed and ignored.
                    PrefsStore.getEditor().track(StringDecoder.decode(-2459723893872168L) + (key.length() > 10 ? key.substring(0, 10) : key), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return preferenceValue;
    }


}
