/*
 * Holds a list of index items plus a response status, both null until assigned.
 */
package org.pelnenex.android.activity.model.symbol

import java.util.ArrayList

import org.pelnenex.android.activity.model.Response

class IndicesResponse {
    var symbols: ArrayList<IndexItem>? = null
    var response: Response? = null
}
