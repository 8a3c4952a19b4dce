package org.pelnenex.android.activity.explore.toppost.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so it adds nothing to the Hilt graph.
 */
@Module
@InstallIn
abstract class TopDiscussionModule {
}
