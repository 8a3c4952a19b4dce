/*
 * Drop-down adapter for an autocomplete field that queries a search service as the user types. The
 * Filter's performFiltering picks an Observable by searchType, subscribes to it, and copies the
 * emitted SearchResponse into the FilterResults. publishResults then swaps that response into
 * searchResponse and refreshes the list. getItem turns each result into the text placed in the
 * field, and getView draws its row; both read the shared searchResponse field, which only
 * publishResults replaces.
 */
package org.pelnenex.android.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.managers.ColorManager;
import org.pelnenex.android.activity.model.SearchResponse;
import org.pelnenex.android.activity.model.SearchResult;
import org.pelnenex.android.activity.network.NetworkManager;
import org.pelnenex.android.activity.network.interfaces.MessageInterface;
import org.pelnenex.android.activity.network.interfaces.SymbolInterface;
import org.pelnenex.android.activity.network.interfaces.UserInterface;
import org.pelnenex.android.activity.ui.customviews.PlusFlairTextView;

import rx.Observable;
import rx.Subscriber;

public class AutoCompleteAdapter extends BaseAdapter implements Filterable {
    private Context context;

    /**
     * When true, results whose symbol is already a key of the application's watchlistPrices are
     * dropped.
     */
    private boolean excludeWatchlist;

    private SearchResponse searchResponse;

    /**
     * Selects the endpoint in fetchSearchObservable: 0 users, 1 symbols, 2 direct-message
     * autocomplete, 3 chosen by the query's prefix.
     */
    private int searchType;

    /**
     * Controls whether getItem adds a dollar sign to symbols. It starts true, and nothing here
     * changes it.
     */
    private Boolean useDollarPrefix = Boolean.valueOf(true);

    public AutoCompleteAdapter(Context context, SearchResponse searchResponse, int searchType, boolean excludeWatchlist) {
        this.context = context;
        this.searchResponse = searchResponse;
        // searchResponse itself must be non-null because it is dereferenced here. A missing result
        // list is replaced by an empty one, so counting and drawing start from an empty list.
        if (searchResponse.results == null)
            searchResponse.results = new ArrayList();
        this.searchType = searchType;
        this.excludeWatchlist = excludeWatchlist;
    }

    private Observable fetchSearchObservable(String queryString) {
        // Callers are expected to use types 0 to 3. Any other value returns null, and
        // performFiltering subscribes to the result without checking it.
        if (this.searchType == 1)
            return NetworkManager.getRetrofit().create(SymbolInterface.class).getSymbolAutoComplete(queryString);
        if (this.searchType == 0)
            return NetworkManager.getRetrofit().create(UserInterface.class).getUserAutoComplete(queryString);
        if (this.searchType == 2)
            return NetworkManager.getRetrofit().create(MessageInterface.class).getDirectMessageAutoComplete(queryString);
        if (this.searchType == 3) {
            // charAt(0) is reached only with a non-empty query, because performFiltering handles
            // the empty case itself. A lone "@" gets an empty response with no network call, while
            // "@ab" sends "ab" with the prefix stripped.
            if (queryString.charAt(0) == '@') {
                if (queryString.length() < 2)
                    return Observable.just(new SearchResponse());
                return NetworkManager.getRetrofit().create(UserInterface.class).getUserAutoComplete(queryString.substring(1));
            }
            if (queryString.charAt(0) == '$') {
                if (queryString.length() < 2)
                    return Observable.just(new SearchResponse());
                // Unlike the user branch, the symbol query keeps its leading "$". For example,
                // "$AB" is sent as is, while a lone "$" gets an empty response.
                return NetworkManager.getRetrofit().create(SymbolInterface.class).getSymbolAutoComplete(queryString);
            }
            // A query with neither prefix goes to the combined autocomplete endpoint.
            return NetworkManager.getRetrofit().create(UserInterface.class).getCombinedAutoComplete(queryString);
        }
        return null;
    }

    public SearchResult getResult(int position) {
        // Returns null for any position at or past the end instead of throwing; for example,
        // position 5 with three results gives null.
        if (this.searchResponse != null && this.searchResponse.results != null && position < this.searchResponse.results.size())
            return this.searchResponse.results.get(position);
        return null;
    }

    @Override
    public int getCount() {
        if (this.searchResponse != null && this.searchResponse.results != null)
            return this.searchResponse.results.size();
        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // An empty constraint sends no request. It republishes the current response, with
                // count set to its result size, or 0 if there are no results.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.values = AutoCompleteAdapter.this.searchResponse;
                    if (AutoCompleteAdapter.this.searchResponse != null && AutoCompleteAdapter.this.searchResponse.results != null && AutoCompleteAdapter.this.searchResponse.results.size() > 0) {
                        filterResults.count = AutoCompleteAdapter.this.searchResponse.results.size();
                        return filterResults;
                    }
                    filterResults.count = 0;
                    return filterResults;
                }
                // filterResults is returned as soon as subscribe returns. Its values and count are
                // filled only if onNext has already run by then; otherwise values stays null.
                // Errors are ignored, leaving it empty.
                AutoCompleteAdapter.this.fetchSearchObservable(constraint.toString()).subscribe((Subscriber) new Subscriber<SearchResponse>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable) {}

                    @Override
                    public void onNext(SearchResponse response) {
                        // A response without a result list leaves filterResults untouched.
                        if (response.results == null)
                            return;
                        if (AutoCompleteAdapter.this.excludeWatchlist)
                            for (int i = 0; i < response.results.size(); i++) {
                                if (STApplication.getInstance().watchlistPrices != null && STApplication.getInstance().watchlistPrices.containsKey(response.results.get(i).symbol)) {
                                    response.results.remove(i);
                                    i--;
                                }
                            }
                        filterResults.values = response;
                        filterResults.count = response.results.size();
                    }
                });
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // If values is null because no response arrived, searchResponse becomes null and
                // getCount reports 0.
                AutoCompleteAdapter.this.searchResponse = (SearchResponse)results.values;
                AutoCompleteAdapter.this.notifyDataSetChanged();
            }
        };
    }

    @Override
    public Object getItem(int position) {
        // Returns the text the autocomplete field inserts when an entry is picked. A symbol AB
        // becomes "$AB" while useDollarPrefix is true, a user becomes "@" plus the user name, and
        // any other type becomes "#" plus its id.
        SearchResult searchResult = this.searchResponse.results.get(position);
        if (searchResult.type.equals("symbol")) {
            if (this.useDollarPrefix.booleanValue())
                return "$" + searchResult.symbol;
            return searchResult.symbol;
        }
        if (searchResult.type.equals("user"))
            return "@" + searchResult.userName;
        return "#" + searchResult.id;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        PlusFlairTextView flairView;
        // Rows are recycled. A new row is inflated and its ViewHolder stored as the tag, while a
        // reused row gets its holder back from the tag.
        if (convertView == null) {
            convertView = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.autocomplete_user_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        SearchResult searchResult = this.searchResponse.results.get(position);
        // Each branch sets the visibility of the views it uses, because a recycled row may still
        // show the state left by a different result.
        if (searchResult.type.equals("symbol")) {
            viewHolder.primaryText.setText(searchResult.symbol);
            viewHolder.secondaryText.setText(searchResult.title);
            viewHolder.avatar.setVisibility(View.GONE);
            viewHolder.secondaryText.setVisibility(View.VISIBLE);
            viewHolder.officialIcon.setVisibility(View.GONE);
            viewHolder.companyRepIcon.setVisibility(View.GONE);
            // The flair view is looked up on every call and may be missing from the layout, hence
            // the null check.
            flairView = (PlusFlairTextView)viewHolder.itemView.findViewById(R.id.flairText);
            if (flairView != null)
                flairView.setVisibility(View.GONE);
            return convertView;
        }
        if (searchResult.type.equals("user")) {
            viewHolder.avatar.setVisibility(View.VISIBLE);
            viewHolder.secondaryText.setVisibility(View.VISIBLE);
            viewHolder.badgeIcon.setVisibility(View.INVISIBLE);
            viewHolder.avatar.setImageURI(searchResult.avatarUrl);
            viewHolder.primaryText.setText(searchResult.name);
            viewHolder.secondaryText.setText(searchResult.userName);
            flairView = (PlusFlairTextView)viewHolder.itemView.findViewById(R.id.flairText);
            if (flairView != null)
                if (searchResult.plusTier != null && searchResult.plusTier.length() > 0) {
                    flairView.setVisibility(View.VISIBLE);
                    if (!searchResult.plusTier.equals("life")) {
                        flairView.applyStyle(0, false);
                    } else {
                        flairView.applyStyle(1, false);
                    }
                } else {
                    flairView.setVisibility(View.GONE);
                }
            if (searchResult.official) {
                viewHolder.officialIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.officialIcon.setVisibility(View.GONE);
            }
            if (searchResult.isCompanyRepresentative) {
                viewHolder.companyRepIcon.setVisibility(View.VISIBLE);
                return convertView;
            }
            viewHolder.companyRepIcon.setVisibility(View.GONE);
            return convertView;
        }
        // Any other type shows only "#" plus the id. badgeIcon is set INVISIBLE, so it still takes
        // up its space.
        viewHolder.secondaryText.setVisibility(View.GONE);
        viewHolder.avatar.setVisibility(View.GONE);
        viewHolder.badgeIcon.setVisibility(View.INVISIBLE);
        viewHolder.primaryText.setText("#" + searchResult.id);
        return convertView;
    }

    /**
     * Caches a row's child views once per inflated row. Both text colors come from ColorManager
     * when the row is created and are not reapplied when it is rebound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatar;

        AppCompatImageView badgeIcon;

        AppCompatImageView companyRepIcon;

        AppCompatTextView primaryText;

        AppCompatTextView secondaryText;

        AppCompatImageView officialIcon;

        public ViewHolder(View view) {
            super(view);
            this.avatar = (SimpleDraweeView)view.findViewById(R.id.avatar2);
            this.primaryText = (AppCompatTextView)view.findViewById(R.id.primary_text);
            this.secondaryText = (AppCompatTextView)view.findViewById(R.id.secondary_text);
            this.badgeIcon = (AppCompatImageView)view.findViewById(R.id.badge_icon);
            this.officialIcon = (AppCompatImageView)view.findViewById(R.id.official_icon);
            this.companyRepIcon = (AppCompatImageView)view.findViewById(R.id.statusIcon);
            this.primaryText.setTextColor(ColorManager.INSTANCE.getTextColorById());
            this.secondaryText.setTextColor(ColorManager.INSTANCE.getTextColorById());
        }
    }
}
