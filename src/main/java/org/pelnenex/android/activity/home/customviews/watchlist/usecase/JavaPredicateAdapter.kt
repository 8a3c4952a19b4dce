/*
 * Exposes a Kotlin Boolean function as a Java Predicate by forwarding each tested item to it.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import java.util.function.Predicate

internal class JavaPredicateAdapter(private val function: Function1<Any?, Boolean>) : Predicate<Any?> {
    override fun test(item: Any?): Boolean {
        return function(item)
    }
}
