/*
 * Parcelable wrapper around a single UserInformation held under the user key.
 */
package org.pelnenex.android.activity.model;

import org.parceler.Parcel;

@Parcel
public class UserInformationResponse {
	public UserInformation user;

}
