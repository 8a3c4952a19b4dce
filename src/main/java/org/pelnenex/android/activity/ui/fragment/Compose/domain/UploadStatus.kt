/*
 * Three states of one media upload: in progress, done, or failed.
 */
package org.pelnenex.android.activity.ui.fragment.Compose.domain

enum class UploadStatus {
    UPLOADING,
    UPLOADED,
    FAILED
}
