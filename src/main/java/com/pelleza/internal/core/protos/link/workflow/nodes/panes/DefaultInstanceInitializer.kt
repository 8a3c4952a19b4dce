/*
 * Builds the empty RenderedAsset that backs its lazy defaultInstance.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

@Suppress("ObjectPropertyName")
object DefaultInstanceInitializer : Function0<RenderedAsset> {
    override operator fun invoke() = RenderedAsset()
}
