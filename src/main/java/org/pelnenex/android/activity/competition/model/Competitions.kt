/*
 * Names a list of CompetitionItem with its element type fixed in the superclass.
 */
package org.pelnenex.android.activity.competition.model

import java.util.ArrayList

class Competitions : ArrayList<CompetitionItem>()
