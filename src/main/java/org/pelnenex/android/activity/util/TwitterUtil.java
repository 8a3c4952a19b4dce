/*
 * Links a Twitter account by looking up the user's profile asynchronously with the session's
 * client. On success it copies the id, screen name, token and secret, plus the HTTPS profile image
 * URL when asked, into a SocialConnection under the "twitter" service. inActivity chooses whether
 * the connection is saved through the activity or only set on the running application instance. A
 * failed lookup does nothing, so no connection is stored and the caller is not notified.
 */
package org.pelnenex.android.activity.util;

import androidx.appcompat.app.AppCompatActivity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.model.SocialConnection;

public class TwitterUtil {

    public TwitterUtil() {
    }

    public static void linkTwitterAccount(TwitterSession session, long userId, boolean saveProfileImage, AppCompatActivity context, boolean inActivity) {
        STTwitterAPIClient client = new STTwitterAPIClient(session);
        client.getUsersService().show(userId).enqueue(new Callback<User>() {
            @Override
            public void success(Result<User> result) {
                SocialConnection conn = new SocialConnection();
                // Without saveProfileImage the connection's image URL keeps its default value.
                if (saveProfileImage) {
                    conn.profileImageUrl = result.data.profileImageUrlHttps;
                }
                conn.socialUserId = String.valueOf(result.data.id);
                conn.socialScreenName = result.data.screenName;
                conn.token = session.getAuthToken().token;
                conn.secret = session.getAuthToken().secret;
                conn.service = "twitter";

                if (inActivity) {
                    STApplication.saveSocialConnection("twitter", conn, context);
                } else {
                    STApplication.getInstance().setSocialConnection("twitter", conn);
                }
            }

            @Override
            public void failure(TwitterException exception) {

            }
        });
    }

    public static void clearTwitterState() {
    }
}
