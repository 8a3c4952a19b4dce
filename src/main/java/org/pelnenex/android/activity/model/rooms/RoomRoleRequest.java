/*
 * Request body carrying a single role string for a room.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomRoleRequest {
    public String role;
}
