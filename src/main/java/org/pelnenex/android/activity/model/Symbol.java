/*
 * Equality and hashing use the symbol string and id together. Natural order sorts by
 * trendingScore, highest first, while SymbolNameComparator sorts by symbol string.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class Symbol implements Comparable<Symbol> {
    /**
     * Alphabetical by symbol string; throws NullPointerException if either symbol is null.
     */
    public static Comparator<Symbol> SymbolNameComparator = new Comparator<Symbol>() {
        public int compare(Symbol s1, Symbol s2) {
            return s1.symbol.compareTo(s2.symbol);
        }
    };
    public String symbol;
    public int id;
    public String title;
    public String exchange;
    public String sector;
    public String industry;
    public boolean trending;
    @SerializedName("trending_score")
    public double trendingScore;
    @SerializedName("watchlist_count")
    public long watchlistCount;
    @SerializedName("volume_change")
    public double volumeChange;
    @SerializedName("sentiment_change")
    public double sentimentChange;

    public Symbol() {
    }

    @Override
    public boolean equals(Object object) {
        boolean sameSame = false;

        if (object instanceof Symbol) {
            Symbol checkingSymbol = (Symbol) object;
            sameSame = this.symbol.equals(checkingSymbol.symbol) && this.id == checkingSymbol.id;
        }

        return sameSame;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals checks. For example, "AB" with id 2 gives 31*2081+2
        // = 64513.
        return 31 * (symbol == null ? 0 : symbol.hashCode()) + id;
    }

    @Override
    public int compareTo(Symbol compareSymbol) {

        // The arguments are swapped in Double.compare, so for scores 5 and 3 the call returns -1
        // and the 5 sorts first.
        double compareQuantity = compareSymbol.trendingScore;

        // Descending order by trending score
        return Double.compare(compareQuantity, this.trendingScore);
    }
}
