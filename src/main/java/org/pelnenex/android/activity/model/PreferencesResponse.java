/*
 * Reply bundling a status, the stored preferences and the user.
 */
package org.pelnenex.android.activity.model;

public class PreferencesResponse {

   public Response response;

   public Preference preferences;

   public User user;

}
