/*
 * Displays a list of image URLs in a ViewPager, with a zoomable Fresco view layered on top and a
 * separate Giphy view for entries that start with "GM:". onViewCreated sets everything up: the
 * pager and its adapter, a tracking view that turns single-image drags into a rotate-and-fling
 * close gesture and double taps into zoom toggles, a one-shot layout listener that loads the
 * current image, and a page listener that reloads the zoomable view when the page changes. The
 * touch handlers share currentScale, isDragging, velocity and distance; a scale above 1.05 sends
 * touches to zooming instead of dragging or paging. The close button pops the fragment back stack,
 * and imageUrls must be filled before the view is created.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.samples.zoomable.AbstractAnimatedZoomableController;
import com.facebook.samples.zoomable.DefaultZoomableController;
import com.facebook.samples.zoomable.ZoomableController;
import com.facebook.samples.zoomable.ZoomableDraweeView;
import com.giphy.sdk.core.models.enums.RenditionType;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.ui.adapter.ImagePagerAdapter;
import org.pelnenex.android.activity.util.GeneralUtils;

/**
 * Fragment which handles displaying a set of images
 */
@Deprecated(since = "14.49.0")
public class ImagePagerFragment extends Fragment {

    /**
     * Entries are read as strings, and the adapter's images field is assigned this same list
     * object.
     */
    ArrayList imageUrls;
    ImagePagerAdapter adapter;
    ViewPager viewPager;
    ZoomableDraweeView zoomableView;
    GPHMediaView gifView;
    /**
     * Index of the page being shown; the pager starts here when the view is built, and the page
     * listener updates it.
     */
    int currentPosition;
    /**
     * Vertical scale taken from the zoom transform and snapped to 1 below 1.05; above 1.05 the
     * image counts as zoomed, and touches go to the zoom controller.
     */
    float currentScale;
    /**
     * Pixel offset from the last onPageScrolled call; it is 0 once a page has settled.
     */
    int pageOffsetPixels;
    TabLayout tabDots;

    /**
     * Pointer index recorded on down; only move and up events with the same index drive the drag.
     */
    int activePointerIndex;
    /**
     * Touch position where the drag started; the pager is offset by the finger's distance from
     * this point.
     */
    float startX;
    float startY;

    float lastX;
    float lastY;
    boolean isDragging;
    /**
     * Obtained once per instance and recycled in onDestroy; every drag move is added to it.
     */
    VelocityTracker velocityTracker = VelocityTracker.obtain();
    /**
     * Window in milliseconds, counted from the anchor tap time, within which a second tap
     * completes a double tap.
     */
    long doubleTapTimeout = 400;
    long lastTapTime = 0;
    /**
     * Set by the first tap's up event; the next up event that stays inside the tap window toggles
     * zoom.
     */
    boolean firstTapDone;
    boolean isGif;
    boolean isGiphyMedia;
    float doubleTapSlop;
    float lastTapX;
    float lastTapY;
    View trackingView;
    View rootView;
    ImageView closeButton;
    /**
     * Speed of the latest drag move, in screen widths per second.
     */
    float velocity;
    /**
     * Straight-line distance of the latest drag move from its start, in screen widths.
     */
    float distance;

    public ImagePagerFragment() {
        // Keeps this instance, with imageUrls and currentPosition, across activity recreation, so
        // onDestroy does not run for configuration changes.
        setRetainInstance(true);

    }

    /**
     * Compares the text after the last dot, lower-cased, with "gif": "a/b.GIF" gives true and
     * "a/b.png" false; a string with no dot is compared whole.
     */
    boolean isGifUrl(String str) {
        return str.substring(str.lastIndexOf('.') + 1).toLowerCase().equals("gif");
    }

    /**
     * Toggles only the Fresco zoomable view; the Giphy view's visibility is set separately.
     */
    void setImageVisible(boolean visible) {
        this.zoomableView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_image_pager, container, false);

        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GeneralUtils.trackScreen("RoomImagePager");
        // With no images, only the close button and a toast are set up, and the method returns
        // before the pager gets an adapter or listeners.
        if (imageUrls == null || imageUrls.size() == 0) {
            closeButton = view.findViewById(R.id.close);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getFragmentManager().popBackStack();
                }
            });

            STApplication.mainActivity.showToastMessage("No images to display");
            return;
        }

        adapter = new ImagePagerAdapter(getContext());
        adapter.images = imageUrls;

        zoomableView = view.findViewById(R.id.image);
        gifView = view.findViewById(R.id.giphyImage);
        gifView.setFixedAspectRatio(1f);
        viewPager = view.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);

        // Width comes from the system display metrics, not from the view; on a 1080 px wide screen
        // the slop below works out to 1080 * 250 / 2560 ≈ 105 px.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        // maximum distance between the two taps of a double tap, scaled to the screen width
        doubleTapSlop = screenWidth * 250.0F / 2560.0F;
        // The tracking view gets a gesture listener only when there is exactly one image.
        trackingView = view.findViewById(R.id.trackingView);

        if (imageUrls.size() == 1) {

            // For a single image the GIF flag is settled here, before the touch listener needs it;
            // an entry starting with "GM:" is treated as animated Giphy media and swaps which view
            // is visible. Reading the three-character prefix requires the entry to be at least
            // three characters long.
            isGif = isGifUrl((String) imageUrls.get(0));
            String media_type = ((String) imageUrls.get(0)).substring(0, 3);
            if (media_type.equals("GM:")) {
                isGif = true;
                isGiphyMedia = true;
                zoomableView.setVisibility(View.INVISIBLE);
                gifView.setVisibility(View.VISIBLE);
            }

            // Cast to the animated controller type so the double tap below can animate
            // zoomToPoint.
            AbstractAnimatedZoomableController zoomController = (AbstractAnimatedZoomableController) zoomableView.getZoomableController();

            /* adding tracker view to to close animation */
            View.OnTouchListener trackingTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View switchView, MotionEvent view) {
                    if (imageUrls.size() == 1) {
                        int tactionType = view.getActionMasked();

                        // check for double tap
                        int tpointerIndex = view.getActionIndex();
                        float tx = view.getX(tpointerIndex);
                        float ty = view.getY(tpointerIndex);
                        long tnow = System.currentTimeMillis();
                        // Starts a new tap anchor once more than 400 ms have passed or the touch
                        // has moved beyond the slop on either axis; for example, a tap 500 ms
                        // after the anchor resets it and clears firstTapDone, so it cannot
                        // complete a double tap.
                        if ((tnow - lastTapTime) > doubleTapTimeout || Math.abs(tx - lastTapX) > doubleTapSlop || Math.abs(ty - lastTapY) > doubleTapSlop) {
                            lastTapTime = tnow;
                            lastTapX = tx;
                            lastTapY = ty;

                            firstTapDone = false;
                        }
                        //check for pinch
                        if (view.getPointerCount() > 1) {
                            if (!isGiphyMedia) {
                                zoomableView.setVisibility(View.VISIBLE);
                            } else {
                                gifView.setVisibility(View.VISIBLE);
                            }
                            isDragging = false;
                            viewPager.setX(0);
                            viewPager.setY(0);
                            viewPager.setRotation(0);
                            if (!isGif) {
                                zoomableView.onTouchEvent(view);
                            }
                            return false;
                        }

                        switch (tactionType) {
                            case MotionEvent.ACTION_DOWN:
                            case MotionEvent.ACTION_POINTER_DOWN:
                                // Once zoomed past 1.05, a down event goes to the zoom controller
                                // for panning and no drag starts.
                                if (!isGif) {
                                    if (currentScale > 1.05F) {
                                        zoomableView.onTouchEvent(view);
                                        return true;
                                    }
                                }
                                // Records the drag origin and hides the overlay image, so the
                                // pager page underneath is what moves.
                                activePointerIndex = tpointerIndex;
                                lastX = tx;
                                lastY = ty;
                                startX = tx;
                                startY = ty;
                                if (!isGiphyMedia) {
                                    zoomableView.setVisibility(View.INVISIBLE);
                                } else {
                                    gifView.setVisibility(View.INVISIBLE);
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_POINTER_UP:
                                if (tpointerIndex == activePointerIndex) {
                                    // A second up inside the tap window toggles zoom. Scales below
                                    // 1.05 animate to 2.5 over 300 ms around the tapped point
                                    // mapped into image coordinates, and any other scale animates
                                    // back to 1.0. The anchor is then reset, so a third tap starts
                                    // a new pair.
                                    if (firstTapDone) {
                                        if (!isGif) {
                                            PointF before = new PointF(view.getX(), view.getY());
                                            PointF after = zoomController.mapViewToImage(before);
                                            float p = zoomController.getScaleFactor();
                                            if (p < 1.05F) {
                                                p = 2.5F;
                                            } else {
                                                p = 1.0F;
                                            }
                                            zoomController.zoomToPoint(p, after, before, DefaultZoomableController.LIMIT_ALL, 300, null);
                                        }
                                        lastTapTime = tnow;
                                        lastTapX = tx;
                                        lastTapY = ty;

                                        firstTapDone = false;
                                    } else {
                                        firstTapDone = true;
                                    }

                                    if (!isGif && currentScale > 1.05F) {
                                        zoomableView.onTouchEvent(view);
                                        return false;
                                    }

                                    // A fling closes the pager when speed exceeds 2 widths per
                                    // second and the drag covered more than 0.3 widths. For
                                    // example, on a 1080 px screen a 400 px drag (0.37) released
                                    // at 2500 px/s (2.31) closes it; otherwise the pager returns
                                    // to its place and the image shows again.
                                    if (velocity > 2 && distance > 0.3F) {
                                        /* close and exit pager */
                                        closeButton.callOnClick();
                                        return true;
                                    } else {
                                        viewPager.setX(0);
                                        viewPager.setY(0);
                                        viewPager.setRotation(0);
                                        if (!isGiphyMedia) {
                                            zoomableView.setVisibility(View.VISIBLE);
                                        } else {
                                            gifView.setVisibility(View.VISIBLE);
                                        }
                                        isDragging = false;
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_MOVE:
                                if (tpointerIndex == activePointerIndex) {
                                    if (!isGif) {
                                        if (currentScale > 1.05F) {
                                            zoomableView.onTouchEvent(view);
                                            return false;
                                        }
                                    }
                                    // Moves the pager with the finger and tilts it 45 degrees per
                                    // screen width of horizontal travel; for example, 540 px to
                                    // the right on a 1080 px screen gives 22.5 degrees.
                                    float deltaX = tx - startX;
                                    float deltaY = ty - startY;
                                    viewPager.setX(deltaX);
                                    viewPager.setY(deltaY);
                                    float rotation = 45 * deltaX / rootView.getWidth();
                                    viewPager.setRotation(rotation);
                                    lastX = tx;
                                    lastY = ty;
                                    // Velocity is computed in pixels per second (units of 1000 ms)
                                    // and divided by the root width, as is the drag distance, so
                                    // the close thresholds are in screen widths.
                                    velocityTracker.addMovement(view);
                                    velocityTracker.computeCurrentVelocity(1000);
                                    float vx = velocityTracker.getXVelocity();
                                    float vy = velocityTracker.getYVelocity();
                                    velocity = (float) Math.sqrt((vx * vx) + (vy * vy));
                                    velocity /= rootView.getWidth();
                                    distance = (float) Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
                                    distance /= rootView.getWidth();
                                    if (!isGiphyMedia) {
                                        zoomableView.setVisibility(View.INVISIBLE);
                                    } else {
                                        gifView.setVisibility(View.INVISIBLE);
                                    }
                                    // Marks the drag so the first zoom listener ignores transform
                                    // changes until the finger lifts or a second finger arrives.
                                    isDragging = true;
                                    return true;
                                }
                                break;
                        }
                    }
                    // Events not handled above are consumed, so the tracking view keeps receiving
                    // the rest of the gesture.
                    return true;
                }
            };
            trackingView.setOnTouchListener(trackingTouchListener);

        }
        // Read now but loaded only after the first layout, when the views have been measured.
        final String uri = (String) imageUrls.get(currentPosition);

        ViewTreeObserver v = view.getViewTreeObserver();
        if (v.isAlive()) {
            v.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the loading below runs only once, on the first layout pass.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    isGif = isGifUrl(uri);
                    // Giphy detection here looks at uri, the entry at currentPosition.
                    String media_type = uri.substring(0, 3);
                    if (media_type.equals("GM:")) {
                        isGif = true;
                        isGiphyMedia = true;
                    }
                    setImageVisible(true);
                    if (imageUrls.size() > 1) {
                        tabDots.setVisibility(View.VISIBLE);
                    }
                    // Each load starts unzoomed.
                    currentScale = 1;
                    if (!isGiphyMedia) {
                        // Fresco loads the URL with animations autoplaying, and pinch scaling is
                        // turned off for GIFs.
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setUri(uri)
                                .setAutoPlayAnimations(true)
                                .build();
                        zoomableView.setController(controller);
                        zoomableView.setEnabled(true);
                        DefaultZoomableController zc = (DefaultZoomableController) zoomableView.getZoomableController();
                        zc.setScaleEnabled(!isGif);
                        ZoomableController.Listener zl = new ZoomableController.Listener() {
                            @Override

                            public void onTransformChanged(Matrix transform) {
                                // Skips updates during a drag, so the scale and the dots stay
                                // unchanged while the pager is being moved.
                                if (isDragging) {
                                    return;
                                }
                                float[] values = new float[9];
                                transform.getValues(values);
                                // Index 4 of the matrix values is the vertical scale; values below
                                // 1.05 count as 1, and the page dots are hidden while zoomed.
                                float p = values[4];
                                if (p < 1.05F) {
                                    p = 1.0F;
                                    if (imageUrls.size() > 1) {
                                        tabDots.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    tabDots.setVisibility(View.INVISIBLE);
                                }
                                currentScale = p;
                                zoomableView.invalidate();
                            }
                        };
                        zc.setListener(zl);

                        View.OnTouchListener touchListener = new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // While the image is unzoomed and there are several images,
                                // touches are also dispatched to the pager so a swipe changes the
                                // page. Returning false lets the zoomable view handle them too.
                                if (!isDragging) {
                                    if (currentScale < 1.05F && imageUrls.size() > 1) {
                                        viewPager.dispatchTouchEvent(event);
                                        tabDots.setVisibility(View.VISIBLE);
                                    }
                                }

                                return false;
                            }
                        };
                        zoomableView.setOnTouchListener(touchListener);
                    } else {
                        // The text after the "GM:" prefix is passed as the media id, asking for
                        // the original rendition.
                        gifView.setMediaWithId(uri.substring(3), RenditionType.original, null, (result, throwable) -> {
                                    // A failure, or a response without image data, hides the Giphy
                                    // view entirely.
                                    if (throwable != null) {
                                        gifView.setVisibility(View.GONE);

                                        gifView.setVisibility(View.GONE);
                                    } else {
                                        if (result.getData() == null || result.getData().getImages() == null) {
                                            gifView.setVisibility(View.GONE);
                                            return null;
                                        }

                                        // Resizes the view to the media's proportions; for
                                        // example, a wide 480x270 item (ratio 1.78) in a 1080 px
                                        // wide parent gets 1080 x 606.
                                        float aspectRatio = (float) result.getData().getImages().getOriginal().getWidth() / (float) result.getData().getImages().getOriginal().getHeight();
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gifView.getLayoutParams();
                                        // get the available width off the parent
                                        RelativeLayout parent = (RelativeLayout) gifView.getParent();
                                        int width = parent.getWidth();

                                        if (aspectRatio > 1.0f) {
                                            // the gif is width focused - change dimensions to fit width
                                            params.width = width;
                                            params.height = (int) ((float) width / aspectRatio);
                                        } else {
                                            // Tall or square media start at 250 dp high. For
                                            // example, a 270x480 item (0.5625) at 750 px high is
                                            // 421 px wide, which is below the minimum of 1080 /
                                            // 1.5 = 720, so it becomes 720 x 1280.
                                            params.height = GeneralUtils.dpToPx(250);
                                            params.width = (int) (params.height * aspectRatio);

                                            // if the gif aspect ratio is taller than 1, then we need to set minimum width for the gif
                                            float minWidth = (float) width / 1.5f;
                                            if ((float) params.width < minWidth) {
                                                params.width = (int) minWidth;
                                                params.height = (int) ((float) params.width / aspectRatio);
                                            }
                                        }

                                        gifView.setLayoutParams(params);
                                    }

                                    // The callback returns null as its result on every path.
                                    return null;
                                }
                        );
                    }
                }

            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int paramViewPager) {
                // Rebinds only when the pager's item differs from currentPosition. The new entry
                // gets a Fresco controller with tap to retry, its scale resets to 1, and fresh
                // zoom and touch listeners replace the earlier ones.
                int current = viewPager.getCurrentItem();
                if (current == currentPosition) {
                    return;
                }
                currentPosition = viewPager.getCurrentItem();
                final String uri = adapter.images.get(viewPager.getCurrentItem());
                isGif = isGifUrl(uri);
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setTapToRetryEnabled(true)
                        .setAutoPlayAnimations(true)
                        .build();
                zoomableView.setController(controller);
                setImageVisible(true);
                currentScale = 1;
                DefaultZoomableController zc = (DefaultZoomableController) zoomableView.getZoomableController();
                zc.setScaleEnabled(!isGif);
                ZoomableController.Listener zl = new ZoomableController.Listener() {
                    @Override
                    public void onTransformChanged(Matrix transform) {
                        float[] values = new float[9];
                        transform.getValues(values);
                        // Same scale reading as the first load: the vertical scale from index 4,
                        // snapped to 1 below 1.05, with the dots hidden while zoomed.
                        float s = values[4];
                        if (s < 1.05f) {
                            s = 1;
                            if (imageUrls.size() > 1) {
                                tabDots.setVisibility(View.VISIBLE);
                            }

                        } else {
                            tabDots.setVisibility(View.INVISIBLE);
                        }
                        currentScale = s;
                        zoomableView.invalidate();
                    }
                };
                zc.setListener(zl);

                View.OnTouchListener touchListener = new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // While unzoomed, touches are forwarded to the pager so swiping keeps
                        // paging; returning false lets the zoomable view also receive them.
                        if (currentScale < 1.05f) {
                            if (imageUrls.size() > 1) {
                                tabDots.setVisibility(View.VISIBLE);
                            }
                            viewPager.dispatchTouchEvent(event);

                        }

                        return false;
                    }
                };
                zoomableView.setOnTouchListener(touchListener);

            }

            @Override
            public void onPageScrolled(int paramViewPager, float f, int paramInt2) {

                // Returns early while the zoomable view has not been looked up.
                if (zoomableView == null) {
                    return;
                }
                // The overlay image is hidden while a page is moving and shown again once the
                // pixel offset reaches 0, at which point the settled page becomes currentPosition.
                zoomableView.setVisibility(View.INVISIBLE);
                if (paramInt2 == 0) {
                    zoomableView.setVisibility(View.VISIBLE);
                    currentPosition = paramViewPager;
                }
                pageOffsetPixels = paramInt2;

            }

            @Override
            public void onPageSelected(int paramViewPager) {
            }
        });
        // Looked up after the listeners above are registered; they read tabDots only later, from
        // layout, transform or touch callbacks.
        tabDots = view.findViewById(R.id.tabDots);
        // A single image shows no dots; otherwise the dots are linked to the pager, with auto
        // refresh when the adapter's data changes.
        if (imageUrls.size() == 1) {
            tabDots.setVisibility(View.INVISIBLE);
        } else {
            tabDots.setupWithViewPager(viewPager, true);
        }

        adapter.notifyDataSetChanged();

        // Wired last; the single-image fling closes the pager by calling this button's click.
        closeButton = view.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Returns the tracker obtained in the field initializer to the system pool.
        velocityTracker.recycle();
    }


}
