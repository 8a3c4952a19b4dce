package org.pelnenex.android.activity.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Hands a PDF link to an outside viewer through ACTION_VIEW. Does nothing without an activity;
 * a device with no viewer only logs.
 */
fun launchPdfViewer(activity: Activity?, pdfUrl: String) {
    activity ?: return
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(pdfUrl), "application/pdf")
    try {
        activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.tag("PdfViewer").e(e, "No viewer for $pdfUrl")
    }
}
