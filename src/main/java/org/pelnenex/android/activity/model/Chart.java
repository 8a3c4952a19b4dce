/*
 * Parcelable chart image data: URLs for several sizes plus height, width and ratio, which the
 * constructor starts at zero.
 */
package org.pelnenex.android.activity.model;

import org.parceler.Parcel;

@Parcel
public class Chart {
    public String large;
    public String original;
    public String thumb;
    public String url;
    public double height;
    public double width;
    public double ratio;

    public Chart() {
        this.height = 0;
        this.width = 0;
        this.ratio = 0;
    }
}
