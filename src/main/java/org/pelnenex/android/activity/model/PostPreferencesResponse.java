/*
 * Response envelope paired with a Preference object.
 */
package org.pelnenex.android.activity.model;

public class PostPreferencesResponse {
    public Response response;
    public Preference preferences;
}
