/*
 * Binds the community V2 mapper, repository and use case interfaces to their implementations in
 * the singleton component. Code that injects an interface receives the @Inject-constructed
 * implementation. None of these bindings carries a scope here, so a fresh instance is created per
 * injection unless the implementation class is scoped itself.
 */
package org.pelnenex.android.activity.streams.community.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.pelnenex.android.activity.streams.community.mapper.CommunityThreadMapperV2
import org.pelnenex.android.activity.streams.community.mapper.CommunityThreadMapperV2Impl
import org.pelnenex.android.activity.streams.community.respository.CommunityRepositoryV2
import org.pelnenex.android.activity.streams.community.respository.CommunityRepositoryV2Impl
import org.pelnenex.android.activity.streams.community.usecase.CommunityUseCaseV2
import org.pelnenex.android.activity.streams.community.usecase.CommunityUseCaseV2Impl

@Module
@InstallIn(SingletonComponent::class)
abstract class CommunityV2Module {
    /**
     * CommunityThreadMapperV2Impl's own constructor dependencies must also be injectable in this
     * component.
     */
    @Binds
    abstract fun bindCommunityThreadMapperV2(impl: CommunityThreadMapperV2Impl): CommunityThreadMapperV2

    @Binds
    abstract fun bindCommunityRepositoryV2(impl: CommunityRepositoryV2Impl): CommunityRepositoryV2

    @Binds
    abstract fun bindCommunityUseCaseV2(impl: CommunityUseCaseV2Impl): CommunityUseCaseV2
}
