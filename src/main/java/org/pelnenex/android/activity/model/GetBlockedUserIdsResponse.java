/*
 * Response envelope carrying a status plus the list of blocked user ids.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;

public class GetBlockedUserIdsResponse {
    public Response response;
    public ArrayList<Integer> results;
}
