/*
 * Declares an empty class with no members or behaviour of its own.
 */
package org.pelnenex.android.activity.repository

class RankingsRespository
