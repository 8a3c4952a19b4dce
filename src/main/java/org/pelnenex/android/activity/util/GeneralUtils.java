/*
 * Static helpers for alert dialogs, analytics and crash reporting, dp-to-pixel conversion, compact
 * count labels, resized image URLs and screen metrics. Display values such as density and icon
 * size are read once at class load from the system display metrics. Screen width and aspect ratio
 * are instead filled lazily from the first non-null activity passed in. buildImageUrl reads
 * feature-flag state from FeatureFlagManager.instance on every call to choose between two URL
 * layouts.
 */
package org.pelnenex.android.activity.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mparticle.MParticle;

import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager;

@Deprecated
public class GeneralUtils {
    /**
     * Shared dialog slot that dismissDialog closes. Nothing in this class assigns it.
     */
    public static AlertDialog dialog;
    public static int iconSizePixels;
    public static float density;
    /** 12dp in pixels: the avatars' corner radius, as the earnings chat rounds them. */
    public static float avatarCornerRadius;

    public static float screenWidth = 0;
    public static float screenAspectRatio = 0;

    /**
     * Uses system-wide metrics, not a window's. It must stay above the static block, because
     * static initializers run in textual order and the block reads this field.
     */
    private static DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    static {
        // Scales with screen width and truncates: a 1440 px wide display gives 1440 * 22 / 2560 =
        // 12.375, stored as 12.
        iconSizePixels = (int) (displayMetrics.widthPixels * 22.0f / 2560.0f);
        density = displayMetrics.density;
        // With density 3.0 this is 36 px.
        avatarCornerRadius = 12f * density;
    }

    public static AlertDialog.Builder createDialogBuilder(Activity activity) {
        // Returns null for a null activity, so callers must check the builder before using it.
        if (activity == null) {
            return null;
        }

        return new AlertDialog.Builder(activity, R.style.GeneralAlertDialogTheme);
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void notifyMainActivity(String title, String message, Activity activity) {
        // The cast to MainActivity throws ClassCastException for any other Activity subclass.
        if (activity != null) {
            ((MainActivity) activity).showAlert(title, message);
        }
    }

    /**
     * Reports the screen the user is viewing.
     */
    public static void trackScreen(String screenName) {
        // Sends the screen name to the mParticle singleton.
        MParticle.getInstance().logScreen(screenName);
    }

    public static int dpToPx(float dp) {
        float px = dp * density;
        // Truncates instead of rounding: 10.5 dp at density 2.75 is 28.875 px, returned as 28.
        return (int) px;
    }

    /**
     * Picks a suffix by magnitude, with one optional decimal: 1,234,567 gives "1.2M", 15,300 gives
     * "15.3K", 2,000 gives "2K" because a zero decimal is dropped, and 999 gives "999". Negative
     * counts fall through to the plain branch.
     */
    public static String formatCount(double count) {
        DecimalFormat decimalFormat;

        if (count >= 1000000) {
            decimalFormat = new DecimalFormat("###.#M");
            return decimalFormat.format(count / 1000000);
        } else if (count >= 1000) {
            decimalFormat = new DecimalFormat("###.#K");
            return decimalFormat.format(count / 1000);
        } else {
            decimalFormat = new DecimalFormat("###");
            return decimalFormat.format(count);
        }
    }

    public static void setUserId2(int userId) {
        // A userId of -1 means no user, so the Crashlytics user id is left unchanged.
        if (userId != -1) {
            FirebaseCrashlytics.getInstance().setUserId(Integer.toString(userId));
        }
    }

    public static void logMessage(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /*
        IMAGE URL BUILDER
    */
    public static String buildImageUrl(String url, ImageType type, int width, int height) {
        // A null URL yields an empty string instead of throwing.
        if (url == null) {
            return "";
        }

        // A malformed URL, a null type in the switch, or any other exception inside this block
        // returns "".
        try {
            URL imageUrl = new URL(url);
            String imageHost = imageUrl.getHost();
            String imagePath = imageUrl.getPath();

            // The flag is read on each call, so toggling it changes the URLs built afterwards
            // without a restart.
            if (FeatureFlagManager.instance.getSihUrlsEnabled()) {
                String encodedUrl = URLEncoder.encode(url, "UTF-8");

                switch (type) {
                    case avatar:
                        // String.replace swaps every "thumb" in the path for "large", not just the
                        // first one.
                        return String.format("https://%s/fit-in/%dx%d/filters:quality(70)%s", "avatars-resized.cdn.example",
                                width, height, imagePath.replace("thumb", "large"));
                    // Embed and news images send the whole URL-encoded source URL as a single path
                    // segment instead of its path.
                    case embed:
                        return String.format("https://%s/fit-in/%dx%d/filters:quality(70)%s", "charts-resized.cdn.example",
                                width, height, "/" + encodedUrl);
                    case chart:
                        return String.format("https://%s/fit-in/%dx%d/filters:quality(70)%s", "charts-resized.cdn.example",
                                width, height, imagePath);
                    case news:
                        return String.format("https://%s/fit-in/%dx%d/filters:quality(70)%s", "charts-resized.cdn.example",
                                width, height, "/" + encodedUrl);
                }
            } else {
                // Without the flag, avatars and charts keep their original host, while embeds and
                // news use fixed hosts with the raw, unencoded URL appended after a slash.
                String urlFormat = buildImageUrlFormat();

                switch (type) {
                    case avatar:
                        return String.format(urlFormat, imageHost, width, height, imagePath.replace("thumb", "large"));
                    case embed:
                        return String.format(urlFormat, "embeds.cdn.example", width, height, "/" + url);
                    case chart:
                        return String.format(urlFormat, imageHost, width, height, imagePath);
                    case news:
                        return String.format(urlFormat, "news.cdn.example", width, height, "/" + url);
                }
            }
        } catch (Exception e) {
            return "";
        }

        // Every ImageType value returns inside both switches, so this line is reached only if a
        // constant is added without a matching case.
        return "";
    }

    private static String buildImageUrlFormat() {
        // Both formats take host, width, height and path in that order; the enabled flag drops the
        // fit=crop parameter.
        return FeatureFlagManager.instance.getImagePreviewAspectRatioEnabled() ?
                "https://%s/cdn-cgi/image/width=%d,height=%d,quality=70%s" : "https://%s/cdn-cgi/image/fit=crop,width=%d,height=%d,quality=70%s";
    }

    public static float getScreenWidth(Activity activity) {
        // Zero marks the value as not yet measured. Once it is nonzero it is never recomputed, and
        // a null activity before the first measurement returns 0.
        if (screenWidth == 0 && activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            screenWidth = displayMetrics.widthPixels;
        }

        return screenWidth;
    }

    public static float getScreenAspectRatio(Activity activity) {
        if (screenAspectRatio == 0 && activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Height over width: a 1080 x 2400 display gives 2400 / 1080 = 2.222.
            screenAspectRatio = (float) displayMetrics.heightPixels / (float) displayMetrics.widthPixels;
        }

        return screenAspectRatio;
    }

    public enum ImageType {
        avatar, chart, embed, news
    }
}
