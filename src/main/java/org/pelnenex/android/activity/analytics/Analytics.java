/*
 * Static helpers that send events and user attributes to the mParticle SDK. Event methods build a
 * string map, and most pass it to logCustomEvent, which adds Platform and Version, picks the
 * builder by whether an event type was given, and logs through the MParticle singleton.
 * logPlatformEvent repeats those steps inline, and logEvent2 sends bare events. Per-screen loggers
 * fill a default Location and a fixed context first. Attribute setters fetch the current mParticle
 * identity, return silently when there is none, and copy fields from STApplication's current user,
 * so that user must be loaded before they run.
 */
package org.pelnenex.android.activity.analytics;

import com.mparticle.MPEvent;
import com.mparticle.MParticle;
import com.mparticle.identity.MParticleUser;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.model.User;
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageActionAnalyticsEvent;
import org.pelnenex.android.activity.util.MessageUtils;
import org.pelnenex.android.activity.util.STVersion;

@Deprecated
public class Analytics {
    /**
     * Records where the change came from along with the new country; logCustomEvent adds Platform
     * and Version afterwards.
     */
    public static void trackHomeCountryUpdated(String source, String countryName) {
        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("context", source);
        eventAttributes.put("country", countryName);
        Analytics.logCustomEvent("Home Country Updated", eventAttributes, MParticle.EventType.Other);
    }

    /**
     * Returns silently when mParticle has no identified user. STApplication.getCurrentUser() and its
     * tradingStrategy are dereferenced without checks, so both must be set.
     */
    public static void setStrategyApproach() {
        MParticleUser currentUser = MParticle.getInstance().Identity().getCurrentUser();
        if (currentUser == null) {
            return;
        }

        currentUser.setUserAttribute("Strategy Approach", STApplication.getCurrentUser().tradingStrategy.approach);
    }

    /**
     * Writes the traded asset classes as one comma-joined text. For example, [stocks, options]
     * becomes "stocks,options", and an empty list becomes an empty string; a null list would
     * throw.
     */
    public static void setStrategyAssetClasses() {
        MParticleUser currentUser = MParticle.getInstance().Identity().getCurrentUser();
        if (currentUser == null) {
            return;
        }

        StringBuilder dstBuilder = new StringBuilder();
        for (String dst : STApplication.getCurrentUser().tradingStrategy.assetsFreqTraded) {

            // The comma goes before every item but the first, so there is no leading or trailing
            // separator.
            if (dstBuilder.length() > 0) {
                dstBuilder.append(",");
            }
            dstBuilder.append(dst);
        }

        currentUser.setUserAttribute("Strategy Asset Classes Traded", dstBuilder.toString());
    }

    /**
     * Like setStrategyApproach, this returns when no mParticle user is identified and reads the
     * app user's tradingStrategy without checks.
     */
    public static void setStrategyExperience() {
        MParticleUser currentUser = MParticle.getInstance().Identity().getCurrentUser();
        if (currentUser == null) {
            return;
        }

        currentUser.setUserAttribute("Strategy Experience", STApplication.getCurrentUser().tradingStrategy.experience);
    }

    /**
     * Same preconditions as setStrategyExperience: the app user and its tradingStrategy must be
     * set.
     */
    public static void setStrategyHoldingPeriod() {
        MParticleUser currentUser = MParticle.getInstance().Identity().getCurrentUser();
        if (currentUser == null) {
            return;
        }
        currentUser.setUserAttribute("Strategy Holding Period", STApplication.getCurrentUser().tradingStrategy.holdingPeriod);
    }

    /**
     * Full profile sync. Unlike the single-attribute setters, it checks the app user for null
     * first, then writes every profile and strategy attribute in one pass. tradingStrategy and
     * name are read without checks, so both must be non-null.
     */
    public static void setUserAttributes() {
        User st = STApplication.getCurrentUser();
        if (st == null) {
            return;
        }
        MParticleUser currentUser = MParticle.getInstance().Identity().getCurrentUser();
        if (currentUser == null) {
            return;
        }

        currentUser.setUserAttribute("Platforms Active", st.activePlatforms);
        currentUser.setUserAttribute("Platform Last", "Android");

        // Fetches the mParticle user again on its own and adds Last Visit Date, User Id and
        // Username.
        setUserIdentityAttributes();

        currentUser.setUserAttribute("Signup Date", st.joinDate);
        currentUser.setUserAttribute("Email Address", STApplication.getCurrentUser().email);
        currentUser.setUserAttribute("Strategy Approach", st.tradingStrategy.approach);
        // Here the asset list is passed as the collection itself, not as the comma-joined text
        // that setStrategyAssetClasses writes.
        currentUser.setUserAttribute("Strategy Asset Classes Traded", st.tradingStrategy.assetsFreqTraded);
        currentUser.setUserAttribute("Strategy Experience", st.tradingStrategy.experience);
        currentUser.setUserAttribute("Strategy Holding Period", st.tradingStrategy.holdingPeriod);
        currentUser.setUserAttribute("Verified Email", st.emailVerified ? "Verified" : "Unverified");
        currentUser.setUserAttribute("Interests", st.interests);
        currentUser.setUserAttribute("Full Name", st.name);
        currentUser.setUserAttribute("Reports", st.flaggedCount);
        // Takes the first token after splitting on single spaces. "A B" gives "A", a name without
        // spaces is kept whole, and a name with a leading space gives an empty first name.
        currentUser.setUserAttribute("First Name", st.name.split(" ")[0]);

        // Tier mapping: month stays month, year becomes yearly, life becomes lifetime. A plus user
        // with any other tier keeps the previously stored subscription type, while a non-plus user
        // or a null tier gets an empty string.
        if (st.plus && st.plusTier != null) {

            if (st.plusTier.equals("month")) {
                currentUser.setUserAttribute("plusSubscriptionType", "month");
            }

            if (st.plusTier.equals("year")) {
                currentUser.setUserAttribute("plusSubscriptionType", "yearly");
            }

            if (st.plusTier.equals("life")) {
                currentUser.setUserAttribute("plusSubscriptionType", "lifetime");
            }

        } else {
            currentUser.setUserAttribute("plusSubscriptionType", "");
        }
    }

    public static void trackSignupPlatform() {
        MParticleUser currentUser = MParticle.getInstance().Identity().getCurrentUser();
        if (currentUser == null) {
            return;
        }

        MessageUtils.setUtcTimeZone();
        MessageUtils.isoDateTimeFormat.format(Calendar.getInstance().getTime());

        currentUser.setUserAttribute("Signup Platform", "Android");
    }

    public static void trackDoLoveRatingsClick(String value) {
        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("value", value);
        Analytics.logCustomEvent("Click Do You Love Ratings Screen", eventAttributes, MParticle.EventType.Other);
    }

    public static void trackViewRankingsClick(String context) {
        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("context", context);
        Analytics.logCustomEvent("Click View Rankings", eventAttributes, MParticle.EventType.Other);
    }

    /**
     * Posted when advanced search results filtered
     *
     * @param time time filter setting
     */
    public static void trackAdvancedSearchFilter(String time) {
        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("time", time);
        // Uses the Navigation event type, as trackSearchResults does, while most other trackers
        // here use Other.
        Analytics.logCustomEvent("Filter Advanced Search Results", eventAttributes, MParticle.EventType.Navigation);
    }

    /**
     * Posted when a user's messages are searched for a stock
     *
     * @param type   whose messages: the user's own or another user's
     * @param user   user name whose messages are searched
     * @param symbol stock searched for
     * @param context page the search was opened from
     */
    public static void trackSearchResults(String type, String user, String symbol, String context) {
        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("type", type);
        eventAttributes.put("user", user);
        eventAttributes.put("symbol", symbol);
        eventAttributes.put("context", context);
        // The event name comes from StreamMessageActionAnalyticsEvent, so renaming it there
        // renames this event too.
        Analytics.logCustomEvent(StreamMessageActionAnalyticsEvent.VIEW_ADVANCED_SEARCH_RESULTS.getEventName(), eventAttributes, MParticle.EventType.Navigation);
    }

    /**
     * Called by setUserAttributes and also usable alone. It reads STApplication's current user
     * without a null check, so that user must be set.
     */
    public static void setUserIdentityAttributes() {
        MParticleUser currentUser = MParticle.getInstance().Identity().getCurrentUser();
        if (currentUser == null) {
            return;
        }

        MessageUtils.setUtcTimeZone();
        currentUser.setUserAttribute("Last Visit Date", MessageUtils.isoDateTimeFormat.format(new Date()));
        currentUser.setUserAttribute("User Id", STApplication.getCurrentUser().id);
        currentUser.setUserAttribute("Username", STApplication.getCurrentUser().userName);
    }

    /**
     * Sends an event with no custom attributes, so Platform and Version are not attached as they
     * are in logCustomEvent; a null type uses the name-only builder.
     */
    public static void logEvent2(String eventName, MParticle.EventType eventType) {
        MPEvent mpEvent;
        if (eventType == null) {
            mpEvent = new MPEvent.Builder(eventName).build();
        } else {
            mpEvent = new MPEvent.Builder(eventName, eventType).build();
        }
        MParticle.getInstance().logEvent(mpEvent);
    }

    /**
     * Logs the event with the caller's properties (values as text; null properties log none) as
     * its custom attributes, plus Platform and Version as logCustomEvent adds them.
     */
    public static void trackEvent(String eventName, Map<String, ?> properties) {
        HashMap<String, String> attributes = new HashMap<>();
        if (properties != null) {
            for (Map.Entry<String, ?> property : properties.entrySet()) {
                // String.valueOf turns a null value into the text "null" and any other value into
                // its toString. For example, {"count": 3} becomes {"count": "3"}.
                attributes.put(property.getKey(), String.valueOf(property.getValue()));
            }
        }
        // Passes no event type, so logCustomEvent takes its name-only builder branch.
        logCustomEvent(eventName, attributes, null);
    }

    /**
     * Changes the caller's map in place: Platform and Version are added, replacing any caller
     * values under those keys, and a map reused across calls keeps them. For example, {"context":
     * "feed"} leaves as {"context": "feed", "Platform": "Android", "Version": the app's version
     * name}.
     */
    public static void logCustomEvent(String eventName, HashMap<String, String> eventAttributes, MParticle.EventType eventType) {
        if (eventAttributes == null) {
            eventAttributes = new HashMap<>();
        }

        eventAttributes.put("Platform", "Android");
        eventAttributes.put("Version", STVersion.INSTANCE.getVersionName());

        MPEvent mpEvent;
        // Without a type, the one-argument builder leaves the event type to mParticle's default.
        if (eventType == null) {
            mpEvent = new MPEvent.Builder(eventName).customAttributes(eventAttributes).build();
        } else {
            mpEvent = new MPEvent.Builder(eventName, eventType).customAttributes(eventAttributes).build();
        }
        MParticle.getInstance().logEvent(mpEvent);
    }

    /**
     * Same steps as logCustomEvent, written inline rather than delegated, so a change to either
     * must be repeated in the other to keep them alike.
     */
    public static void logPlatformEvent(String eventName, HashMap<String, String> eventAttributes, MParticle.EventType eventType) {
        if (eventAttributes == null) {
            eventAttributes = new HashMap<>();
        }
        eventAttributes.put("Platform", "Android");
        eventAttributes.put("Version", STVersion.INSTANCE.getVersionName());

        MPEvent mpEvent;
        if (eventType == null) {
            mpEvent = new MPEvent.Builder(eventName).customAttributes(eventAttributes).build();
        } else {
            mpEvent = new MPEvent.Builder(eventName, eventType).customAttributes(eventAttributes).build();
        }
        MParticle.getInstance().logEvent(mpEvent);
    }

    /**
     * Location is defaulted only when it is absent or mapped to null, so a caller's Location wins,
     * while context is always overwritten. For example, {"Location": "Footer"} keeps Footer and
     * gains context "SignUp form screen". The caller's map is changed in place.
     */
    public static void logSignUpFormEvent(String eventName, HashMap<String, String> eventAttributes) {
        if (eventAttributes == null) {
            eventAttributes = new HashMap<>();
        }
        if (eventAttributes.get("Location") == null) {
            eventAttributes.put("Location", "SignUp Page");
        }
        eventAttributes.put("context", "SignUp form screen");
        Analytics.logCustomEvent(eventName, eventAttributes, MParticle.EventType.Other);
    }

    /**
     * Same defaulting rule as logSignUpFormEvent, with the Preference Page location and the User
     * Preference context.
     */
    public static void logPreferencePageEvent(String eventName, HashMap<String, String> eventAttributes) {
        if (eventAttributes == null) {
            eventAttributes = new HashMap<>();
        }
        if (eventAttributes.get("Location") == null) {
            eventAttributes.put("Location", "Preference Page");
        }
        eventAttributes.put("context", "User Preference");
        Analytics.logCustomEvent(eventName, eventAttributes, MParticle.EventType.Other);
    }

    /**
     * Same rule, with the App Landing Page location and the Splash screen context.
     */
    public static void logSplashScreenEvent(String eventName, HashMap<String, String> eventAttributes) {
        if (eventAttributes == null) {
            eventAttributes = new HashMap<>();
        }
        if (eventAttributes.get("Location") == null) {
            eventAttributes.put("Location", "App Landing Page");
        }
        eventAttributes.put("context", "Splash screen");
        Analytics.logCustomEvent(eventName, eventAttributes, MParticle.EventType.Other);
    }

    /**
     * Adds no default keys; a null map is fine, since logCustomEvent replaces it.
     */
    public static void logNavigationEvent(String eventName, HashMap<String, String> eventAttributes) {
        Analytics.logCustomEvent(eventName, eventAttributes, MParticle.EventType.Navigation);
    }

    /**
     * Goes through logEvent2, so the event carries no Platform or Version attributes.
     */
    public static void logLoggedOut() {
        Analytics.logEvent2("Logged Out", MParticle.EventType.Transaction);
    }

    /**
     * Same Location and context defaulting as the other screen loggers, for the login screen.
     */
    public static void logLoginEvent(String eventName, HashMap<String, String> eventAttributes) {
        if (eventAttributes == null) {
            eventAttributes = new HashMap<>();
        }
        if (eventAttributes.get("Location") == null) {
            eventAttributes.put("Location", "Login Page");
        }
        eventAttributes.put("context", "Login screen");
        Analytics.logCustomEvent(eventName, eventAttributes, MParticle.EventType.Other);
    }

    /**
     * Logged as a Transaction with the caller's attributes plus Platform and Version; no Location
     * default is added.
     */
    public static void logSignUp(HashMap<String, String> eventAttributes) {
        Analytics.logCustomEvent("Sign Up", eventAttributes, MParticle.EventType.Transaction);
    }

    /**
     * The context "SignUp screen" differs from the "SignUp form screen" context set by
     * logSignUpFormEvent.
     */
    public static void logGetStartedEvent(String eventName, HashMap<String, String> eventAttributes) {
        if (eventAttributes == null) {
            eventAttributes = new HashMap<>();
        }
        if (eventAttributes.get("Location") == null) {
            eventAttributes.put("Location", "Get Started Page");
        }
        eventAttributes.put("context", "SignUp screen");
        Analytics.logCustomEvent(eventName, eventAttributes, MParticle.EventType.Other);
    }

    public static void logSocialEvent(String eventName, HashMap<String, String> eventAttributes) {
        Analytics.logCustomEvent(eventName, eventAttributes, MParticle.EventType.Social);
    }

    /**
     * Same defaulting rule, for the username screen.
     */
    public static void logUsernameEvent(String eventName, HashMap<String, String> eventAttributes) {
        if (eventAttributes == null) {
            eventAttributes = new HashMap<>();
        }
        if (eventAttributes.get("Location") == null) {
            eventAttributes.put("Location", "Username Page");
        }
        eventAttributes.put("context", "Create Username Screen");
        Analytics.logCustomEvent(eventName, eventAttributes, MParticle.EventType.Other);
    }

    /**
     * Same defaulting rule, for the search prompt screen.
     */
    public static void logSearchPromptEvent(String eventName, HashMap<String, String> eventAttributes) {
        if (eventAttributes == null) {
            eventAttributes = new HashMap<>();
        }
        if (eventAttributes.get("Location") == null) {
            eventAttributes.put("Location", "Search Page");
        }
        eventAttributes.put("context", "Search Prompt Screen");
        Analytics.logCustomEvent(eventName, eventAttributes, MParticle.EventType.Other);
    }

    /**
     * Sends no attributes at all through logEvent2; logPreferenceChangeWithAttributes sends a map
     * with Platform and Version instead.
     */
    public static void logPreferenceChange(String eventName) {
        Analytics.logEvent2(eventName, MParticle.EventType.UserPreference);
    }

    public static void logPreferenceChangeWithAttributes(String eventName, HashMap<String, String> eventAttributes) {
        Analytics.logCustomEvent(eventName, eventAttributes, MParticle.EventType.UserPreference);
    }

    /**
     * Same defaulting rule; note the default location here is lowercase.
     */
    public static void logWhoToFollowEvent(String eventName, HashMap<String, String> eventAttributes) {
        if (eventAttributes == null) {
            eventAttributes = new HashMap<>();
        }
        if (eventAttributes.get("Location") == null) {
            eventAttributes.put("Location", "who to follow page");
        }
        eventAttributes.put("context", "Who to Follow Screen");
        Analytics.logCustomEvent(eventName, eventAttributes, MParticle.EventType.Other);
    }


    /**
     * Delegates to setUserAttributes, so it does nothing when either the app user or the mParticle
     * user is missing.
     */
    public static void refreshUserAttributes() {
        Analytics.setUserAttributes();
    }

    /**
     * Same defaulting rule, for the merge screen.
     */
    public static void logMergeEvent(String eventName, HashMap<String, String> eventAttributes) {
        if (eventAttributes == null) {
            eventAttributes = new HashMap<>();
        }
        if (eventAttributes.get("Location") == null) {
            eventAttributes.put("Location", "Merge Page");
        }
        eventAttributes.put("context", "Merge Screen");
        Analytics.logCustomEvent(eventName, eventAttributes, MParticle.EventType.Other);
    }

    /**
     * Records the newsletter status as an event, separate from the user attribute written by
     * setNotificationsNewsletter.
     */
    public static void trackNewsletter(String location, String status) {
        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("location", location);
        eventAttributes.put("status", status);
        Analytics.logCustomEvent("Newsletter", eventAttributes, MParticle.EventType.Other);
    }

    /**
     * Silently skipped when no mParticle user is identified.
     */
    public static void setNotificationsNewsletter(String newsletterSetting) {
        MParticleUser currentUser = MParticle.getInstance().Identity().getCurrentUser();
        if (currentUser == null) {
            return;
        }
        currentUser.setUserAttribute("Notifications Newsletter", newsletterSetting);
    }

    /**
     * Passes null attributes, so the event carries only Platform and Version.
     */
    public static void trackLoveDialogView() {
        Analytics.logCustomEvent("View Love Dialog Box", null, MParticle.EventType.Other);
    }

    /**
     * Unlike trackHomeCountryUpdated, no context key is sent.
     */
    public static void trackHomeCountryRetrieved(String countryName) {
        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("country", countryName);

        Analytics.logCustomEvent("Home Country Retrieved", eventAttributes, MParticle.EventType.Other);
    }
}
