package org.pelnenex.android.activity.symbol.crypto.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Hilt module scoped to the fragment component; it declares no bindings here.
 */
@Module
@InstallIn(FragmentComponent::class)
abstract class CryptoInfoModule
