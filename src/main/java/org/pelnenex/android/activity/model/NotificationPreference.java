/*
 * Parcelable pair of email and push notification preference groups.
 */
package org.pelnenex.android.activity.model;

import org.parceler.Parcel;

@Parcel
public class NotificationPreference {

    public EmailPreference email;

    public PushPreference push;

}
