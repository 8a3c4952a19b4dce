/*
 * Verification reply; errors here is a single string, not a list.
 */
package org.pelnenex.android.activity.model;

public class VerifyIdentityResponse {
    public String message;
    public String errors;
}
