/*
 * Request body whose single field is named to match the message_display_type JSON key directly.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomTypeRequest {
    public String message_display_type;
}
