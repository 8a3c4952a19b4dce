package org.pelnenex.android.activity.explore.livevideostream.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings of its own.
 */
@InstallIn
@Module
abstract class LiveVideoStreamModule
