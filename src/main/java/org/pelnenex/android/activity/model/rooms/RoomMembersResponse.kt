/*
 * Holds one page of room members with its pagination cursor.
 */
package org.pelnenex.android.activity.model.rooms

import org.pelnenex.android.activity.model.Pagination

class RoomMembersResponse {
    var members: List<RoomMemberModel>? = null

    var cursor: Pagination? = null
}
