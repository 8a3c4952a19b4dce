/*
 * Parcelable holder for one basic sentiment label string.
 */
package org.pelnenex.android.activity.model;

import org.parceler.Parcel;

@Parcel
public class Sentiment {

    public String basic;

}
