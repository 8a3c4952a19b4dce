/*
 * Callback taking an autocomplete query and an optional, untyped types list.
 */
package org.pelnenex.android.activity.autocomplete.listener

interface AutoCompleteListener {

    fun onQuery(query: String, types: List<*>?)
}
