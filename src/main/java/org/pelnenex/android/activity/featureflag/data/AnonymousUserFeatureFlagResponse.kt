/*
 * Parcelable holder for anonymous-user feature flag data: a Response object, the user ID read from
 * JSON key anonymous_user_id, and an untyped value map.
 */
package org.pelnenex.android.activity.featureflag.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import org.pelnenex.android.activity.model.Response

@Keep
@Parcelize
class AnonymousUserFeatureFlagResponse : Parcelable {
    var response: Response? = null

    @SerializedName("anonymous_user_id")
    var anonymousUserId: String? = null
    var data: HashMap<String, Any>? = null

}
