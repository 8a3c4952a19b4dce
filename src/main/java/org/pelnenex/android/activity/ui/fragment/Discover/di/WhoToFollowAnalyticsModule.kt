package org.pelnenex.android.activity.ui.fragment.Discover.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no binding methods, so it adds nothing to the graph.
 */
@InstallIn
@Module
abstract class WhoToFollowAnalyticsModule
