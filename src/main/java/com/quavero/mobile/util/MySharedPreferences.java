/*
 * Reads and writes app settings with static get and set pairs over the private "tbs_prefs" file.
 * Each setter saves with apply(), which updates memory at once and disk in the background, so a
 * get called afterwards already sees the new value. The PIN and timer settings are pairs of keys,
 * written together in one editor and read back as an android.util.Pair. A getter returns its
 * default whenever its key has never been written.
 */
package com.quavero.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.Locale;

/**
 * All app settings, in one SharedPreferences file. Each getter reads the key its setter writes.
 */
public class MySharedPreferences {

    /**
     * Renaming this file or any key below leaves older stored values unread, and the getters fall
     * back to their defaults.
     */
    private static final String PREFS_NAME = "tbs_prefs";

    private static final String KEY_IS_DEV = "is_dev";
    private static final String KEY_USER_SESSION = "user_session";
    private static final String KEY_SERVER_VERSION = "server_version";
    private static final String KEY_SHOW_PIN = "show_pin";
    private static final String KEY_PIN_ENABLED = "pin_enabled";
    private static final String KEY_PIN = "pin";
    private static final String KEY_RECORD_RAISED_HERE = "record_raised_here";
    private static final String KEY_TIMER_RUNNING = "timer_running";
    private static final String KEY_TIMER_ELAPSED = "timer_elapsed";
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_REJECT_PERMISSION = "reject_permission";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getIsDev(Context context) {
        return prefs(context).getBoolean(KEY_IS_DEV, false);
    }

    public static void setIsDev(Context context, boolean isDev) {
        // apply() does not report failure, so a failed disk write is never seen by the caller.
        prefs(context).edit().putBoolean(KEY_IS_DEV, isDev).apply();
    }

    /**
     * The whole UserSession as Gson JSON, or null when none was saved.
     */
    public static String getUserSession(Context context) {
        // The null default lets callers tell that no session was saved.
        return prefs(context).getString(KEY_USER_SESSION, null);
    }

    public static void setUserSession(Context context, String userSession) {
        prefs(context).edit().putString(KEY_USER_SESSION, userSession).apply();
    }

    /**
     * Major version of the IDS server; 1 until the login has read it.
     */
    public static int getServerVersion(Context context) {
        return prefs(context).getInt(KEY_SERVER_VERSION, 1);
    }

    public static void setServerVersion(Context context, int version) {
        prefs(context).edit().putInt(KEY_SERVER_VERSION, version).apply();
    }

    public static boolean getShowPin(Context context) {
        return prefs(context).getBoolean(KEY_SHOW_PIN, false);
    }

    public static void setShowPin(Context context, boolean showPin) {
        prefs(context).edit().putBoolean(KEY_SHOW_PIN, showPin).apply();
    }

    /**
     * first: PIN enabled, second: the PIN. Defaults to (false, "0000").
     */
    public static Pair<Boolean, String> getPin(Context context) {
        SharedPreferences p = prefs(context);
        // Both values come from the same preferences instance, and an unset PIN reads as "0000"
        // with the PIN disabled.
        return new Pair<>(p.getBoolean(KEY_PIN_ENABLED, false), p.getString(KEY_PIN, "0000"));
    }

    public static void setPin(Context context, boolean enabled, String pin) {
        // Both keys are written in one editor and one apply, so the flag and the PIN always change
        // together.
        prefs(context).edit()
                .putBoolean(KEY_PIN_ENABLED, enabled)
                .putString(KEY_PIN, pin)
                .apply();
    }

    public static boolean getRecordRaisedHere(Context context) {
        return prefs(context).getBoolean(KEY_RECORD_RAISED_HERE, false);
    }

    public static void setRecordRaisedHere(Context context, boolean raisedHere) {
        prefs(context).edit().putBoolean(KEY_RECORD_RAISED_HERE, raisedHere).apply();
    }

    /**
     * first: timer running, second: elapsed millis. Defaults to (false, 0).
     */
    public static Pair<Boolean, Long> getTimerData(Context context) {
        SharedPreferences p = prefs(context);
        // The elapsed time must be read with getLong to match putLong in setTimerRunning, because
        // reading a key under a different type throws ClassCastException.
        return new Pair<>(p.getBoolean(KEY_TIMER_RUNNING, false), p.getLong(KEY_TIMER_ELAPSED, 0L));
    }

    public static void setTimerRunning(Context context, boolean running, long elapsed) {
        // Running state and elapsed millis are saved together, so getTimerData never mixes a new
        // flag with an old time.
        prefs(context).edit()
                .putBoolean(KEY_TIMER_RUNNING, running)
                .putLong(KEY_TIMER_ELAPSED, elapsed)
                .apply();
    }

    /**
     * A Locale.toString() value ("en", "de"); defaults to the device language.
     */
    public static String getLocale(Context context) {
        // The default is worked out on every call, so until setLocale runs the value follows the
        // device's current language, for example "en".
        return prefs(context).getString(KEY_LOCALE, Locale.getDefault().getLanguage());
    }

    public static void setLocale(Context context, String locale) {
        prefs(context).edit().putString(KEY_LOCALE, locale).apply();
    }

    public static boolean getRejectPermission(Context context) {
        // Stays true once set until setRejectPermission(false) is called.
        return prefs(context).getBoolean(KEY_REJECT_PERMISSION, false);
    }

    public static void setRejectPermission(Context context, boolean rejected) {
        prefs(context).edit().putBoolean(KEY_REJECT_PERMISSION, rejected).apply();
    }
}
