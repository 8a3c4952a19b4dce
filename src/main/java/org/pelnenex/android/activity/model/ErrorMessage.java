/*
 * Parcelable holder for one error message string.
 */
package org.pelnenex.android.activity.model;

import org.parceler.Parcel;

@Parcel
public class ErrorMessage {
    public String message;
}
