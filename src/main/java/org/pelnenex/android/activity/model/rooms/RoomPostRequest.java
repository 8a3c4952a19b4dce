/*
 * Request body type that declares no fields of its own.
 */
package org.pelnenex.android.activity.model.rooms;

public class RoomPostRequest {
}
