/*
 * Request body carrying a room's new description and rules text.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomUpdateRequest {
    public String description;
    public String rules;
}
