/*
 * Holds the ListCategory entries read from the camelCase key categoryList, since no SerializedName
 * is set.
 */
package org.pelnenex.android.activity.model.lists;

import java.util.ArrayList;

public class CategoryListResponse {
    public ArrayList<ListCategory> categoryList;
}
