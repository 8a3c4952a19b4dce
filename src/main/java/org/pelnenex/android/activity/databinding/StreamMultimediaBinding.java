/*
 * Binds the stream_multimedia layout to typed fields: two GPHMediaView fields, two
 * SimpleDraweeView fields, a nested shimmer binding and four text views. Its root also serves as
 * the container field. inflate builds the view tree and hands it to bind, which checks each child
 * id in turn and throws on the first absent one. The cell bindings in this package also call bind
 * directly on an included view.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHMediaView;

import org.pelnenex.android.activity.R;

public final class StreamMultimediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a container id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GPHMediaView gifView;

  @NonNull
  public final SimpleDraweeView photo;

  /**
   * Holds the nested binding that ShimmerInfeedMediaLayoutBinding.bind builds over the shimmer
   * child during bind.
   */
  @NonNull
  public final ShimmerInfeedMediaLayoutBinding shimmer;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final GPHMediaView giphyMediaView;

  @NonNull
  public final SimpleDraweeView messageImageView;

  @NonNull
  public final AppCompatTextView unfurledTitleTv;

  @NonNull
  public final AppCompatTextView unfurledSourceTv;

  private StreamMultimediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull GPHMediaView gifView,
      @NonNull SimpleDraweeView photo, @NonNull ShimmerInfeedMediaLayoutBinding shimmer,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2, @NonNull GPHMediaView giphyMediaView, @NonNull SimpleDraweeView messageImageView, @NonNull AppCompatTextView unfurledTitleTv, @NonNull AppCompatTextView unfurledSourceTv) {
    this.rootView = rootView;
    this.container = container;
    this.gifView = gifView;
    this.photo = photo;
    this.shimmer = shimmer;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.giphyMediaView = giphyMediaView;
    this.messageImageView = messageImageView;
    this.unfurledTitleTv = unfurledTitleTv;
    this.unfurledSourceTv = unfurledSourceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply matching LayoutParams. The
    // add is done separately and only when attachToParent is true, and bind runs on the new root
    // either way.
    View root = inflater.inflate(R.layout.stream_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamMultimediaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.gif_view;
      GPHMediaView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup and no null check, because findChildViewById
      // searches only below the root and would never match the root's own id. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.photo;
      SimpleDraweeView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The shimmer binding is built as soon as its view is found, so a view missing inside the
      // shimmer layout makes that bind throw before textView1 and later ids are checked.
      ShimmerInfeedMediaLayoutBinding binding_shimmer = ShimmerInfeedMediaLayoutBinding.bind(shimmer);

      id = R.id.textView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.giphyMediaView;
      GPHMediaView giphyMediaView = ViewBindings.findChildViewById(rootView, id);
      if (giphyMediaView == null) {
        break missingId;
      }

      id = R.id.messageImageView;

      SimpleDraweeView messageImageView = ViewBindings.findChildViewById(rootView, id);

      if (messageImageView == null) {

        break missingId;

      }


      id = R.id.unfurledTitleTv;


      AppCompatTextView unfurledTitleTv = ViewBindings.findChildViewById(rootView, id);


      if (unfurledTitleTv == null) {


        break missingId;


      }



      id = R.id.unfurledSourceTv;



      AppCompatTextView unfurledSourceTv = ViewBindings.findChildViewById(rootView, id);



      if (unfurledSourceTv == null) {



        break missingId;



      }




      // Arguments follow the constructor's parameter order, and both rootView and container
      // receive the same view.
      return new StreamMultimediaBinding((ConstraintLayout) rootView, container, gifView, photo,
          binding_shimmer, textView1, textView2, giphyMediaView, messageImageView, unfurledTitleTv, unfurledSourceTv);
    }
    // id still holds the first lookup that failed; for example, it is R.id.photo when gif_view was
    // found but photo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
