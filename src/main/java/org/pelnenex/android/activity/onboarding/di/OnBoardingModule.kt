package org.pelnenex.android.activity.onboarding.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class OnBoardingModule{

}
