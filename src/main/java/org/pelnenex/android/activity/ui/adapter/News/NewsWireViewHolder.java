/*
 * Row that hosts a horizontal article strip inside the outer list. The constructor gives the inner
 * RecyclerView a horizontal layout manager and a new NewsWireHorizontalAdapter, and passes it the
 * items and hidden index once. setClickListener forwards a listener to that adapter.
 */
package org.pelnenex.android.activity.ui.adapter.News;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.pelnenex.android.activity.R;

import java.util.ArrayList;

public class NewsWireViewHolder extends RecyclerView.ViewHolder {

    RecyclerView horizontalList;
    NewsWireHorizontalAdapter horizontalAdapter;

    public NewsWireViewHolder(View itemView, ArrayList items, int hiddenIndex) {
        super(itemView);

        horizontalList = (RecyclerView) itemView.findViewById(R.id.horizontalList);

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        horizontalList.setLayoutManager(horizontalLayoutManagaer);

        horizontalAdapter = new NewsWireHorizontalAdapter();
        horizontalList.setAdapter(horizontalAdapter);
        horizontalList.setBackgroundColor(Color.TRANSPARENT);

        horizontalAdapter.setItems(items, hiddenIndex);

    }

    /**
     * The adapter keeps the listener only weakly, so the caller must keep it alive for taps to
     * arrive.
     */
    public void setClickListener(NewsWireHorizontalAdapter.NewsWireClickedListener newsWireClickedListener) {
        horizontalAdapter.setListener(newsWireClickedListener);
    }
}
