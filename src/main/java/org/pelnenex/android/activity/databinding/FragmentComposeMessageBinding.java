/*
 * Gives typed, non-null references to every view in R.layout.fragment_compose_message, plus
 * bindings for the four included layouts (checkOutEdgePlan, predictionLayout, predictButton and
 * reshareItem). inflate builds the view tree without attaching it, optionally adds it to the
 * parent, and hands the root to bind. bind looks up each id in a fixed order and wraps each
 * included layout in its own binding class. It calls the private constructor only once every
 * lookup has succeeded. The first missing id stops the lookups and becomes a NullPointerException
 * naming that id, so a binding is either complete or not created.
 */
package org.pelnenex.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.compose.customviews.ComposeMultiAutoCompleteTextView;
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator;

public final class FragmentComposeMessageBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout, and stores the same object in inputLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarView;

  /**
   * This is a binding built from the included view, not the view itself: bind finds the view under
   * R.id.checkOutEdgePlan and passes it to CheckOutEdgePlanBinding.bind, so its children are
   * reached through this object.
   */
  @NonNull
  public final CheckOutEdgePlanBinding checkOutEdgePlan;

  @NonNull
  public final SimpleDraweeView uploadPhoto;

  @NonNull
  public final SimpleDraweeView uploadGif;

  /**
   * Binding for the include found under R.id.prediction_layout; the id uses an underscore while
   * the field is camel case, so the two are spelled differently.
   */
  @NonNull
  public final CreateMessagePredictionLayoutBinding predictionLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * Filled from the view with id R.id.divider, not from an id named dividerView.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final GPHMediaView giphyAttachment;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SimpleDraweeView photoView;

  @NonNull
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final AppCompatEditText inputText;

  /**
   * Not looked up by id: bind sets it to the root view itself, so inputLayout and getRoot() are
   * the same object, and a change made through one shows on the other.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public final HorizontalScrollView tagsScroll;

  @NonNull
  public final ConstraintLayout symbolLayout;

  @NonNull
  public final AppCompatTextView symbolText;

  @NonNull
  public final RecyclerView suggestionList;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ComposeMultiAutoCompleteTextView messageEdit;

  /**
   * Binding wrapped around the view found under R.id.predictButton.
   */
  @NonNull
  public final PredictButtonLayoutBinding predictButton;

  /**
   * Found under R.id.wait_indicator.
   */
  @NonNull
  public final BlockingWaitIndicator waitIndicator;

  /**
   * Binding built from the view found under R.id.reshareItem; the reshare views declared below are
   * separate fields that bind looks up directly from the root.
   */
  @NonNull
  public final ReshareMessageItemBinding reshareItem;

  /**
   * Holds the view with id R.id.reshareLayout; the constructor parameter keeps that name while the
   * field adds Container.
   */
  @NonNull
  public final ConstraintLayout reshareLayoutContainer;

  @NonNull
  public final SimpleDraweeView reshareAvatar;

  @NonNull
  public final AppCompatTextView reshareUserText;

  @NonNull
  public final SimpleDraweeView reshareImage;

  @NonNull
  public final ConstraintLayout reshareContainer;

  @NonNull
  public final AppCompatTextView reshareTitle;

  /**
   * Found under R.id.toggle_layout.
   */
  @NonNull
  public final ToggleButtonLayout toggleLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final SimpleDraweeView footerAvatar;

  @NonNull
  public final SimpleDraweeView footerImage;

  /**
   * Declared as plain View, as are dividerView, progressBar and mentionedUsers. bind therefore
   * accepts any view class at that id, and callers must cast to reach subclass methods.
   */
  @NonNull
  public final View closeButtonGiphy;

  @NonNull
  public final AppCompatImageView closeButtonImage;

  @NonNull
  public final SimpleDraweeView imageAttachment;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final SimpleDraweeView messageImage;

  @NonNull
  public final ConstraintLayout multipleMediaReShareLayout;

  @NonNull
  public final RecyclerView multipleMediaReShareRecyclerView;

  @NonNull
  public final RecyclerView multipleMediaRecyclerView;

  @NonNull
  public final AppCompatButton postButton;

  @NonNull
  public final View progressBar;

  @NonNull
  public final ConstraintLayout structurableLayout;

  @NonNull
  public final View mentionedUsers;

  /**
   * Private, so instances come only from bind, which passes every argument by position. Many
   * parameters share a type (ten are SimpleDraweeView), so swapping two of them in the call still
   * compiles but binds the wrong views. Every argument is non-null because bind calls this only
   * after every lookup has succeeded.
   */
  private FragmentComposeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatarView, @NonNull CheckOutEdgePlanBinding checkOutEdgePlan,
      @NonNull SimpleDraweeView uploadPhoto, @NonNull SimpleDraweeView uploadGif,
      @NonNull CreateMessagePredictionLayoutBinding predictionLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull View dividerView,
      @NonNull GPHMediaView giphyAttachment, @NonNull AppCompatImageView imageView,
      @NonNull SimpleDraweeView photoView, @NonNull ConstraintLayout mediaLayout,
      @NonNull AppCompatEditText inputText, @NonNull ConstraintLayout inputLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout tagsLayout, @NonNull HorizontalScrollView tagsScroll,
      @NonNull ConstraintLayout symbolLayout, @NonNull AppCompatTextView symbolText,
      @NonNull RecyclerView suggestionList, @NonNull AppCompatButton sendButton,
      @NonNull ScrollView scrollView, @NonNull ComposeMultiAutoCompleteTextView messageEdit,
      @NonNull PredictButtonLayoutBinding predictButton, @NonNull BlockingWaitIndicator waitIndicator,
      @NonNull ReshareMessageItemBinding reshareItem, @NonNull ConstraintLayout reshareLayout,
      @NonNull SimpleDraweeView reshareAvatar, @NonNull AppCompatTextView reshareUserText,
      @NonNull SimpleDraweeView reshareImage, @NonNull ConstraintLayout reshareContainer,
      @NonNull AppCompatTextView reshareTitle, @NonNull ToggleButtonLayout toggleLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView footerText,
      @NonNull SimpleDraweeView footerAvatar, @NonNull SimpleDraweeView footerImage, @NonNull View closeButtonGiphy, @NonNull AppCompatImageView closeButtonImage, @NonNull SimpleDraweeView imageAttachment, @NonNull ConstraintLayout imageLayout, @NonNull SimpleDraweeView messageImage, @NonNull ConstraintLayout multipleMediaReShareLayout, @NonNull RecyclerView multipleMediaReShareRecyclerView, @NonNull RecyclerView multipleMediaRecyclerView, @NonNull AppCompatButton postButton, @NonNull View progressBar, @NonNull ConstraintLayout structurableLayout, @NonNull View mentionedUsers) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.checkOutEdgePlan = checkOutEdgePlan;
    this.uploadPhoto = uploadPhoto;
    this.uploadGif = uploadGif;
    this.predictionLayout = predictionLayout;
    this.bodyLayout = bodyLayout;
    this.dividerView = dividerView;
    this.giphyAttachment = giphyAttachment;
    this.imageView = imageView;
    this.photoView = photoView;
    this.mediaLayout = mediaLayout;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.tagsLayout = tagsLayout;
    this.tagsScroll = tagsScroll;
    this.symbolLayout = symbolLayout;
    this.symbolText = symbolText;
    this.suggestionList = suggestionList;
    this.sendButton = sendButton;
    this.scrollView = scrollView;
    this.messageEdit = messageEdit;
    this.predictButton = predictButton;
    this.waitIndicator = waitIndicator;
    this.reshareItem = reshareItem;
    // The only assignment whose parameter and field names differ: the reshareLayout argument lands
    // in reshareLayoutContainer.
    this.reshareLayoutContainer = reshareLayout;
    this.reshareAvatar = reshareAvatar;
    this.reshareUserText = reshareUserText;
    this.reshareImage = reshareImage;
    this.reshareContainer = reshareContainer;
    this.reshareTitle = reshareTitle;
    this.toggleLayout = toggleLayout;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerAvatar = footerAvatar;
    this.footerImage = footerImage;
    this.closeButtonGiphy = closeButtonGiphy;
    this.closeButtonImage = closeButtonImage;
    this.imageAttachment = imageAttachment;
    this.imageLayout = imageLayout;
    this.messageImage = messageImage;
    this.multipleMediaReShareLayout = multipleMediaReShareLayout;
    this.multipleMediaReShareRecyclerView = multipleMediaReShareRecyclerView;
    this.multipleMediaRecyclerView = multipleMediaRecyclerView;
    this.postButton = postButton;
    this.progressBar = progressBar;
    this.structurableLayout = structurableLayout;
    this.mentionedUsers = mentionedUsers;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout; the object returned is also the
   * one held in inputLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_compose_message and binds it; when attachToParent is true, parent
   * must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static FragmentComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater.inflate would otherwise return parent
    // instead of the new layout root, and bind needs the layout root. A non-null parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_compose_message, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view; with
    // attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw here, after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Takes an already inflated tree whose root must be a ConstraintLayout and either returns a
   * fully populated binding or throws. It keeps no state, so calling it twice on the same tree
   * gives two bindings over the same views.
   */
  @NonNull
  public static FragmentComposeMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each successful check falls through to the next lookup and finally to the return. A break
    // leaves the block with id still holding the id that failed, which the code after the block
    // reads.
    missingId: {
      id = R.id.avatarView;
      SimpleDraweeView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View and is wrapped in its binding only after
      // the null check, so a missing include is reported under its own id.
      id = R.id.checkOutEdgePlan;
      View checkOutEdgePlan = ViewBindings.findChildViewById(rootView, id);
      if (checkOutEdgePlan == null) {
        break missingId;
      }
      // The wrapped binding is created before any later lookup, so if CheckOutEdgePlanBinding.bind
      // throws, the lookups below never run.
      CheckOutEdgePlanBinding binding_checkOutEdgePlan = CheckOutEdgePlanBinding.bind(checkOutEdgePlan);

      id = R.id.uploadPhoto;
      SimpleDraweeView uploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhoto == null) {
        break missingId;
      }

      id = R.id.uploadGif;
      SimpleDraweeView uploadGif = ViewBindings.findChildViewById(rootView, id);
      if (uploadGif == null) {
        break missingId;
      }

      id = R.id.prediction_layout;
      View predictionLayout = ViewBindings.findChildViewById(rootView, id);
      if (predictionLayout == null) {
        break missingId;
      }
      CreateMessagePredictionLayoutBinding binding_predictionLayout = CreateMessagePredictionLayoutBinding.bind(predictionLayout);

      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.giphyAttachment;
      GPHMediaView giphyAttachment = ViewBindings.findChildViewById(rootView, id);
      if (giphyAttachment == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photoView;
      SimpleDraweeView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      ConstraintLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.inputText;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly. If the root is not a
      // ConstraintLayout, this throws ClassCastException at this point, with only the views up to
      // inputText checked, instead of the missing-view exception.
      ConstraintLayout inputLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      ConstraintLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tagsScroll;
      HorizontalScrollView tagsScroll = ViewBindings.findChildViewById(rootView, id);
      if (tagsScroll == null) {
        break missingId;
      }

      id = R.id.symbolLayout;
      ConstraintLayout symbolLayout = ViewBindings.findChildViewById(rootView, id);
      if (symbolLayout == null) {
        break missingId;
      }

      id = R.id.symbolText;
      AppCompatTextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      id = R.id.suggestionList;
      RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.messageEdit;
      // The declared type matters: if the view at R.id.messageEdit is of another class, this
      // assignment raises ClassCastException before the null check is reached.
      ComposeMultiAutoCompleteTextView messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.predictButton;
      // Looked up as a plain View, then wrapped by PredictButtonLayoutBinding.bind once the null
      // check passes.
      View predictButton = ViewBindings.findChildViewById(rootView, id);
      if (predictButton == null) {
        break missingId;
      }
      PredictButtonLayoutBinding binding_predictButton = PredictButtonLayoutBinding.bind(predictButton);

      id = R.id.wait_indicator;
      BlockingWaitIndicator waitIndicator = ViewBindings.findChildViewById(rootView, id);
      if (waitIndicator == null) {
        break missingId;
      }

      id = R.id.reshareItem;
      View reshareItem = ViewBindings.findChildViewById(rootView, id);
      if (reshareItem == null) {
        break missingId;
      }
      ReshareMessageItemBinding binding_reshareItem = ReshareMessageItemBinding.bind(reshareItem);

      id = R.id.reshareLayout;
      ConstraintLayout reshareLayout = ViewBindings.findChildViewById(rootView, id);
      if (reshareLayout == null) {
        break missingId;
      }

      id = R.id.reshareAvatar;
      SimpleDraweeView reshareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reshareAvatar == null) {
        break missingId;
      }

      id = R.id.reshareUserText;
      AppCompatTextView reshareUserText = ViewBindings.findChildViewById(rootView, id);
      if (reshareUserText == null) {
        break missingId;
      }

      id = R.id.reshareImage;
      SimpleDraweeView reshareImage = ViewBindings.findChildViewById(rootView, id);
      if (reshareImage == null) {
        break missingId;
      }

      id = R.id.reshareContainer;
      ConstraintLayout reshareContainer = ViewBindings.findChildViewById(rootView, id);
      if (reshareContainer == null) {
        break missingId;
      }

      id = R.id.reshareTitle;
      AppCompatTextView reshareTitle = ViewBindings.findChildViewById(rootView, id);
      if (reshareTitle == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      ToggleButtonLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Worked case: if the layout has every view except R.id.footerText, all lookups through
      // footerLayout succeed, id becomes R.id.footerText, and this check breaks. The exception
      // message then ends in :id/footerText, and footerAvatar and every lookup after it never run.
      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerAvatar;
      SimpleDraweeView footerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (footerAvatar == null) {
        break missingId;
      }

      id = R.id.footerImage;
      SimpleDraweeView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      // Typed View, so any view class with this id passes; only a missing id breaks.
      id = R.id.closeButtonGiphy;
      View closeButtonGiphy = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonGiphy == null) {
        break missingId;
      }

      id = R.id.closeButtonImage;
      AppCompatImageView closeButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonImage == null) {
        break missingId;
      }

      id = R.id.imageAttachment;
      SimpleDraweeView imageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.messageImage;
      SimpleDraweeView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.multipleMediaReShareLayout;
      ConstraintLayout multipleMediaReShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleMediaReShareLayout == null) {
        break missingId;
      }

      id = R.id.multipleMediaReShareRecyclerView;
      RecyclerView multipleMediaReShareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multipleMediaReShareRecyclerView == null) {
        break missingId;
      }

      id = R.id.multipleMediaRecyclerView;
      RecyclerView multipleMediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multipleMediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.postButton;
      AppCompatButton postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.structurableLayout;
      ConstraintLayout structurableLayout = ViewBindings.findChildViewById(rootView, id);
      if (structurableLayout == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local the constructor needs is non-null.
      id = R.id.mentionedUsers;
      View mentionedUsers = ViewBindings.findChildViewById(rootView, id);
      if (mentionedUsers == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. rootView is cast again here,
      // which cannot fail because the same cast already succeeded for inputLayout.
      return new FragmentComposeMessageBinding((ConstraintLayout) rootView, avatarView,
          binding_checkOutEdgePlan, uploadPhoto, uploadGif, binding_predictionLayout,
          bodyLayout, dividerView, giphyAttachment, imageView, photoView, mediaLayout, inputText,
          inputLayout, toolbar, titleText, tagsLayout, tagsScroll, symbolLayout, symbolText,
          suggestionList, sendButton, scrollView, messageEdit, binding_predictButton, waitIndicator,
          binding_reshareItem, reshareLayout, reshareAvatar, reshareUserText, reshareImage,
          reshareContainer, reshareTitle, toggleLayout, footerLayout, footerText, footerAvatar,
          footerImage, closeButtonGiphy, closeButtonImage, imageAttachment, imageLayout, messageImage, multipleMediaReShareLayout, multipleMediaReShareRecyclerView, multipleMediaRecyclerView, postButton, progressBar, structurableLayout, mentionedUsers);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message names the view, for example
    // "org.pelnenex.android.activity:id/avatarView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding;
    // inflate passes the exception on to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
