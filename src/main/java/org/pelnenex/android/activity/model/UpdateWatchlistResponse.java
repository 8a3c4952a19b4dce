/*
 * Response that carries the updated symbol list; its status is private and is reached only through
 * the getter and setter.
 */
package org.pelnenex.android.activity.model;

import java.util.ArrayList;

import org.pelnenex.android.activity.model.symbol.Symbol;

public class UpdateWatchlistResponse {
    public ArrayList<Symbol> symbols;
    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
