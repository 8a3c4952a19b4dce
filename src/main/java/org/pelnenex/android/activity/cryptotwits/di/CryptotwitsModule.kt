package org.pelnenex.android.activity.cryptotwits.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * This module declares no bindings, so it adds nothing to the graph as written.
 */
@Module
@InstallIn
abstract class CryptotwitsModule
