package org.pelnenex.android.activity.onboarding.usecase

/**
 * [SignupMethod] enum class to model different signup methods by user
 * */
enum class SignupMethod{
    EMAIL,SOCIAL
}
