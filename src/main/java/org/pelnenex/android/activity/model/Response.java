package org.pelnenex.android.activity.model;

/**
 * States the structure of a response for deserialization using GSON
 */
public class Response {

    /**
     * Kept as the raw string sent; nothing here turns it into a number.
     */
    public String status;

}
