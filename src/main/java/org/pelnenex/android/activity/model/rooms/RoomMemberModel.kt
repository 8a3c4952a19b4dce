/*
 * Gson-mapped room member; SerializedName maps the listed JSON keys, other fields match by name,
 * and absent keys leave nulls, or false for plus.
 */
package org.pelnenex.android.activity.model.rooms

import com.google.gson.annotations.SerializedName

import org.pelnenex.android.activity.model.Plus.PlusData

class RoomMemberModel {

    @SerializedName("username")
    var userName: String? = null

    var plus: Boolean = false

    @SerializedName("avatar_url_ssl")
    var avatar: String? = null

    var id: Int? = null

    var role: String? = null

    @SerializedName("created_at")
    var createAt: String? = null

    @SerializedName("plus_data")
    var plusData: PlusData? = null
}
