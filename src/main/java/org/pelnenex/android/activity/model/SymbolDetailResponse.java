/*
 * Price records returned as a map from string key to SymbolPrices.
 */
package org.pelnenex.android.activity.model;

import java.util.HashMap;

public class SymbolDetailResponse {
    public HashMap<String, SymbolPrices> prices;
}
