/*
 * Request body that carries a single token for identity verification.
 */
package org.pelnenex.android.activity.model;

public class VerifyIdentityRequest {
    public String token;
}
