/*
 * Shows one chosen news article as a card, with a horizontal strip of the other articles from the
 * same list beneath it. setData picks the article at the given position, stores the full list and
 * symbol, and rebinds. Before data there is one row (the empty card); afterwards there are two.
 * The card's controls log an analytics event and ask the hosting MainActivity to open the article
 * link, open the symbol stream, or open a compose screen prefilled with the link. Taps in the
 * strip come back through onArticleClicked. The host fragment is held weakly and dropped by
 * detach, so each navigation path checks it first.
 */
package org.pelnenex.android.activity.ui.adapter.News;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.pelnenex.android.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.analytics.Analytics;
import org.pelnenex.android.activity.articleviewer.domain.ArticleData;
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation;
import org.pelnenex.android.activity.compose.model.ComposeSource;
import org.pelnenex.android.activity.compose.ui.ComposeFragmentV2;
import org.pelnenex.android.activity.managers.ColorManager;
import org.pelnenex.android.activity.model.NewsWireStream;
import org.pelnenex.android.activity.model.news.StockArticle;
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain;
import org.pelnenex.android.activity.ui.fragment.News.NewsWireFragment;
import org.pelnenex.android.activity.util.GeneralUtils;
import org.pelnenex.android.activity.util.MessageUtils;

public class NewsWireAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NewsWireHorizontalAdapter.NewsWireClickedListener {

    /**
     * Position 0 is always the article card, and any other position is the strip; getItemViewType
     * maps positions to these two values.
     */
    private static int articleViewType = 0;
    private static int newsWireViewType = 1;
    private int visibleLimit = 3;

    /**
     * Index of the card's article within articles. It is handed to the strip as its hidden index,
     * so the strip collapses that tile instead of repeating the card.
     */
    int articlePosition;
    ArrayList articles;
    /**
     * Non-null only after setData received a non-null list; its presence switches getItemCount
     * from 1 to 2.
     */
    NewsWireStream stream;
    private SymbolDomain symbol;

    /**
     * Pixel sizes passed to buildImageUrl for the card image, computed once in the constructor.
     */
    private int screenWidth;
    private int imageWidth;

    /**
     * Raw weak reference to the host fragment, cast on each use; detach sets it to null, so every
     * use checks both the reference and its referent.
     */
    private WeakReference fragmentRef;

    /**
     * Screen width is read from the fragment's activity here, once; imageWidth is 150 dp converted
     * to pixels.
     */
    public NewsWireAdapter(Fragment fragment) {
        this.fragmentRef = new WeakReference(fragment);
        screenWidth = (int) GeneralUtils.getScreenWidth(fragment.getActivity());
        imageWidth = GeneralUtils.dpToPx(150);
        GeneralUtils.logMessage("NEWS_WIRE_ADAPTER_CREATE");
    }

    /**
     * Logs "News Read Full" with the symbol (empty string when none), article id and title. Only
     * then does it check the fragment, so the event is logged even after detach.
     */
    private void openArticle(StockArticle article, View view) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("Context", "Article Detail");
        attributes.put("Symbol", symbol != null ? symbol.getSymbol() : "");
        attributes.put("News Article ID", String.valueOf(article.getId()));
        attributes.put("News Article Text", article.getTitle());
        Analytics.trackEvent("News Read Full", attributes);

        // The cast assumes the host fragment lives inside MainActivity.
        if(this.fragmentRef != null && this.fragmentRef.get() != null && ((Fragment) this.fragmentRef.get()).getActivity() != null)
            ((MainActivity) ((Fragment) this.fragmentRef.get()).getActivity()).openWebsite(article.getUrl());
    }

    /**
     * Does nothing when no symbol was set; otherwise it logs "News View Stream" and opens the
     * symbol's stream unless the activity is finishing.
     */
    private void openSymbolStream(StockArticle article, View view) {
        if(this.symbol != null) {
            HashMap<String, String> attributes = new HashMap<>();
            attributes.put("Context", "Article Detail");
            attributes.put("Symbol", symbol != null ? symbol.getSymbol() : "");
            attributes.put("News Article ID", String.valueOf(article.getId()));
            attributes.put("News Article Text", article.getTitle());
            Analytics.trackEvent("News View Stream", attributes);

            if(this.fragmentRef != null && this.fragmentRef.get() != null && ((Fragment) this.fragmentRef.get()).getActivity() != null) {
                MainActivity mainActivity = ((MainActivity) ((Fragment) this.fragmentRef.get()).getActivity());
                if(mainActivity != null && !mainActivity.isFinishing())
                    mainActivity.openSymbolFromDomain(symbol);
            }
        }
    }

    /**
     * Builds a compose screen whose text starts with the article URL followed by a space, with
     * source EXTERNAL and location SYMBOL_PAGE. It is shown from the host fragment only if that
     * fragment still has an activity.
     */
    private void composeArticle(StockArticle article, View view) {
        if(this.fragmentRef != null && this.fragmentRef.get() != null) {
            ComposeFragmentV2 composeFragment = ComposeFragmentV2.newInstance(10, ComposeSource.EXTERNAL, article.getUrl() + " ", null, null, null, null, null, ComposeAnalyticsLocation.SYMBOL_PAGE, null, null);


            if(((Fragment) this.fragmentRef.get()).getActivity() != null) {
                MainActivity mainActivity = ((MainActivity) ((Fragment) this.fragmentRef.get()).getActivity());
                mainActivity.showFragment(composeFragment, (Fragment) this.fragmentRef.get(), true, true, "COMPOSE FRAGMENT");
            }

        }
    }

    /**
     * index is a position in the full articles list, because the strip was given this same list.
     * An article carrying ArticleData opens through MainActivity.openArticle; otherwise a
     * NewsWireFragment is pushed with the whole list, symbol and index, but only when a symbol is
     * set.
     */
    @Override
    public void onArticleClicked(int index) {

        ArticleData articleData = ((StockArticle) articles.get(index)).getArticleData();

        if (articleData != null) {
            MainActivity mainActivity = (this.fragmentRef != null && this.fragmentRef.get() != null) ? ((MainActivity) ((Fragment) this.fragmentRef.get()).getActivity()) : null;
            if(mainActivity != null) {
                mainActivity.openArticle(articleData);
            }
        } else {
            NewsWireFragment fragment = new NewsWireFragment();
            if (symbol != null && this.fragmentRef != null && this.fragmentRef.get() != null) {
                fragment.setArticleData(articles, symbol, index, "Article Detail");

                ((MainActivity) ((Fragment) this.fragmentRef.get()).getActivity()).showFragment(fragment, (Fragment) this.fragmentRef.get(), false, true, "NEWSWIRE_FRAGMENT");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 before setData supplied a list (card only) and 2 after it (card plus strip).
        return stream != null ? 2 : 1;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return articleViewType;
        } else {
            return newsWireViewType;
        }
    }

    /**
     * position must be a valid index into articles, or get throws. Example: a list of 5 with
     * position 2 puts article 2 on the card and tells the strip to hide index 2. A null list keeps
     * the previous stream and list, but the symbol is still replaced and the rows are rebound.
     */
    public void setData(ArrayList articles, int position, SymbolDomain symbol) {
        if (articles != null) {
            stream = new NewsWireStream();
            stream.article = (StockArticle) articles.get(position);
            this.articles = articles;
            articlePosition = position;
        }
        this.symbol = symbol;
        notifyDataSetChanged();
    }

    /**
     * After detach, the click handlers skip navigation, though openArticle still logs its event.
     */
    public void detach() {
        this.fragmentRef = null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == articleViewType) {
            final ArticleStreamViewHolder articleHolder = (ArticleStreamViewHolder) holder;
            // The corner radius needs the measured height, so it is applied after layout. Half the
            // height gives rounded ends; for example, height 96 px gives radius 48 (integer
            // division). A new listener is added on each bind and removes itself after its first
            // call.
            holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    GradientDrawable readBg = new GradientDrawable();
                    readBg.setShape(GradientDrawable.RECTANGLE);
                    readBg.setColor(ColorManager.STColors.ST_BLUE.getColor());
                    readBg.setCornerRadius(articleHolder.cardLayout.getHeight() / 2);

                    articleHolder.cardLayout.setBackground(readBg);

                    // Make sure we only redraw once
                    holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            // Card content is filled only once setData has created the stream.
            if (stream != null && stream.article != null) {
                final StockArticle article = stream.article;

                String imageUrl = article.getImageUrl();

                // A missing or empty image URL hides the image with GONE, so it takes no space.
                if (imageUrl == null || imageUrl.isEmpty()) {
                    articleHolder.image.setVisibility(View.GONE);
                } else {
                    articleHolder.image.setVisibility(View.VISIBLE);
                    String imageUrlBuild = GeneralUtils.buildImageUrl(imageUrl, GeneralUtils.ImageType.news, screenWidth, imageWidth);
                    articleHolder.image.setImageURI(imageUrlBuild);
                }
                articleHolder.dateAndSource.setText("");
                String time;
                // Text is "time ago - source" when both are present. The separator is added only
                // when a source name exists; with no publish date, only the source shows.
                // getSource() is assumed non-null.
                if (article.getPublishedAt() != null) {
                    time = MessageUtils.formatTimeAgo(article.getPublishedAt());

                    if (article.getSource().getSourceName() != null) {
                        time += " - ";
                    }
                } else {
                    time = "";
                }

                String sourceName = article.getSource().getSourceName() != null ? article.getSource().getSourceName().replaceFirst("^(http[s]?://www\\.|http[s]?://|www\\.)", "") : "";
                articleHolder.dateAndSource.setText(time + sourceName);
                articleHolder.title.setText(article.getTitle());
                articleHolder.summary.setText(article.getSummary());

                articleHolder.readButton.setOnClickListener(view -> openArticle(article, view));

                // With no symbol the button reads just "View $".
                String symbolStr = symbol != null ? symbol.getDisplaySymbol() : "";
                articleHolder.viewSymbolButton.setText("View $" + symbolStr);
                articleHolder.viewSymbolButton.setOnClickListener(view -> openSymbolStream(article, view));
                // Tapping the card body opens compose; the read and symbol buttons have their own
                // handlers above.
                articleHolder.cardLayout.setOnClickListener(view -> composeArticle(article, view));
            }
        } else if (viewType == newsWireViewType) {
            NewsWireViewHolder newsWireViewHolder = (NewsWireViewHolder) holder;

            // Hides the strip when the list holds only the card's article, since its single tile
            // would be hidden anyway.
            if (articles != null && articles.size() == 1) {
                newsWireViewHolder.itemView.setVisibility(View.GONE);
            } else {
                newsWireViewHolder.itemView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == articleViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_stream, parent, false);
            return new ArticleStreamViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_wire, parent, false);
            // The strip receives the list and hidden index only here, at creation;
            // onBindViewHolder only toggles its visibility, so a later setData does not reach an
            // existing strip holder. This adapter is registered as the strip's click listener.
            NewsWireViewHolder newsWireViewHolder = new NewsWireViewHolder(view, articles, articlePosition);
            newsWireViewHolder.setClickListener(this);

            return newsWireViewHolder;
        }
    }

    /**
     * Holder for the card row. Its onClick is empty, so a tap on the row itself does nothing; the
     * card layout and buttons get their own listeners in onBindViewHolder.
     */
    class ArticleStreamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView summary;
        SimpleDraweeView image;
        TextView dateAndSource;
        TextView readButton;
        TextView viewSymbolButton;
        TextView label;
        RelativeLayout cardLayout;

        ArticleStreamViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            image = (SimpleDraweeView) v.findViewById(R.id.image);
            label = (TextView) v.findViewById(R.id.label);
            title = (TextView) v.findViewById(R.id.title);
            dateAndSource = (TextView) v.findViewById(R.id.dateAndSource);
            summary = (TextView) v.findViewById(R.id.summary);
            readButton = (TextView) v.findViewById(R.id.readButton);
            viewSymbolButton = (TextView) v.findViewById(R.id.viewSymbolButton);
            cardLayout = (RelativeLayout) v.findViewById(R.id.cardLayout);


            // The label gets a link-blue rectangle with corner radius 1.25 times
            // GeneralUtils.density.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(ColorManager.STColors.ST_LINK_BLUE.getColor());
            shape.setCornerRadius(GeneralUtils.density * 1.25f);
            label.setBackground(shape);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
