/*
 * Wraps one fragment as a three-argument function that forwards a nullable string, a string and an
 * int unchanged to its handleTopicSelected, so the method can be passed wherever such a function
 * is expected.
 */
package org.pelnenex.android.activity.symbol.feed

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DeeplinkTopicSelectedReference(
    owner: SymbolFeedsFragmentV4,
) : Function3<String?, String, Int, Unit>,
    FunctionReferenceImpl(
        3,
        owner,
        SymbolFeedsFragmentV4::class.java,
        "handleTopicSelected",
        "handleTopicSelected(Ljava/lang/String;Ljava/lang/String;I)V",
        0,
    ) {
    override fun invoke(p1: String?, p2: String, p3: Int) { (this.receiver as SymbolFeedsFragmentV4).handleTopicSelected(p1, p2, p3) }
}
