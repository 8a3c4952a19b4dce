/*
 * Result of a username check; available is false when the key is absent.
 */
package org.pelnenex.android.activity.model;

public class UserNameResponse {
    public boolean available;
}
