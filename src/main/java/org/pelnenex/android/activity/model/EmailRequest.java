/*
 * Request body carrying a single email address.
 */
package org.pelnenex.android.activity.model;

public class EmailRequest {
    public String email;
}
