/*
 * Binds four sentiment interfaces to their implementations in the app-wide Hilt component, so code
 * that injects an interface receives the matching implementation. Dagger builds each one through
 * its @Inject constructor. The bindings carry no scope of their own.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentUtils
import org.pelnenex.android.activity.symbol.sentimentV2.SentimentUtilsImpl
import org.pelnenex.android.activity.symbol.sentimentV2.mapper.SentimentDataV2Mapper
import org.pelnenex.android.activity.symbol.sentimentV2.mapper.SentimentDataV2MapperImpl
import org.pelnenex.android.activity.symbol.sentimentV2.mapper.SentimentVariantDataMapper
import org.pelnenex.android.activity.symbol.sentimentV2.mapper.SentimentVariantDataMapperImpl
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentUseCaseV2
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentUseCaseV2Impl

@Module
@InstallIn(SingletonComponent::class)
abstract class SentimentV2Module {
    @Binds
    abstract fun bindSentimentUtils(impl: SentimentUtilsImpl): SentimentUtils

    /**
     * Both mapper bindings let callers depend on function-typed interfaces and call them as
     * mapper(response, gate) without knowing the implementation class.
     */
    @Binds
    abstract fun bindSentimentDataV2Mapper(impl: SentimentDataV2MapperImpl): SentimentDataV2Mapper

    @Binds
    abstract fun bindSentimentVariantDataMapper(impl: SentimentVariantDataMapperImpl): SentimentVariantDataMapper

    @Binds
    abstract fun bindSentimentUseCaseV2(impl: SentimentUseCaseV2Impl): SentimentUseCaseV2
}
