/*
 * Binds a horizontally scrolled list of article tiles, each with a thumbnail, title and "time ago
 * - source" line, from the list passed to setItems. One index can be marked hidden. That tile is
 * collapsed to zero size instead of being removed, so tile positions stay equal to indices in the
 * original list. Taps report that position to a listener held through a weak reference.
 */
package org.pelnenex.android.activity.ui.adapter.News;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.pelnenex.android.activity.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.pelnenex.android.activity.managers.ColorManager;
import org.pelnenex.android.activity.model.news.StockArticle;
import org.pelnenex.android.activity.util.GeneralUtils;
import org.pelnenex.android.activity.util.MessageUtils;

public class NewsWireHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList items;
    /**
     * Weak, so this adapter does not keep the listener alive; taps are dropped when it was never
     * set or has been collected.
     */
    WeakReference listenerRef;
    /**
     * -1 hides nothing, since positions are never negative.
     */
    private int hiddenIndex = -1;

    private int itemWidth;
    private int itemHeight;

    private void notifyItemClicked(int position, View v) {
        if(listenerRef != null && listenerRef.get() != null) {
            ((NewsWireClickedListener) listenerRef.get()).onArticleClicked(position);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    /**
     * Does not notify the adapter, so items must be set before the first layout or followed by a
     * notify call. The 100x80 dp size is used only for the image URL request; the tile itself is
     * laid out 120 dp wide in onBindViewHolder.
     */
    public void setItems(ArrayList items, int hiddenIndex) {
        this.items = items;
        this.hiddenIndex = hiddenIndex;
        itemWidth = GeneralUtils.dpToPx(100);
        itemHeight = GeneralUtils.dpToPx(80);
    }

    public void setListener(NewsWireClickedListener listener) {
        this.listenerRef = new WeakReference(listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (this.items == null) return;
        ArticlesViewHolder articlesViewHolder = (ArticlesViewHolder) holder;

        // The hidden item collapses to zero size
        if(position == hiddenIndex) {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {
            // Layout params are reset on every bind because holders are recycled; without this, a
            // holder that once held the hidden tile would stay 0x0.
            holder.itemView.setVisibility(View.VISIBLE);
            int width = GeneralUtils.dpToPx(120);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        StockArticle article = (StockArticle) items.get(position);
        SimpleDraweeView image = (SimpleDraweeView) articlesViewHolder.itemView.findViewById(R.id.image);
        TextView title = (TextView) articlesViewHolder.itemView.findViewById(R.id.title);

        // A null URL clears the image so a recycled tile does not keep a previous article's
        // picture.
        if (article.getImageUrl() != null) {
            String imageUrlBuild = GeneralUtils.buildImageUrl(article.getImageUrl(), GeneralUtils.ImageType.news, itemWidth, itemHeight);
            image.setImageURI(imageUrlBuild);
            image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        } else {
            image.setImageURI((String) null);
        }
        image.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(GeneralUtils.density * 2));

        title.setText(article.getTitle());

        TextView dateAndSource = (TextView) articlesViewHolder.itemView.findViewById(R.id.dateAndSource);
        dateAndSource.setText("");
        String time;
        if(article.getPublishedAt() != null) {
            time = MessageUtils.formatTimeAgo(article.getPublishedAt());

            if (article.getSource().getSourceName() != null) {
                time += " - ";
            }
        } else {
            time = "";
        }

        String sourceName = article.getSource().getSourceName() != null ? article.getSource().getSourceName().replaceFirst("^(http[s]?://www\\.|http[s]?://|www\\.)", "") : "";
        dateAndSource.setText(time + sourceName);
        // Captures the bound position, which is also the index in the list given to setItems.
        articlesViewHolder.itemView.setOnClickListener(v -> notifyItemClicked(position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_wire_article, parent, false);
        return new ArticlesViewHolder(view);
    }

    /**
     * Each tile gets a rectangle in the window background color with corner radius 1.25 times
     * GeneralUtils.density.
     */
    class ArticlesViewHolder extends RecyclerView.ViewHolder {
        public ArticlesViewHolder(View itemView) {
            super(itemView);
            RelativeLayout listStyle = (RelativeLayout) itemView.findViewById(R.id.listStyle);

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(ColorManager.INSTANCE.getWindowBackground());
            shape.setCornerRadius(GeneralUtils.density * 1.25f);

            listStyle.setBackground(shape);
        }
    }

    public interface NewsWireClickedListener {
        void onArticleClicked(int index);
    }

}
