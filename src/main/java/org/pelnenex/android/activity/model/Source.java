/*
 * Parcelable message source with a nullable integer id, a title and a URL.
 */
package org.pelnenex.android.activity.model;

import org.parceler.Parcel;

@Parcel
public class Source {

    public Integer id;
    public String title;
    public String url;


}
