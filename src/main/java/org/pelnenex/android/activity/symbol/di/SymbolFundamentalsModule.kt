package org.pelnenex.android.activity.symbol.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
internal abstract class SymbolFundamentalsModule {
}
