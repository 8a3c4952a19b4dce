/*
 * Gson type token for Any, used to parse JSON into untyped objects.
 */
package org.pelnenex.android.activity.ui.fragment.News

import com.google.gson.reflect.TypeToken

class NewsWireFragmentFromJson : TypeToken<Any>()
