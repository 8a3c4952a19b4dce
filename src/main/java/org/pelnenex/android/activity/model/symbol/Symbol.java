/*
 * Symbol parsed by Gson and made parcelable by Parceler, with two orderings and a value identity.
 * Its natural order sorts by trendingScore, highest first. SymbolNameComparator sorts by the
 * symbol string. equals and hashCode treat two symbols as the same when both symbol and id match.
 */
package org.pelnenex.android.activity.model.symbol;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

import org.parceler.Parcel;

@Parcel
/**
 * Symbol model
 */
public class Symbol implements Comparable<Symbol>
{
    public String exchange;

    public String industry;

    public String sector;

    public int id;

    public boolean trending;

    public String symbol;

    public String title;

    @SerializedName("trending_score")
    public double trendingScore;

    @SerializedName("sentiment_change")
    public double sentimentChange;

    @SerializedName("volume_change")
    public double volumeChange;

    @SerializedName("watchlist_count")
    public long watchlistCount;

    public String deeplink;

    @SerializedName("live_event")
    public boolean liveEvent;

    @SerializedName("symbol_display")
    public String displaySymbol;

    public Symbol()
    {
        super();
    }

    /**
     * Sort in descending order
     */
    public int compareTo(Symbol another) {
        // The arguments are swapped to sort in descending order. With this at 5.0 and another at
        // 3.0, Double.compare(3.0, 5.0) is negative, so the 5.0 symbol comes first.
        return Double.compare(another.trendingScore, this.trendingScore);
    }

    public static Comparator<Symbol> SymbolNameComparator = new Comparator<Symbol>()
    {
        public int compare(Symbol stock1, Symbol stock2)
        {
            // Case-sensitive ascending order. A null symbol on either side throws
            // NullPointerException.
            return (stock1.symbol.compareTo(stock2.symbol));
        }
    };

    public boolean isIndian() {
        return this.symbol.endsWith(".NSE");
    }

    /**
     * True if both symbols and ids are equal otherwise false
     *
     * @param prev
     * @return result
     */
    @Override
    public boolean equals(final Object prev)
    {
        if (!(prev instanceof Symbol))
        {
            return false;
        }

        final Symbol other = (Symbol) prev;

        // Needs a non-null symbol on this object. Comparing ids with == is exact, since id is a
        // primitive int.
        return symbol.equals(other.symbol) && id == other.id;
    }

    @Override
    public int hashCode()
    {
        // Built from the same two fields as equals, so equal symbols hash alike. For example, a
        // symbol hash h and id 7 give 31 * h + 7.
        return 31 * (symbol == null ? 0 : symbol.hashCode()) + id;
    }
}
