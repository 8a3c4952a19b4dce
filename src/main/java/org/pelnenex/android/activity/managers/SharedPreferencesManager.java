/*
 * Static wrapper around one private SharedPreferences file holding app settings, counters, feature
 * flags and the serialized signed-in user. init(Context) must run first, since every other method
 * reads the shared prefs field it sets. Simple values use fixed keys with typed getters and
 * setters and fallback values. Feature flags, the user and its social connections go to and from
 * JSON through Gson. loadUser and saveUser move the user between this file and STApplication,
 * saving on a background thread under a class-wide write lock.
 */
package org.pelnenex.android.activity.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.model.RememberMeModel;
import org.pelnenex.android.activity.model.SocialConnection;
import org.pelnenex.android.activity.model.User;
import org.pelnenex.android.activity.ui.customviews.SortSelectionView;
import org.pelnenex.android.activity.util.GeneralUtils;
import org.pelnenex.android.activity.util.STVersion;

public class SharedPreferencesManager {
    /**
     * loadUser reads social connections only from these keys, while saveUser writes one entry per
     * key in the user's connection map, so a provider absent here is saved but never reloaded.
     */
    private static final String[] SOCIAL_PROVIDERS = {
            "twitter",
            "facebook"
    };

    /**
     * Only the write lock is taken, and only in saveUser, so it orders overlapping background
     * saves but blocks no getter or other setter.
     */
    private static final ReadWriteLock lock = new ReentrantReadWriteLock();
    private static final Lock writeLock = lock.writeLock();
    /**
     * Null until init(Context) runs; every method dereferences it, so a call before init throws
     * NullPointerException.
     */
    static SharedPreferences prefs;

    public static void setSymbolSearchNeeded(boolean symbolSearchNeeded) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("symbol_search_needed", symbolSearchNeeded);
        // commit() writes to disk on the calling thread and blocks until done, while the apply()
        // setters update memory at once and write asynchronously.
        editor.commit();
    }

    public static void setNewsEnabled(boolean isNewsEnabled) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("is_news_enabled", isNewsEnabled);
        editor.apply();
    }

    public static boolean isNewsEnabled() {
        return prefs.getBoolean("is_news_enabled", false);
    }

    public static int getNumLaunches() {
        return prefs.getInt("num_launches", 0);
    }

    public static int getNumRequestsMade() {
        return prefs.getInt("num_requests_made", 0);
    }

    public static boolean isRatingsGateShown() {
        return prefs.getBoolean("ratings_gate_shown", false);
    }

    public static void setRatingsGateShown(boolean shown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ratings_gate_shown", shown);
        editor.commit();
    }

    public static void setHasPlus(boolean hasPlus) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("has_plus", hasPlus);
        editor.apply();
    }

    public static void setHasPremium(boolean hasPremium) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("has_premium", hasPremium);
        editor.apply();
    }

    public static String getAnonymousUser() {
        return prefs.getString("anonymous_user", null);
    }

    public static String getCountry() {
        return prefs.getString("country", null);
    }

    public static int getUiMode() {
        return prefs.getInt("ui_mode", 0);
    }

    // The AppUpdateType last offered to the user (1 = IMMEDIATE, 0 = FLEXIBLE), read to resume it.
    public static int getAppUpdateType() {
        return prefs.getInt("app_update_type", 0);
    }

    public static void setAppUpdateType(int type) {
        prefs.edit().putInt("app_update_type", type).apply();
    }

    public static HashMap<String, Boolean> getFeatureFlags() {
        // The key includes the current version name, so flags are kept per app version: after an
        // update the lookup misses, gets the empty fallback and returns an empty map until
        // setFeatureFlags runs again.
        String flags = prefs.getString("feature_flags_" + STVersion.INSTANCE.getVersionName(), "");
        if (flags.length() == 0) {
            return new HashMap<>();
        }

        // The anonymous TypeToken subclass keeps the full HashMap<String, Boolean> type so Gson
        // parses into that parameterized map rather than an erased raw one.
        Type typeOfHashMap = new TypeToken<HashMap<String, Boolean>>() {}.getType();
        return new Gson().fromJson(flags, typeOfHashMap);
    }

    public static void setFeatureFlags(HashMap flags) {
        // The raw map is serialized as a JSON object, the same shape getFeatureFlags parses back.
        String json = new Gson().toJson(flags);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("feature_flags_" + STVersion.INSTANCE.getVersionName(), json);
        editor.commit();
    }

    public static String getRememberMe() {
        RememberMeModel model = new RememberMeModel();
        // The fallback is the JSON of a new RememberMeModel, built on every call, so a missing key
        // yields that JSON rather than null.
        String json = new Gson().toJson(model);
        return prefs.getString("remember_me", json);
    }

    public static long getTimeOfLastRequest() {
        return prefs.getLong("time_of_last_request", 0);
    }

    public static void setRememberMe(String jsonString) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("remember_me", jsonString);
        editor.commit();
    }

    public static void setShowAds(boolean showAds) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("show_ads", showAds);
        editor.apply();
    }

    public static void setAppOpened(boolean opened) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("app_opened", opened);
        editor.apply();
    }

    public static void setTimeOfLastRequest(long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("time_of_last_request", time);
        editor.commit();
    }

    static Lock getWriteLock() {
        return writeLock;
    }

    public static void clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    // Clears all preferences but keeps remember-me data, the anonymous user and the UI mode.
    public static void resetAll() {
        // The three kept values are read before clearing because clear() drops them; after a reset
        // remember_me holds the stored JSON, or the default RememberMeModel JSON if none existed.
        String rememberMe = getRememberMe();
        String anonymousUser = getAnonymousUser();
        int uiMode = getUiMode();

        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // apply() clears the in-memory map at once, so the setters below write into the cleared
        // preferences and their values survive.
        editor.apply();

        setRememberMe(rememberMe);
        // Under SharedPreferences rules a null value passed to putString removes the key, so an
        // absent anonymous user stays absent.
        setAnonymousUser(anonymousUser);
        setUiMode(uiMode);
    }

    public static boolean hasUser() {
        return prefs.contains("user");
    }

    public static boolean loadUser() {
        // Returns true only when the user JSON parses and the sorting is applied; any exception
        // clears the in-memory user and returns false, leaving the stored data in place.
        if (prefs.contains("user")) {
            Gson gson = new Gson();
            try {
                STApplication.setUser(gson.fromJson(prefs.getString("user", ""), User.class), false);
                // Each listed provider key that is present is parsed and attached to the
                // application; missing keys are skipped.
                for (int i = 0; i < SOCIAL_PROVIDERS.length; i++) {
                    if (prefs.contains(SOCIAL_PROVIDERS[i])) {
                        STApplication.setSocialConnection(SOCIAL_PROVIDERS[i],
                            gson.fromJson(prefs.getString(SOCIAL_PROVIDERS[i], ""), SocialConnection.class));
                    }
                }

                int order = prefs.getInt("sorting", 1);
                // Stored sorting falls back to 1 and indexes SortType.values(); e.g. 3 picks
                // values()[3], 7 falls back to SORT_ALPHABETICAL, and a negative value throws and
                // is caught below.
                STApplication.getCurrentUser().currentSorting = order > 4
                        ? SortSelectionView.SortType.SORT_ALPHABETICAL
                        : SortSelectionView.SortType.values()[order];

                if (order > 4) {
                    // An out-of-range value is rewritten to 1 so later loads take the direct index
                    // path.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("sorting", 1);
                    editor.apply();
                    STApplication.getCurrentUser().currentSorting = SortSelectionView.SortType.SORT_ALPHABETICAL;
                }

                return true;
            } catch (Exception e) {
                GeneralUtils.logMessage("shared preferences manager exception");
                STApplication.clearUser();
                return false;
            }
        } else {
            return false;
        }
    }

    public static void incrementNumLaunches() {
        SharedPreferences.Editor editor = prefs.edit();
        // Read-then-write with an absent count treated as 0, committed synchronously; e.g. 3
        // becomes 4.
        int numLaunches = prefs.getInt("num_launches", 0);
        editor.putInt("num_launches", numLaunches + 1);
        editor.commit();
    }

    public static void incrementNumRequestsMade() {
        SharedPreferences.Editor editor = prefs.edit();
        int numRequestsMade = prefs.getInt("num_requests_made", 0);
        editor.putInt("num_requests_made", numRequestsMade + 1);
        editor.commit();
    }

    public static void init(Context context) {
        // Opens the private file named "prefs"; this must run before any other method here.
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static boolean isFeedState() {
        return prefs.getBoolean("feed_state", false);
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void saveUser() {
        // A new thread per call lets the caller return immediately; the user is serialized as it
        // is when the thread runs, and nothing is saved if there is none then.
        Thread saveThread = new Thread(new Runnable() {
            public void run() {
                if (STApplication.getCurrentUser() != null) {
                    // The write lock makes overlapping saves build and apply their editors one at
                    // a time.
                    getWriteLock().lock();
                    try {
                        SharedPreferences.Editor editor = prefs.edit();
                        Gson gsonObj = new Gson();
                        editor.putString("user", gsonObj.toJson(STApplication.getCurrentUser()));
                        if (STApplication.getCurrentUser() != null && STApplication.getCurrentUser().getSocialConnections() != null) {
                            for (Map.Entry<String, SocialConnection> entry : STApplication.getCurrentUser().getSocialConnections().entrySet()) {
                                // Each connection is stored at top level under its provider name,
                                // the same keys loadUser reads back.
                                editor.putString(entry.getKey(), gsonObj.toJson(entry.getValue(), SocialConnection.class));
                            }
                        }
                        editor.apply();
                    } catch (Exception exc) {
                        GeneralUtils.logMessage("SharedPreferenceManager saveUser : " + exc);
                    } finally {
                        // Released in finally so a failed save, which is only logged, cannot leave
                        // later saves blocked.
                        getWriteLock().unlock();
                    }
                }
            }
        });
        saveThread.start();
    }

    public static void setAnonymousUser(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("anonymous_user", value);
        editor.commit();
    }

    public static void setCountry(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("country", value);
        editor.commit();
    }

    public static void setUiMode(int mode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ui_mode", mode);
        editor.apply();
    }

    public static void setExperienceCtaShown() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("experience_cta", true);
        editor.commit();
    }

    public static void setFeedState(boolean feedType) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("feed_state", feedType);
        editor.apply();
    }
}
