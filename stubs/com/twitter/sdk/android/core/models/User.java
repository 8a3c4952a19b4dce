// Stand-in for Twitter Kit's User model (twitter-core, not served here): the fields the app reads.
package com.twitter.sdk.android.core.models;

public class User {
    public final long id;
    public final String screenName;
    public final String profileImageUrlHttps;

    public User(long id, String screenName, String profileImageUrlHttps) {
        this.id = id;
        this.screenName = screenName;
        this.profileImageUrlHttps = profileImageUrlHttps;
    }
}
