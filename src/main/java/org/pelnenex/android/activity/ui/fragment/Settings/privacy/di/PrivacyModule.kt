package org.pelnenex.android.activity.ui.fragment.Settings.privacy.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract with no members, so it contributes no bindings.
 */
@Module
@InstallIn
abstract class PrivacyModule {

}
