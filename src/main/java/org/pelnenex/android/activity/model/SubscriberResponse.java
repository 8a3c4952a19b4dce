/*
 * Reply holding a status plus a list of user profiles.
 */
package org.pelnenex.android.activity.model;

import java.util.List;

public class SubscriberResponse {

    public Response response;
    public List<UserProfile> users;

}
