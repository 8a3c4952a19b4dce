/*
 * Category record whose fields map to keys of the same name, so createdAt expects a camelCase key.
 */
package org.pelnenex.android.activity.model.lists;

public class ListCategory {
    public int id;
    public String name;
    public String description;
    public String createdAt;
    public int position;
}
