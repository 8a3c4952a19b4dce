/*
 * Callback interface: an implementer receives a PDF URL string and opens it.
 */
package org.pelnenex.android.activity.symbol.earnings.model

interface LaunchPDFListener {
    fun openPdf(pdfUrl: String)
}
