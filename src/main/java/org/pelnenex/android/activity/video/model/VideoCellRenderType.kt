/*
 * Two render variants for a video cell: main body or reshare.
 */
package org.pelnenex.android.activity.video.model

enum class VideoCellRenderType { MAIN_BODY, RESHARE }
