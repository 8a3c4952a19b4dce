/*
 * Request body naming the social service whose connection is to be removed.
 */
package org.pelnenex.android.activity.model;

public class DeleteSocialConnectionRequest {
    public String service;
}
