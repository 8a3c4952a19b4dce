/*
 * Wraps a single ListItem read from the list key of a reply.
 */
package org.pelnenex.android.activity.model.lists;

public class ListDetailsResponse {
    public ListItem list;

}
