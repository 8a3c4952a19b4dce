/*
 * Status and the user affected by a follow call.
 */
package org.pelnenex.android.activity.model;

public class FollowUserResponse {
    public Response response;
    public User user;
}
