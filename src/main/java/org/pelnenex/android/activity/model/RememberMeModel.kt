/*
 * Holds a username, password and remember flag; strings start empty.
 */
package org.pelnenex.android.activity.model

class RememberMeModel {
    var username: String = ""
    var password: String = ""
    var remember: Boolean = false
}
