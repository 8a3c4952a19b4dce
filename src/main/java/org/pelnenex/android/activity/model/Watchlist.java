/*
 * Named watchlist that holds its symbols both as an ordered list and as a string set, along with
 * server timestamps.
 */
package org.pelnenex.android.activity.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;

import org.pelnenex.android.activity.model.symbol.Symbol;

public class Watchlist {
    public String name;
    public Integer id;
    public ArrayList<Symbol> symbols;
    public HashSet<String> symbolSet;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * Copies into a new list and set, so adding to or reordering the clone leaves this one
     * unchanged, while the Symbol objects stay shared. symbols and symbolSet must both be
     * non-null, since the copy constructors reject null, and updatedAt is not carried over.
     */
    @Override
    public Watchlist clone() {
        Watchlist w = new Watchlist();
        w.id = this.id;
        w.name = this.name;
        w.createdAt = this.createdAt;
        w.symbols = new ArrayList<>(this.symbols);
        w.symbolSet = new HashSet<>(this.symbolSet);
        return w;
    }
}
