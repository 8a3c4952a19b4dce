package org.pelnenex.android.activity.coversation.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class ConversationPageModule {
}
