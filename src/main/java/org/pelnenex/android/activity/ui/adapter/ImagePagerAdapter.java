/*
 * Shows a list of image strings as ViewPager pages, inflating image_view_page for each position. A
 * string beginning with "GM:" is treated as a GIPHY media id, taken from the text after the
 * prefix. That id is loaded into a GPHMediaView, which is resized once the media arrives. Any
 * other string is handed to Fresco as a URI, with animations playing automatically. The public
 * images list drives both getCount and instantiateItem, and the inflated page root doubles as the
 * page key that isViewFromObject compares and destroyItem removes.
 */
package org.pelnenex.android.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.core.models.enums.RenditionType;
import com.giphy.sdk.ui.views.GPHMediaView;

import java.util.ArrayList;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.util.GeneralUtils;

public class ImagePagerAdapter extends PagerAdapter {

    LayoutInflater          inflater;
    Context                 context;
    public ArrayList<String> images = new ArrayList<>();

    public ImagePagerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast assumes the page layout's root is a RelativeLayout, since that root is what
        // instantiateItem returns as the key.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = inflater.inflate(R.layout.image_view_page, container, false);

        SimpleDraweeView imageView = itemView.findViewById(R.id.image);
        GPHMediaView giphyImageView = itemView.findViewById(R.id.giphyImage);

        if (!images.get(position).substring(0, 3).equals("GM:")) {
            giphyImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Height follows width at 1.6 to 1, so a 1000 px wide view is 625 px tall.
            imageView.setAspectRatio(1.6f);

            DraweeController controller =
                Fresco.newDraweeControllerBuilder().setUri(images.get(position)).setAutoPlayAnimations(true).build();
            imageView.setController(controller);
        } else {
            giphyImageView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            // On an error, or when the response carries no image data, the GIPHY view is hidden as
            // well, so the page shows neither view.
            giphyImageView.setMediaWithId(images.get(position).substring(3), RenditionType.original, null, (media, throwable) -> {
                if (throwable != null) {
                    giphyImageView.setVisibility(View.GONE);
                } else {
                    if (media.getData() != null && media.getData().getImages() != null) {
                        float ratio;

                        ratio = (float) media.getData().getImages().getOriginal().getWidth() /
                                (float) media.getData().getImages().getOriginal().getHeight();
                        RelativeLayout.LayoutParams layoutParams =
                            (RelativeLayout.LayoutParams) giphyImageView.getLayoutParams();
                        // The width used is the parent layout's current width, not the device
                        // screen.
                        int screenWidth = ((RelativeLayout) giphyImageView.getParent()).getWidth();
                        // Landscape media fill the width: a 400 by 200 clip has ratio 2, so a 1080
                        // px parent yields 1080 by 540.
                        if (ratio > 1) {
                            layoutParams.width = screenWidth;
                            layoutParams.height = (int) ((float) screenWidth / ratio);
                        } else {
                            // Portrait or square media start 250 dp tall. If that comes to 750 px
                            // and the ratio is 0.5, the width is 375. Against a 1080 px parent,
                            // the minimum of two thirds of the width (720 px) raises the size to
                            // 720 by 1440.
                            layoutParams.height = GeneralUtils.dpToPx(250);

                            layoutParams.width = (int) ((float) layoutParams.height * ratio);

                            if (layoutParams.width < screenWidth / 1.5f) {
                                layoutParams.width = (int) ((float) screenWidth / 1.5f);

                                layoutParams.height = (int) ((float) layoutParams.width / ratio);
                            }
                        }

                        giphyImageView.setLayoutParams(layoutParams);
                    } else {
                        giphyImageView.setVisibility(View.GONE);
                    }
                }

                return null;
            });
        }

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
