/*
 * Subscribe request body that carries only the requested role string.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomSubscribeRequest {
    public String role;
}
