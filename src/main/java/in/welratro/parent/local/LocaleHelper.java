/*
 * Turns a stored language code into a context whose resources use it. Each onAttach reads the
 * code, falling back to a default, and passes it to setLocale. setLocale may store the code first,
 * then takes the API 24+ path or the older one. Both paths also replace the process-wide default
 * Locale, so the choice reaches code outside the returned context too.
 */
package in.welratro.parent.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import in.welratro.parent.pref.PreferenceServiceDefault;

import java.util.Locale;

/**
 * Applies the app language chosen in settings to a context. The choice is kept in the default
 * preferences file, which survives logout, and read straight from the given context because
 * attachBaseContext runs before MainApplication can hand out its context.
 */
public class LocaleHelper {

    public static final String ENGLISH = "en";
    public static final String HINDI = "hi";
    public static final String KANNADA = "kn";

    /**
     * Key of the stored code inside the default preferences file; setLocale with persist true
     * writes it, and both onAttach overloads read it.
     */
    private static final String SELECTED_LANGUAGE = "PFSelectedLanguage";

    public static Context onAttach(Context context) {
        // The fallback is whatever Locale.getDefault holds now; once setLocale has run it holds
        // the last applied language, not necessarily the device's.
        String lang = getPersistedData(context, Locale.getDefault().getLanguage());
        return setLocale(context, lang, false);
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        String lang = getPersistedData(context, defaultLanguage);
        return setLocale(context, lang, false);
    }

    /**
     * Returns a context whose resources use the language; with persist true the language is also
     * stored for every later onAttach.
     */
    public static Context setLocale(Context context, String language, boolean persist) {
        if (persist) {
            // Stored before resources change, so the next onAttach, such as one in a newly created
            // activity, sees the same code. apply() updates the in-memory value at once and writes
            // to disk later.
            persist(context, language);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }
        return updateResourcesLegacy(context, language);
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = context.getSharedPreferences(PreferenceServiceDefault.PREFERENCES_DEFAULT_KEY, Context.MODE_PRIVATE);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {
        SharedPreferences preferences = context.getSharedPreferences(PreferenceServiceDefault.PREFERENCES_DEFAULT_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_LANGUAGE, language);
        editor.apply();
    }

    private static Context updateResources(Context context, String language) {
        // Built from a bare language code with no country, so "kn" gives a locale whose country is
        // empty.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        // A copy, so the original context's configuration stays as it was; only the returned
        // context shows the new language, and the caller must use it, for example by returning it
        // from attachBaseContext.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private static Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // Older path: the context's own Resources configuration is changed in place and the same
        // context is returned, so every user of these Resources sees the change.
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
