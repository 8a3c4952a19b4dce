/*
 * Declares an interface with no members, so it requires nothing of implementers.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

interface GAMAdLocationProvider {


}
