/*
 * Response body that pairs a status with the list of trending symbols.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;

import org.pelnenex.android.activity.model.symbol.Symbol;

public class TrendingResponse {
    public Response response;
    public ArrayList<Symbol> symbols;
}
