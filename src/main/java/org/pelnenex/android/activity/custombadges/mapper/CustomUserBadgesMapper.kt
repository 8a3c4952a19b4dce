/*
 * Declares the conversion of parsed badge data into domain badges, with nullable input and output.
 */
package org.pelnenex.android.activity.custombadges.mapper

import org.pelnenex.android.activity.custombadges.model.CustomUserBadges
import org.pelnenex.android.activity.custombadges.model.UserBadgeDomain

interface CustomUserBadgesMapper {
    fun mapToDomain(badges: CustomUserBadges?): List<UserBadgeDomain>?
}
