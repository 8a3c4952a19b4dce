/*
 * Declares a profile service interface that has no members.
 */
package org.pelnenex.android.activity.user.profile.service

interface UserProfileService {
}
