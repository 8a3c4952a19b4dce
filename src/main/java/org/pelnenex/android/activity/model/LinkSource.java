/*
 * Parcelable pair of a website and a display name, passed between Android components via Parceler.
 */
package org.pelnenex.android.activity.model;

import org.parceler.Parcel;

@Parcel
public class LinkSource {

    public String website;
    public String name;


}
