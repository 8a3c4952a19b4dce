package org.pelnenex.android.activity.explore.news

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings; the class body is empty.
 */
@Module
@InstallIn()
abstract class NewsModule{

}
