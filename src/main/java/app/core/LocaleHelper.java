/*
 * Turns the stored language, content-country and currency preferences into Locale, Country and
 * Currency values. When a preference holds the R.string.unknown value, the device default is used
 * instead. The resolved locale has three users: applyLocale pushes it into the Resources
 * configuration, setupFormatter builds the shared static Formatter that formatDate relies on, and
 * formatNumber formats each number with it. formatCount shortens large counts to one-decimal
 * figures followed by a suffix string resource.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.milevik.app.App;
import com.milevik.app.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import app.region.Country;
import app.region.Currency;
import app.time.Formatter;

public abstract class LocaleHelper {

    /**
     * Null until initFormatter or setupFormatter runs, and formatDate dereferences it, so one of
     * them must run first. Run setupFormatter again after a language change to pick up the new
     * locale.
     */
    public static Formatter formatter;

    public static void applyLocale(Context context) {
        Locale locale = resolveLocale(context);
        Resources resources = context.getResources();
        updateLocale(locale, resources);
    }

    public static void updateLocale(Locale locale, Resources resources) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        // Changes the Configuration taken from these Resources, then passes it back with the
        // current display metrics so that resource lookups use the new locale.
        configuration.setLocale(locale);

        resources.updateConfiguration(configuration, displayMetrics);

    }

    public static Locale resolveLocale(Context context) {
        // A missing language preference defaults to "en".
        String languageCode = App.getPreferences(context).getString(context.getString(R.string.pref_key_language), "en");
        Locale locale;
        if (languageCode.equals(context.getString(R.string.unknown))) {
            locale = Locale.getDefault();
        } else if (languageCode.matches(".*-.*")) {
            String[] parts = languageCode.split("-");
            locale = new Locale(parts[0], parts[1]);
        } else {
            locale = new Locale(languageCode);
        }

        return locale;
    }

    public static Country resolveCountry(Context context) {
        String countryCode = App.getPreferences(context).getString(context.getString(R.string.pref_key_content_country),
            context.getString(R.string.unknown));

        return countryCode.equals(context.getString(R.string.unknown)) ?
            new Country(Locale.getDefault().getCountry()) : new Country(countryCode);
    }

    public static Currency resolveCurrency(Context context) {
        // Reads the static App.sharedPreferences rather than App.getPreferences(context), so that
        // field must be populated before this call.
        String currencyCode = App.sharedPreferences.getString(context.getString(R.string.pref_key_currency_code),
            context.getString(R.string.unknown));
        if (currencyCode.equals(context.getString(R.string.unknown))) {
            return Currency.fromLocale(Locale.getDefault());
        }

        return Currency.fromCode(currencyCode);
    }

    public static Formatter getFormatter() {
        return formatter;
    }

    public static void initFormatter(Context context) {
        setupFormatter(context);
    }

    public static void setupFormatter(Context context) {
        LocaleHelper.formatter = new Formatter(LocaleHelper.resolveLocale(context));
    }

    public static String formatNumber(Context context, double number) {
        NumberFormat numberFormat = NumberFormat.getInstance(LocaleHelper.resolveLocale(context));
        return numberFormat.format(number);
    }

    public static String formatText(Context context, String text) {
        return context.getString(R.string.og, new Object[]{text});
    }

    public static String formatDate(Calendar calendar) {
        String formattedDate = getFormatter().format(calendar);
        // Removes one leading minus sign from the formatted text, if there is one.
        return formattedDate.startsWith("-") ? formattedDate.substring(1) : formattedDate;
    }

    public static double roundHalfUp(double value, int decimals) {
        // new BigDecimal(double) keeps the exact binary value. So 2.25 rounds to 2.3, but 1.15,
        // which is stored slightly below 1.15, rounds to 1.1.
        return (new BigDecimal(value)).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    public static String formatCount(Context context, long count) {
        // Divides by the largest threshold the count reaches. For example, 1,250,000 gives 1.25,
        // which rounds to 1.3, is formatted for the locale and gets R.string.bo appended. Counts
        // below 1000 are formatted unchanged.
        return count >= 1000000000L ? formatNumber(context,
            roundHalfUp((double)count / 1.0E9D, 1)) + context.getString(R.string.bn) :
            (count >= 1000000L ? formatNumber(context, roundHalfUp((double)count / 1000000.0D, 1)) +
                context.getString(R.string.bo) : (count >= 1000L ? formatNumber(context,
                roundHalfUp((double)count / 1000.0D, 1)) + context.getString(R.string.bk) :
                formatNumber(context, (double)count)));
    }

}
