/*
 * Handles the broadcast sent when a push notification is opened and reopens the app at
 * SplashScreenActivity, with extras naming the screen to show. The payload's "extra" bundle
 * supplies a type and an identifier that choose the target. When STApplication.h() returns no
 * user, the type is passed along with a watchlist rooms target. When there is no type, a uri extra
 * is forwarded as the intent's data. Every activity start goes through the static helper at the
 * end.
 */
package org.pelnenex.android.activity.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import com.safedk.android.utils.Logger;

import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.activity.SplashScreenActivity;
import org.pelnenex.android.activity.model.User;

public class STAppboyReceiver extends BroadcastReceiver{
    /**
     * Maps the notification text t to a category by substring, checked in the order Like, Mention,
     * Follow, Reshare; for example, "X liked your message" gives "Like". Null or unmatched text
     * gives an empty string.
     */
    private String getNotificationType(String t) {
        if(t == null) {
            return "";
        }
        if(t.contains("liked your message")) {
            return "Like";
        }
        if(t.contains("mentioned you")) {
            return "Mention";
        }
        if(t.contains("now following you!")) {
            return "Follow";
        }
        if(t.contains("reshared your message")) {
            return "Reshare";
        }
        return "";
    }

@Override
    public void onReceive(Context context, Intent intent) {
        // Only the notification-opened action is handled; any other broadcast returns at once.
        if(!intent.getAction().equals("com.braze.push.intent.NOTIFICATION_OPENED")) {
            return;
        }

        BaseBundle data = intent.getBundleExtra("extra");
        if(data != null) {
            //we came from a push notification
            String uri = intent.getStringExtra("uri");
            String t = intent.getStringExtra("t");
            User user = STApplication.h();
            String endTarget = data.getString("type");
            String targetData = data.getString("identifier");

            Intent mIntent = new Intent(context, SplashScreenActivity.class);
            // Fallbacks: a type without a user opens the watchlist rooms screen carrying endTarget
            // and data. Without a type, a uri opens the splash screen as a deep link. With
            // neither, nothing starts.
            if(user == null || endTarget == null) {
                if(endTarget != null) {
                    //user isn't logged in
                    mIntent.putExtra("target", "WATCHLIST ROOMS FRAGMENT");
                    mIntent.putExtra("endTarget", endTarget);
                    mIntent.putExtra("data", targetData);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, mIntent);
                } else if(uri != null) {
                    Intent intObj = new Intent(context, SplashScreenActivity.class);
                    intObj.setData(Uri.parse(uri));
                    intObj.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intObj);
                    return;
                }
            } else {
                // trending and watchlist_trending both open the symbol screen with the identifier
                // as tickerStr. An unknown type uses the uri if present, and otherwise opens
                // notifications with the category from getNotificationType.
                if (endTarget.equals("direct_message")) {
                    mIntent.putExtra("target", "DIRECT MESSAGE FRAGMENT");
                } else if(endTarget.equals("trending")) {
                    mIntent.putExtra("target", "SYMBOL FRAGMENT");
                    mIntent.putExtra("tickerStr", targetData);
                } else if(endTarget.equals("follower")) {
                    mIntent.putExtra("target", "USER PROFILE FRAGMENT");
                    mIntent.putExtra("username", targetData);
                } else if(endTarget.equals("watchlist_trending")) {
                    mIntent.putExtra("target", "SYMBOL FRAGMENT");
                    mIntent.putExtra("tickerStr", targetData);
                } else if(endTarget.equals("message")) {
                    mIntent.putExtra("target", "FULL SCREEN MESSAGE FRAGMENT");
                    mIntent.putExtra("message", targetData);
                } else {
                    if(uri != null) {
                        Intent intObj = new Intent(context, SplashScreenActivity.class);
                        intObj.setData(Uri.parse(uri));
                        intObj.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intObj);
                        return;
                    } else {
                        mIntent.putExtra("target", "NOTIFICATIONS FRAGMENT");
                        mIntent.putExtra("type", getNotificationType(t));
                    }
                }

                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, mIntent);
            }
        }
    }

    /**
     * Logs a debug line, skips a null intent, and otherwise starts the activity. Every caller sets
     * FLAG_ACTIVITY_NEW_TASK, because a receiver's context is not an activity and starting one
     * from it requires that flag.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }
}
