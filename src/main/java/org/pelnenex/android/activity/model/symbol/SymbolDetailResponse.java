/*
 * Holds symbol quote data as a map of SymbolPrices by string key.
 */
package org.pelnenex.android.activity.model.symbol;

import java.util.HashMap;

public class SymbolDetailResponse {

    public HashMap<String, SymbolPrices> prices;

}
