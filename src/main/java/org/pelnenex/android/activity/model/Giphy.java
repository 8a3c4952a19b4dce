package org.pelnenex.android.activity.model;

import org.parceler.Parcel;

/**
 * Parceler model of the gif attached to a message: its Giphy id.
 */
@Parcel
public class Giphy {
    public String id;
}
