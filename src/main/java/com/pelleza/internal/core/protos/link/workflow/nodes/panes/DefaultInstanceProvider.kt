/*
 * Supplies a fresh LocalizedString with no key or translation set, used lazily as the message's
 * default instance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

class DefaultInstanceProvider : Function0<LocalizedString> {
    override fun invoke(): LocalizedString {
        return LocalizedString()
    }

    companion object {
        val instance = com.pelleza.internal.core.protos.link.workflow.nodes.panes.DefaultInstanceProvider()
    }
}
