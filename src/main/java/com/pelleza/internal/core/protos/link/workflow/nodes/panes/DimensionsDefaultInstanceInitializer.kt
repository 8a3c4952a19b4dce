/*
 * Builds the empty Dimensions, with width and height both zero, that backs
 * Dimensions.defaultInstance lazily.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import com.pelleza.internal.core.protos.link.workflow.nodes.panes.RenderedAsset.Dimensions

@Suppress("ObjectPropertyName")
object DimensionsDefaultInstanceInitializer : Function0<Dimensions> {
    override operator fun invoke() = Dimensions()
}
