/*
 * Fixes a list type of CompetitionModel so reflection can read its element type.
 */
package org.pelnenex.android.activity.competition.model

import java.util.ArrayList

class CompetitionModels : ArrayList<CompetitionModel>()
