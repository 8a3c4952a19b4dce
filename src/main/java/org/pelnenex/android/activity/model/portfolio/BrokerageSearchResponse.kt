/*
 * Wraps a mutable java.util.ArrayList of BrokerageInstitution records, so holders of the response
 * can add or remove entries in place.
 */
package org.pelnenex.android.activity.model.portfolio

import java.util.ArrayList

data class BrokerageSearchResponse(val institutions:ArrayList<BrokerageInstitution>)
