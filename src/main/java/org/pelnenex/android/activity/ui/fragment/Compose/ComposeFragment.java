/*
 * The fragment runs the message composer. It takes its arguments from the set*Arguments methods,
 * or from the saved Bundle after recreation, and builds a ComposePresenter once the tagged-users
 * separation flag arrives. It then wires the message input, sentiment toggles, media pickers and
 * price-prediction panel to that presenter and to several view models. Media from the gallery,
 * camera, photo picker or Giphy bus events enters through view-model LiveData; onMediaListChanged
 * and handleMediaUploadState copy it into the presenter's selected list and choose between the
 * single preview and the multi-media recycler. Posting passes through setPostEnabled gating and a
 * cash-tag check before presenter.postMessage runs.
 */
package org.pelnenex.android.activity.ui.fragment.Compose;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.RoundedColorDrawable;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.RenditionType;
import com.giphy.sdk.core.network.response.MediaResponse;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.savvyapps.togglebuttonlayout.Toggle;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.MainActivity;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.autocomplete.adapter.BifurcatedAutoCompleteAdapter;
import org.pelnenex.android.activity.common.UIState;
import org.pelnenex.android.activity.compose.ComposeViewModel;
import org.pelnenex.android.activity.compose.analytics.ComposeAnalyticsLocation;
import org.pelnenex.android.activity.compose.uistate.ComposeMediaUIState;
import org.pelnenex.android.activity.earningssummary.view.EarningsSummaryMessageView;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager;
import org.pelnenex.android.activity.mediaviewer.FullScreenMediaViewerFragment;
import org.pelnenex.android.activity.model.Chart;
import org.pelnenex.android.activity.model.Entities;
import org.pelnenex.android.activity.model.Giphy;
import org.pelnenex.android.activity.model.GiphyPost;
import org.pelnenex.android.activity.model.Message;
import org.pelnenex.android.activity.model.SearchResponse;
import org.pelnenex.android.activity.model.Structurable;
import org.pelnenex.android.activity.model.UserProfile;
import org.pelnenex.android.activity.model.toggle.TagType;
import org.pelnenex.android.activity.model.toggle.ToggleTag;
import org.pelnenex.android.activity.optimisticMessage.model.OptimisticMessage;
import org.pelnenex.android.activity.optimisticMessage.uiState.OptimisticMessageData;
import org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel;
import org.pelnenex.android.activity.poll.view.MessagePollView;
import org.pelnenex.android.activity.presenter.ComposePresenter;
import org.pelnenex.android.activity.priceprediction.domain.PricePredictionCalendarDomain;
import org.pelnenex.android.activity.priceprediction.domain.PricePredictionDomain;
import org.pelnenex.android.activity.priceprediction.domain.PricePredictionUIState;
import org.pelnenex.android.activity.priceprediction.model.PricePrediction;
import org.pelnenex.android.activity.priceprediction.viewmodel.PricePredictionViewModel;
import org.pelnenex.android.activity.promotecashtag.PromoteCashTagDialogFragment;
import org.pelnenex.android.activity.promotecashtag.analytics.PromoteCashTagAction;
import org.pelnenex.android.activity.promotecashtag.viewmodel.PromoteCashTagViewModel;
import org.pelnenex.android.activity.search.UIState.SearchUIState;
import org.pelnenex.android.activity.search.viewmodel.SearchViewModel;
import org.pelnenex.android.activity.subscriptions.SubscriptionMarketingPageFragment;
import org.pelnenex.android.activity.subscriptions.analytics.SubscriptionsMarketingAnalyticsLocation;
import org.pelnenex.android.activity.subscriptions.uistate.PurchaseSubscriptionUiState;
import org.pelnenex.android.activity.subscriptions.viewmodel.PurchaseSubscriptionSharedViewModel;
import org.pelnenex.android.activity.symbol.feed.adapter.StreamMultipleMediaAdapter;
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation;
import org.pelnenex.android.activity.symbol.feed.model.MediaTypes;
import org.pelnenex.android.activity.symbol.feed.model.StreamMediaDomain;
import org.pelnenex.android.activity.symbol.feed.uistate.FullScreenMediaUIState;
import org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolMessageEventsViewModel;
import org.pelnenex.android.activity.taggedusers.viewmodel.TaggedUsersSeparationViewModel;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.ui.adapter.AutoCompleteAdapter;
import org.pelnenex.android.activity.ui.customviews.ColorGradientText;
import org.pelnenex.android.activity.ui.customviews.PlusFlairTextView;
import org.pelnenex.android.activity.ui.customviews.avatar.EdgeAvatar;
import org.pelnenex.android.activity.ui.customviews.avatar.viewmodel.EdgeAvatarViewModel;
import org.pelnenex.android.activity.ui.fragment.Compose.adapter.ComposeMultipleMediaAdapter;
import org.pelnenex.android.activity.ui.fragment.Compose.domain.ComposeMultipleMediaDomain;
import org.pelnenex.android.activity.ui.fragment.Compose.domain.UploadStatus;
import org.pelnenex.android.activity.util.ComposeTokenizer;
import org.pelnenex.android.activity.util.CustomDatePicker;
import org.pelnenex.android.activity.util.DateUtils;
import org.pelnenex.android.activity.util.DecimalDigitsInputFilter;
import org.pelnenex.android.activity.util.GeneralUtils;
import org.pelnenex.android.activity.util.PhotoCameraUtil;
import org.pelnenex.android.activity.util.RXBus;
import org.pelnenex.android.activity.util.RXSchedulers;
import org.pelnenex.android.activity.util.StringExtKt;
import org.pelnenex.android.activity.util.SymbolUtils;
import org.pelnenex.android.activity.util.extensions.ExtensionsKt;
import org.pelnenex.android.activity.util.extensions.StringExtensionsKt;

import rx.Subscription;
import rx.functions.Action1;

import timber.log.Timber;

@AndroidEntryPoint
public class ComposeFragment extends Hilt_ComposeFragment implements PhotoCameraUtil.PhotoCameraInterface {

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate. Both sides must use the same string,
     * or a restored fragment comes back with that field unset.
     */
    private final String typeKey = "type";
    private final String sourceKey = "source";
    private final String initialStringKey = "initialString";
    private final String toUserKey = "toUser";
    private final String idKey = "id";
    private final String cameraPathKey = "cameraPath";

    /**
     * The reshare message is stored under this key as a Gson JSON string, not as a Parcelable, and
     * is decoded with Gson in onCreate.
     */
    private final String messageKey = "message";

    /**
     * The three trade keys are written as a group, and only when tradeId is non-null. On restore
     * all three are read back unconditionally, so they are null together when no trade was set.
     */
    private final String tradeIdKey = "tradeId";
    private final String tradeStringKey = "tradeString";
    private final String tradeMessageHintKey = "tradeMessageHint";
    // Constraint layout stuff
    ConstraintLayout mainLayout;
    /**
     * Read for crypto mode when picking tints for toggles, prediction icons and hit/miss colours.
     */
    @Inject
    ThemeManager themeManager;
    // Regular fields
    private final Handler handler = new Handler();
    /**
     * Null until setupForMessageState runs on the first emission of the separation LiveData. Most
     * click, media and upload handlers dereference it without a check, so they rely on that
     * emission having happened.
     */
    public ComposePresenter presenter;
    /**
     * Compose mode set by the set*Arguments methods. setupForMessageState branches on it: 0
     * observes the edge avatar and binds the reshare, 6 shows the ticker bitmap, 14 opens the
     * prediction panel, 8 hides the sentiment toggles. updatePostButtonState lets only type 0 post
     * with empty text and no media.
     */
    private int type;
    private String source;
    private String initialString;
    private Message message;
    private String toUser;
    /**
     * When non-null, setupForMessageState hides the reshare container and fills the structurable
     * card. The image comes from the "640x492" entry of its images map, and the avatar and name
     * come from its user.
     */
    Structurable structurable;

    String id;

    private String tradeString;
    private String tradeId = null;
    private String tradeMessageHint;

    private EdgeAvatarViewModel avatarViewModel;

    private SearchViewModel searchViewModel;
    private SymbolFeedAnalyticsLocation analyticsLocation;
    private BifurcatedAutoCompleteAdapter autoCompleteAdapter;
    /**
     * Reset in onCreate and set once the presenter exists, so later emissions of the separation
     * flag reattach the same presenter instead of building a new one.
     */
    private boolean presenterCreated;

    /**
     * Tracks which single-media preview resetMediaPreview draws: NONE, a local image or a Giphy
     * item. updatePostButtonState also reads it to decide whether empty text may be posted.
     */
    private SELECTED_IMAGE selectedImage = SELECTED_IMAGE.NONE;
    /**
     * Filled by launchCamera and cleared at the start of requestCameraPermission. The
     * Image_Capture_Code branch of onActivityResult acts only when both cameraUri and cameraPath
     * are set. Only cameraPath is written to the saved Bundle.
     */
    Uri cameraUri;
    String cameraPath, imagePath;
    /**
     * Set only through setTickerArguments and shown for type 6. resetMediaPreview's NONE branch
     * and onImagePathReady drop it.
     */
    private Bitmap bitmap;

    private CustomDatePicker datePicker;

    private Context context;
    ComposeTokenizer cashtagTokenizer;

    //Ui
    Button postButton;
    private TextView messageLengthText;
    ImageView homeButton;
    View footBorder;

    ConstraintLayout reshareLayout;
    SimpleDraweeView avatarIcon;

    RelativeLayout mediaReshareLayout;

    MultiAutoCompleteTextView ideaMessageInput;
    MultiAutoCompleteTextView symbolNameInput;

    SimpleDraweeView imageAttachment, uploadPhotoButton, uploadGifButton;

    GPHMediaView giphyAttachment;

    AppCompatImageButton closeImageButton;

    AppCompatImageButton closeGiphyButton;

    Media giphyMedia;

    public Subscription subscription;

    private Runnable pendingRunnable;

    private TextView targetDateText;
    private TextView targetTimeText;
    private View progressBar;
    private ColorGradientText checkOutEdgePlanText;
    private View checkOutEdgePlanView;
    ConstraintLayout tradePostLayout;
    AppCompatTextView tradePostText;

    private RecyclerView multipleMediaRecycler;
    private ComposeMultipleMediaAdapter multipleMediaAdapter;

    private PricePredictionViewModel pricePredictionViewModel;

    ScrollView postContent;

    /**
     * Whether the target price input keeps a leading "$". It is taken from
     * domain.isDollarPrefixHidden on validation, reset to true on failure, and sets the minimum
     * text length needed to post: 2 with the prefix, 1 without.
     */
    private boolean dollarPrefixEnabled = true;

    private ComposeViewModel composeViewModel;

    private ProgressDialog progressDialog;

    private PurchaseSubscriptionSharedViewModel purchaseSubscriptionViewModel;

    /**
     * Cap on attached media, checked before the photo, gif, camera and multi-image gallery paths
     * open. launchImagePicker passes the remainder to the picker: with 1 item already selected it
     * asks for at most 3.
     */
    private static int maxMediaCount = 4;

    ToggleButtonLayout toggleButtonLayout;

    List<ToggleTag> toggleTags;

    private AppCompatImageView createPredictionIcon;

    private View predictButton;
    private ImageView createTargetIcon;
    private TextView predictionText;
    private View createPredictionLayout;
    private EditText targetPriceInput;
    private TextView currentPriceText;
    private TextView percentageChangeText;

    //Structurables
    public ConstraintLayout structurableLayout;
    SimpleDraweeView structurableImage;
    public SimpleDraweeView structurableIcon;
    TextView structurableIconText;
    TextView structurableTitle;

    private TaggedUsersSeparationViewModel taggedUsersViewModel;
    private TextView mentionedUsersText;
    private DecimalDigitsInputFilter decimalDigitsFilter;

    private OptimisticPostingViewModel optimisticPostingViewModel;

    private PromoteCashTagViewModel promoteCashTagViewModel;

    private SymbolMessageEventsViewModel symbolMessageEventsViewModel;

    /**
     * Passed to trackEdgePlanClick when the Edge plan CTA is tapped. It stays null unless
     * setComposeLocation is called.
     */
    private ComposeAnalyticsLocation composeLocation = null;
    /**
     * Set to true by markPosted, which onOptimisticMessageProcessed calls just before popping the
     * fragment.
     */
    private boolean posted = false;

    /**
     * Activity-result launchers have to be registered before the fragment is created, which is why
     * all three are built in field initializers. Each routes its result to a private handler
     * below.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                    this::onVisualMediaPicked);
    private final ActivityResultLauncher<String[]> permissionsLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onPermissionsResult);
    private final ActivityResultLauncher<Intent> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onImagePickerResult);
    /**
     * The current settings-redirect dialog. onStop and onDestroyView dismiss it and null it out,
     * so no dialog outlives the fragment's window.
     */
    private AlertDialog permissionDialog = null;
    /**
     * Handed to ComposeMultipleMediaAdapter. It keeps the presenter's selected-media list, the
     * adapter rows and the server-side uploads in step when a thumbnail is removed or tapped.
     */
    private ComposeMultipleMediaAdapter.OnMultipleMediaClickListener mediaClickListener = new ComposeMultipleMediaAdapter.OnMultipleMediaClickListener() {
        @Override
        public void onRemoveMediaClicked(int position, Long mediaId) {
            Timber.tag("ComposeFragment").d("Remove Media at position: %s", position);
            // -1 is RecyclerView.NO_POSITION, reported for a row that is no longer bound. Such
            // clicks are ignored.
            if (position != -1) {

                // The item to delete is found by mediaId, not by position. Because Objects.equals
                // treats two nulls as equal, a null mediaId matches the first item whose id is
                // also null. Only an item that is UPLOADED and has an id is deleted on the server;
                // items still uploading or failed are only dropped locally.
                ComposeMultipleMediaDomain mediaToDelete = presenter.getSelectedMediaDomains().stream()
                        .filter(media -> isSameMedia(mediaId, media))
                        .findFirst().orElse(null);

                if (mediaToDelete != null && mediaToDelete.getUploadStatus() == UploadStatus.UPLOADED && mediaToDelete.getMediaId() != null) {

                    composeViewModel.deleteMedia(mediaToDelete.getMediaId());
                }
                // Presenter and adapter remove the same index, so both lists must already be in
                // the same order. Removing from only one would shift every later row.
                presenter.removeMediaAt(position);
                multipleMediaAdapter.removeItem(position);

                // The remaining count picks the layout. With 3 items, removing one leaves 2 and
                // the recycler stays. With 2, removing one leaves 1, and an image goes back to the
                // single preview through PhotoCameraUtil.setChart. With 1, removing it empties the
                // list and clears everything.
                if (presenter.getSelectedMediaDomains().size() > 1) {

                    multipleMediaRecycler.setVisibility(View.VISIBLE);
                    closeImageButton.setVisibility(View.GONE);
                    closeGiphyButton.setVisibility(View.GONE);
                    imageAttachment.setVisibility(View.GONE);
                    giphyAttachment.setVisibility(View.GONE);
                    setPostEnabled(true);

                } else if (presenter.getSelectedMediaDomains().size() == 1) {

                    multipleMediaRecycler.setVisibility(View.GONE);

                    if (presenter.getSelectedMediaDomains().get(0).getMediaType() == MediaTypes.IMAGE) {

                        multipleMediaRecycler.setVisibility(View.GONE);
                        Uri selectedMediaUri = presenter.getSelectedMediaDomains().get(0).getUri();
                        if (getActivity() != null) {
                            PhotoCameraUtil photoCameraUtil = PhotoCameraUtil.INSTANCE;
                            // The remaining image's uri and its resolved file path go to
                            // PhotoCameraUtil.setChart, the same entry point the gallery and
                            // camera paths use for a single image.
                            photoCameraUtil.setChart(selectedMediaUri, photoCameraUtil.getPathFromCameraData(selectedMediaUri, getActivity()));
                        }

                    } else {

                        resetMediaPreview();
                    }
                    setPostEnabled(true);

                } else {

                    // selectedImage must be NONE before resetMediaPreview so its NONE branch
                    // clears the preview. updatePostButtonState then re-checks text and length
                    // instead of forcing the button on.
                    selectedImage = SELECTED_IMAGE.NONE;
                    multipleMediaRecycler.setVisibility(View.GONE);
                    resetMediaPreview();
                    updatePostButtonState();
                }

            }
        }

        private static boolean isSameMedia(Long mediaId, ComposeMultipleMediaDomain media) {
            return Objects.equals(media.getMediaId(), mediaId);
        }

        @Override
        public void onMediaClicked(int position) {
            // The view model answers through getFullScreenMediaState, which
            // handleFullScreenMediaState turns into a full-screen viewer opened at this position.
            composeViewModel.loadFullScreenMediaList(presenter.getSelectedMediaDomains(), position);
        }
    };

    /**
     * After a successful Edge purchase the character limit is reloaded, which feeds
     * onMessageLengthChanged. If the purchase CTA is showing, the view model decides again from
     * the current remaining count whether it should stay.
     */
    private void handlePurchaseState(UIState state) {

        if (state instanceof PurchaseSubscriptionUiState.PurchaseSubscriptionSharedSuccess) {

            composeViewModel.loadMaxCharacterLimit();
            if (checkOutEdgePlanView != null && checkOutEdgePlanView.getVisibility() == View.VISIBLE) {

                int characterCount = presenter.getRemainingCharacters(ideaMessageInput.getText());

                composeViewModel.shouldShowEdgePurchaseCta(characterCount, ComposePresenter.maxCharacters);
            }
        }
    }

    /**
     * Clears every toggle's highlight and sets sentiment 0. selectToggleTag uses 1 for bullish and
     * 2 for bearish.
     */
    private void resetToggleColors() {
        toggleButtonLayout.setCardBackgroundColor(ContextCompat.getColor(context, R.color.day_night_compose_background));
        toggleButtonLayout.setDividerColor(ContextCompat.getColor(context, R.color.day_night_colorPrimary));
        presenter.setSentiment(0);
        setToggleCardsColor(toggleTags, ContextCompat.getColor(context, android.R.color.transparent));
    }

    /**
     * Toggle ids match the view ids that buildToggleTags stored in each ToggleTag.
     */
    private static Boolean matchesToggle(Toggle toggle, ToggleTag tag) {
        return tag.getId() == toggle.getId();
    }

    /**
     * A request to enable is dropped without any change while the multi-media feature is on and
     * any selected item is not UPLOADED, so the button cannot turn on mid-upload. A request to
     * disable always applies. Colours are only restyled when a context is present.
     */
    private void setPostEnabled(Boolean enabled) {

        if (enabled && composeViewModel.isMultipleMediaFeatureEnabled() && presenter.getSelectedMediaDomains().stream()
                .anyMatch(mediaDomain -> isNotUploaded(mediaDomain))) {

            return;
        }
        postButton.setEnabled(enabled);
        if (context != null) {
            if (enabled) {
                postButton.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_2024_rebrand_day_night));
                //Change text color here
                postButton.setTextColor(ContextCompat.getColor(context, R.color.day_night_button_text_2024_rebrand));
            } else {
                postButton.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_2024_rebrand_day_night_disabled));
                //Change text color here
                postButton.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }

    /**
     * Used to collect every tag other than the one just toggled.
     */
    private static Boolean differsFromToggle(Toggle toggle, ToggleTag tag) {
        return tag.getId() != toggle.getId();
    }

    /**
     * Sets a circular solid-colour background layer under the drawee image. resetMediaPreview uses
     * it to mark which upload button is active.
     */
    private void setCircleBackground(SimpleDraweeView image, int color) {
        RoundedColorDrawable background = new RoundedColorDrawable(color);
        background.setCircle(true);
        image.getHierarchy().setBackgroundImage(background);
    }

    /**
     * Driven by the predictionEnabled LiveData. Each time it becomes visible, a fresh
     * DecimalDigitsInputFilter replaces all filters on the target price input.
     * handlePricePredictionState later changes the filter's decimal count to match the current
     * price.
     */
    private void setTargetPriceInputVisible(Boolean visible) {

        if (visible) {

            predictButton.setVisibility(View.VISIBLE);
            decimalDigitsFilter = new DecimalDigitsInputFilter(30, 2);
            targetPriceInput.setFilters(new InputFilter[]{decimalDigitsFilter});

        } else {

            predictButton.setVisibility(View.GONE);
        }
    }

    /**
     * The button is disabled first so a second tap cannot start another post. A PricePrediction is
     * attached only when targetDateText carries a date tag, which is set after a successful
     * validation or a date pick. The symbol is stripped of "$", so "$AAPL" becomes "AAPL". The
     * post itself happens later, when the cash-tag check answers through onPromoteCashTag.
     */
    private void onPostClicked(View view) {

        setPostEnabled(false);
        if (targetDateText.getTag() != null) {
            PricePrediction pricePrediction = new PricePrediction(StringExtensionsKt.toPriceValue(targetPriceInput.getText().toString()),
                    (String) targetDateText.getTag(),
                    SymbolUtils.stripPrefix(symbolNameInput.getText().toString(), "$")
            );

            presenter.setPricePrediction(pricePrediction);
        }
        promoteCashTagViewModel.checkCashTags(ideaMessageInput.getText().toString());
    }

    /**
     * Clearing the background resource to transparent removes any bullish or bearish drawable that
     * selectToggleTag set on the card.
     */
    private void setToggleCardsColor(List<ToggleTag> toggleTags, int color) {
        for (ToggleTag tag : toggleTags) {
            tag.getCardView().setCardBackgroundColor(color);
            tag.getCardView().setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * PhotoCameraUtil's stored paths are deleted before leaving. popBackStack is asynchronous, so
     * the input views still exist when hideKeyboard runs right after it.
     */
    private void onHomeClicked(View view) {
        PhotoCameraUtil.INSTANCE.deletePaths();
        dismissFragment();
        hideKeyboard();
    }


    /**
     * Shows the earnings summary block in the reshare card only when the reshared message carries
     * one; otherwise the view keeps its layout visibility.
     */
    private void bindEarningsSummary(Message reshareMessage) {

        if (reshareMessage.earningsSummaryDomain != null) {
            EarningsSummaryMessageView reshareEarningsSummaryMessageView = mediaReshareLayout.findViewById(R.id.reshareEarningsSummaryMessageView);
            reshareEarningsSummaryMessageView.setVisibility(View.VISIBLE);
            reshareEarningsSummaryMessageView.bind(reshareMessage.earningsSummaryDomain, false);
        }
    }

    /**
     * The ToggleButtonLayout listener is a Kotlin function type, so this adapter returns
     * Unit.INSTANCE.
     */
    private Unit onToggled(Toggle toggle, Boolean toggled) {
        applyToggleChange(toggle, toggled);

        return Unit.INSTANCE;
    }

    /**
     * Shows and binds the poll view in the reshare card only when the message has a poll.
     */
    private void bindPollMessage(Message message) {

        if (message.pollDomain != null) {

            MessagePollView reshareMessagePollView = mediaReshareLayout.findViewById(R.id.resharePollMessageView);
            reshareMessagePollView.setVisibility(View.VISIBLE);
            reshareMessagePollView.bind(message.pollDomain);
        }
    }

    /**
     * Posted on createPredictionLayout for type 14, so the panel opens after the view has been
     * laid out.
     */
    private void showPredictionPanel() {
        setPredictionPanelState(true);
    }

    /**
     * The direction is bullish only when the target is strictly above the initial price. A target
     * of 120 against 100 is bullish; an equal or lower target is shown as bearish.
     */
    private void bindPricePrediction(Message reshareMessage) {

        mediaReshareLayout.findViewById(R.id.price_prediction_reshare).setVisibility(View.VISIBLE);
        TextView textView = (TextView) mediaReshareLayout.findViewById(R.id.predictionStatus);
        Boolean isBullish = reshareMessage.structurable.targetPrice > reshareMessage.structurable.initialPrice;
        bindPredictionStatus(Status.fromString(reshareMessage.structurable.status), textView, reshareMessage, isBullish);
    }

    /**
     * Renders the symbol validation result. Success comes with a fixed target date, so the date
     * tag is set and posting becomes possible. The calendar variant leaves the tag unset and only
     * builds datePicker from the domain's min and max dates. Failure marks the symbol field and
     * resets the panel. Loading shows the spinner; Error and ServerError disable posting and
     * reset.
     */
    private void handlePricePredictionState(UIState state) {
        if (state instanceof PricePredictionUIState.SecurityValidationSuccess) {
            progressBar.setVisibility(View.GONE);
            PricePredictionDomain domain = ((PricePredictionUIState.SecurityValidationSuccess) state).getDomain();
            setPostEnabled(true);
            symbolNameInput.setError(null);
            targetDateText.setText(domain.getTargetDateText());
            currentPriceText.setText(domain.getCurrentPrice());
            percentageChangeText.setText(domain.getPercentageChange());
            percentageChangeText.setTextColor(context.getColor(domain.getPercentageChangeColor()));
            targetTimeText.setText(getString(R.string.market_close_time, domain.getMarketCloseTime()));
            targetDateText.setTag(domain.getTargetDate());
            dollarPrefixEnabled = !domain.isDollarPrefixHidden();
            targetPriceInput.setEnabled(true);
            if (decimalDigitsFilter != null) {
                decimalDigitsFilter.setDecimalDigits(StringExtKt.decimalPlaces(domain.getCurrentPrice()));
            }
            // setText re-enters the price watcher. Since the date tag is already set, "$" has
            // length 1, below the minimum of 2, so the watcher disables posting again. The earlier
            // setPostEnabled(true) therefore lasts only until the user types a price.
            if (dollarPrefixEnabled) {
                targetPriceInput.setText(getString(R.string.dollar_sign));
            } else {
                targetPriceInput.setText(null);
            }
        } else if (state instanceof PricePredictionUIState.SecurityValidationSuccessWithCalendar) {
            setPostEnabled(false);
            progressBar.setVisibility(View.GONE);
            PricePredictionCalendarDomain domain = ((PricePredictionUIState.SecurityValidationSuccessWithCalendar) state)
                    .getDomain();
            symbolNameInput.setError(null);
            currentPriceText.setText(domain.getCurrentPrice());
            percentageChangeText.setText(domain.getPercentageChange());
            percentageChangeText.setTextColor(context.getColor(domain.getPercentageChangeColor()));
            targetTimeText.setText(getString(R.string.market_close_time, ""));
            dollarPrefixEnabled = !domain.isDollarPrefixHidden();
            targetPriceInput.setEnabled(true);
            if (decimalDigitsFilter != null) {
                decimalDigitsFilter.setDecimalDigits(StringExtKt.decimalPlaces(domain.getCurrentPrice()));
            }
            if (dollarPrefixEnabled) {
                targetPriceInput.setText(getString(R.string.dollar_sign));
            } else {
                targetPriceInput.setText(null);
            }
            // Until this picker exists, onTargetDateClicked does nothing, so a date can only be
            // chosen after a calendar-style validation.
            if (getActivity() != null) {
                datePicker = new CustomDatePicker(getActivity(), domain.getMinDate(), false, domain.getMaxDate());
            }
        } else if (state instanceof PricePredictionUIState.SecurityValidationFailure) {
            setPostEnabled(false);
            progressBar.setVisibility(View.GONE);
            symbolNameInput.setError(getText(R.string.invalid_symbol));
            resetPricePrediction();
            dollarPrefixEnabled = true;
        } else if (!(state instanceof UIState.Error) && !(state instanceof UIState.ServerError)) {
            if (state instanceof UIState.Loading) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            setPostEnabled(false);
            resetPricePrediction();
        }
    }

    /**
     * A status string that Status.fromString does not recognise yields null, and the whole
     * prediction binding is skipped. COMPLETED picks hit or miss from is_hit: true means hit, in
     * yellow under crypto mode and green otherwise; null or false means miss, in red.
     */
    private void bindPredictionStatus(Status status, TextView statusView, Message reshareMessage, Boolean isBullish) {
        if (status == null) {
            return;
        }
        bindPredictionSymbol(reshareMessage);
        bindPredictionDirection(statusView, isBullish);
        switch (status) {
            case ACTIVE:
                bindActivePrediction(reshareMessage);
                break;
            case COMPLETED: {
                Boolean isHit = reshareMessage.structurable.is_hit;
                if (isHit != null && isHit) {
                    if (themeManager.isCryptoMode()) {
                        bindPredictionResult(reshareMessage, R.color.day_night_hit_surface_color,
                                R.color.color_yellow_1, context.getString(R.string.status_hit));
                        break;
                    }
                    bindPredictionResult(reshareMessage, R.color.day_night_hit_surface_color,
                            R.color.price_change_color_green, context.getString(R.string.status_hit));
                    break;
                }
                bindPredictionResult(reshareMessage, R.color.day_night_miss_surface_color,
                        R.color.price_change_color_red, context.getString(R.string.status_miss));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Below the media cap the chooser from PhotoCameraUtil opens; at the cap a toast reports the
     * limit.
     */
    private void onUploadPhotoClicked(View view) {
        if (presenter.getSelectedMediaDomains().size() < maxMediaCount) {
            openPhotoChooser();
        } else if (getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.maximum_media_can_be_uploaded_error, maxMediaCount),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void bindPredictionDirection(TextView statusView, Boolean isBullish) {
        String text;
        int color;
        if (isBullish) {
            text = context.getString(R.string.bullish);
            color = themeManager.isCryptoMode() ? R.color.color_yellow_1 : R.color.price_change_color_green;
        } else {
            text = context.getString(R.string.bearish);
            color = R.color.price_change_color_red;
        }
        statusView.setText(text);
        statusView.setTextColor(context.getColor(color));
    }

    /**
     * The activity's Giphy picker is opened. The chosen item comes back as a Media object on the
     * RX bus, which the subscription made in onViewCreated picks up.
     */
    private void onUploadGifClicked(View view) {
        if (presenter.getSelectedMediaDomains().size() < maxMediaCount) {
            ((MainActivity) getActivity()).openGiphyPicker();
        } else if (getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.maximum_media_can_be_uploaded_error, maxMediaCount),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the prediction's symbol into the reshare card's stockSymbol view.
     */
    private void bindPredictionSymbol(Message reshareMessage) {
        ((TextView) mediaReshareLayout.findViewById(R.id.stockSymbol)).setText(reshareMessage.structurable.symbol);
    }

    /**
     * Both close buttons share clearMedia, which also deletes the first uploaded item on the
     * server.
     */
    private void onCloseImageClicked(View view) {
        clearMedia();
    }

    private void onCloseGiphyClicked(View view) {
        clearMedia();
    }

    /**
     * Called once, right after the presenter is created. The presenter supplies the initial text
     * and cursor position, and the keyboard is requested for the message field.
     */
    private void setupMessageInput() {
        if (presenter.getInitialText() != null) {
            ideaMessageInput.setText(presenter.getInitialText());
            ideaMessageInput.setSelection(presenter.getInitialSelection());
        }
        mentionedUsersText.setVisibility(View.VISIBLE);
        ideaMessageInput.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(ideaMessageInput, InputMethodManager.SHOW_IMPLICIT);
        ideaMessageInput.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * True means the message has no cash tag to promote, so the dialog is shown in the child
     * fragment manager. Its buttons come back as the "go_back_and_edit" and "post_without_cashtag"
     * results registered in onViewCreated. False posts at once.
     */
    private void onPromoteCashTag(Boolean showDialog) {
        if (showDialog) {
            if (getActivity() != null) {
                new PromoteCashTagDialogFragment().show(getChildFragmentManager(), "PromoteStreamDialogFragment");
                promoteCashTagViewModel.trackDialogShown();
            }
        } else {
            presenter.postMessage();
        }
    }

    /**
     * The month arrives zero-based, so 1 is added and day and month are zero-padded into
     * yyyy-MM-dd. The tag holds that raw string, the label a formatted one. Posting needs a price
     * of at least 2 characters with the "$" prefix, such as "$5", or 1 without it.
     */
    private Unit onTargetDateSelected(Integer year, Integer month, Integer day) {
        String date = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day);
        targetDateText.setTag(date);
        targetDateText.setText(DateUtils.INSTANCE.formatTargetDate(date));
        int minLength = dollarPrefixEnabled ? 2 : 1;
        setPostEnabled(targetPriceInput.getText().length() >= minLength);
        return null;
    }

    private void onTargetDateClicked(View view) {
        if (datePicker != null) {
            datePicker.show(this::onTargetDateSelected);
        }
    }

    /**
     * Opens the Edge subscription marketing page over this fragment and records the click with
     * composeLocation.
     */
    private void onTradePostClicked(View view) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).addFragment(
                    SubscriptionMarketingPageFragment.newInstance(SubscriptionsMarketingAnalyticsLocation.COMPOSE_PAGE),
                    this, true, true, "MARKETING_PAGE_FRAGMENT");
            composeViewModel.trackEdgePlanClick(composeLocation);
        }
    }

    private static boolean isNotUploaded(ComposeMultipleMediaDomain media) {
        return media.getUploadStatus() != UploadStatus.UPLOADED;
    }

    /**
     * Surrounding spaces are trimmed so " TSLA " validates as "TSLA". The result arrives through
     * getSecurityValidationState.
     */
    private void validateSymbol(String symbol) {
        pricePredictionViewModel.validateSecurity(symbol.trim());
    }

    //region Android lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterCreated = false;

        if (savedInstanceState != null) {
            type = savedInstanceState.getInt(typeKey);
            source = savedInstanceState.getString(sourceKey);
            initialString = savedInstanceState.getString(initialStringKey);
            toUser = savedInstanceState.getString(toUserKey);
            id = savedInstanceState.getString(idKey);
            cameraPath = savedInstanceState.getString(cameraPathKey);

            String encodedMessage = savedInstanceState.getString(messageKey);
            Gson gson = new Gson();
            message = gson.fromJson(encodedMessage, Message.class);

            tradeId = savedInstanceState.getString(tradeIdKey);
            tradeString = savedInstanceState.getString(tradeStringKey);
            tradeMessageHint = savedInstanceState.getString(tradeMessageHintKey);
        }

        // PhotoCameraUtil is a singleton, and the WeakReference keeps it from holding the fragment
        // alive after the fragment is destroyed.
        PhotoCameraUtil.INSTANCE.setPhotoCameraInterface(new WeakReference<>(this));

        pricePredictionViewModel = new ViewModelProvider(this).get(PricePredictionViewModel.class);

        avatarViewModel = new ViewModelProvider(this).get(EdgeAvatarViewModel.class);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        composeViewModel = new ViewModelProvider(this).get(ComposeViewModel.class);
        taggedUsersViewModel = new ViewModelProvider(this).get(TaggedUsersSeparationViewModel.class);

        if (getActivity() != null) {

            purchaseSubscriptionViewModel = new ViewModelProvider(requireActivity()).get(PurchaseSubscriptionSharedViewModel.class);
            promoteCashTagViewModel = new ViewModelProvider(requireActivity()).get(PromoteCashTagViewModel.class);
        }

        pricePredictionViewModel.initialize();
        taggedUsersViewModel.initialize();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container's context is kept in a field and used throughout for colours, drawables
        // and system services.
        context = container.getContext();

        return inflater.inflate(R.layout.fragment_compose_message, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Teardown comes before super: dialog, RX bus subscription, presenter view, pending validation
     * runnable and autocomplete adapter. onViewCreated recreates the subscription because the
     * unsubscribed one fails its isUnsubscribed check.
     */
    @Override
    public void onDestroyView() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }

        if (presenter != null) {
            presenter.detachView();
        }
        progressDialog = null;

        // Cancel any pending symbol validation
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }

        // Clean up autocomplete adapter
        if (autoCompleteAdapter != null) {
            autoCompleteAdapter.release();
            autoCompleteAdapter = null;
        }

        super.onDestroyView();
    }

    /**
     * Hiding the fragment, for example when another fragment is added over it, also hides the
     * keyboard.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        if (hidden) {
            hideKeyboard();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Legacy permission results (PICK_FROM_GALLERY and PICK_FROM_CAMERA) are handled by
        // PhotoCameraUtil.
        PhotoCameraUtil.INSTANCE.onRequestPermission(requestCode, permissions, grantResults, this);
    }

    /**
     * Only non-null values are written. bitmap, imagePath, structurable, cameraUri and the
     * selected media list are not saved, so they do not survive recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(typeKey, type);

        if (source != null) {
            outState.putString(sourceKey, source);
        }

        if (initialString != null) {
            outState.putString(initialStringKey, initialString);
        }

        if (toUser != null) {
            outState.putString(toUserKey, toUser);
        }

        if (id != null) {
            outState.putString(idKey, id);
        }

        if (cameraPath != null) {
            outState.putString(cameraPathKey, cameraPath);
        }

        if (message != null) {
            Gson gson = new Gson();
            String encodedMessage = gson.toJson(message);
            outState.putString(messageKey, encodedMessage);
        }

        if (tradeId != null) {
            outState.putString(tradeIdKey, tradeId);
            outState.putString(tradeStringKey, tradeString);
            outState.putString(tradeMessageHintKey, tradeMessageHint);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Dismiss any open dialog
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        super.onStop();
    }

    //endregion

    //region UI setup

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GeneralUtils.logEvent("Compose");


        // Editing after the cash-tag prompt is only tracked; the compose screen stays as it is for
        // the user to change the text.
        getChildFragmentManager().setFragmentResultListener("go_back_and_edit", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                promoteCashTagViewModel.trackAction(PromoteCashTagAction.EDIT_POST);
            }
        });

        // Posting without a cash tag records the choice, tells the view model, then posts
        // directly, skipping another checkCashTags round.
        getChildFragmentManager().setFragmentResultListener("post_without_cashtag", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                promoteCashTagViewModel.trackAction(PromoteCashTagAction.POST_WITHOUT_CASHTAG);
                promoteCashTagViewModel.onPostWithoutCashTag();
                presenter.postMessage();
            }
        });

        // Answers checkCashTags from onPostClicked.
        promoteCashTagViewModel.getShowPromoteDialog().observe(getViewLifecycleOwner(), this::onPromoteCashTag);

        // Only one subscription is kept while the view exists. Events are delivered on the main
        // thread and filtered to Giphy Media objects; other bus events, including the
        // MessagePosted this fragment publishes, are ignored here.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = RXBus.INSTANCE.getBus().observeOn(RXSchedulers.MAIN_THREAD.getScheduler())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object eventBus) {
                            if (eventBus != null && eventBus instanceof Media) {
                                selectedImage = SELECTED_IMAGE.GIPHY;
                                giphyMedia = ((Media) eventBus);
                                composeViewModel.loadGiphyMedia(giphyMedia);
                            }

                        }
                    });
        }

        ideaMessageInput = (MultiAutoCompleteTextView) view.findViewById(R.id.ideaMessage);
        mentionedUsersText = (TextView) view.findViewById(R.id.mentionedUsers);
        imageAttachment = (SimpleDraweeView) view.findViewById(R.id.imageAttachment);
        giphyAttachment = (GPHMediaView) view.findViewById(R.id.giphyAttachment);
        uploadPhotoButton = (SimpleDraweeView) view.findViewById(R.id.uploadPhoto);
        uploadGifButton = (SimpleDraweeView) view.findViewById(R.id.uploadGif);
        postContent = (ScrollView) view.findViewById(R.id.postContent);

        reshareLayout = (ConstraintLayout) view.findViewById(R.id.reshareLayoutContainer);
        mediaReshareLayout = (RelativeLayout) view.findViewById(R.id.reshareLayout);
        mainLayout = (ConstraintLayout) view.findViewById(R.id.main_layout);
        closeImageButton = (AppCompatImageButton) view.findViewById(R.id.closeButtonImage);
        closeGiphyButton = (AppCompatImageButton) view.findViewById(R.id.closeButtonGiphy);
        postButton = (Button) view.findViewById(R.id.postButton);
        messageLengthText = (TextView) view.findViewById(R.id.messageLength);
        homeButton = (ImageView) view.findViewById(R.id.homeButton);
        footBorder = view.findViewById(R.id.footBorder);
        tradePostLayout = (ConstraintLayout) view.findViewById(R.id.tradePostLayout);
        tradePostText = (AppCompatTextView) view.findViewById(R.id.tradePostTV);
        progressBar = view.findViewById(R.id.progressBar);
        targetDateText = (TextView) view.findViewById(R.id.targetDateText);
        targetTimeText = (TextView) view.findViewById(R.id.targetTimeText);
        checkOutEdgePlanView = view.findViewById(R.id.checkOutEdgePlan);
        // The clickable gradient text is looked up inside the CTA container, not in the fragment
        // root.
        checkOutEdgePlanText = (ColorGradientText) checkOutEdgePlanView.findViewById(R.id.checkOutEdgePlanTv);

        multipleMediaRecycler = (RecyclerView) view.findViewById(R.id.multipleMediaRecyclerView);
        // The adapter reports removal and taps through mediaClickListener, which keeps the
        // presenter list in step.
        multipleMediaAdapter = new ComposeMultipleMediaAdapter(mediaClickListener);
        multipleMediaRecycler.setAdapter(multipleMediaAdapter);

        targetDateText.setOnClickListener(this::onTargetDateClicked);

        checkOutEdgePlanText.setOnClickListener(this::onTradePostClicked);

        predictButton = view.findViewById(R.id.predictButton);

        createTargetIcon = (ImageView) view.findViewById(R.id.createTargetIcon);
        predictionText = (TextView) view.findViewById(R.id.predictionTV);

        createPredictionLayout = view.findViewById(R.id.createPredictionLayoutContainer);
        symbolNameInput = (MultiAutoCompleteTextView) view.findViewById(R.id.symbolNameInput);
        targetPriceInput = (EditText) view.findViewById(R.id.targetPriceInput);
        currentPriceText = (TextView) view.findViewById(R.id.currentPriceTV);
        percentageChangeText = (TextView) view.findViewById(R.id.percentageChangeTV);

        view.findViewById(R.id.symbolNameContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                symbolNameInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(symbolNameInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Keeps the target price input in the form "$1,234". isEditing stops the watcher from
        // reformatting while it rewrites its own text, since setText and replace call
        // afterTextChanged again.
        targetPriceInput.addTextChangedListener(new TextWatcher() {
            private boolean isEditing = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isEditing) {
                    String input = s.toString();
                    // When the "$" was deleted, everything except digits and the decimal point
                    // is stripped, and "$" goes back in front. For example "12.5" becomes "$12.5".
                    if (dollarPrefixEnabled && !input.startsWith("$")) {
                        isEditing = true;
                        // Clean numeric input and prepend $
                        String numericInput = input.replaceAll("[^\\d.]", "");
                        String formatted = "$" + numericInput;
                        s.replace(0, s.length(), formatted);
                        formatPrice(s);
                        isEditing = false;
                    } else {
                        formatPrice(s);
                    }
                }

                // Posting is tied to price length only after a target date exists. Without the
                // date tag this watcher leaves the button alone.
                if (targetDateText.getTag() != null) {
                    int minLength = dollarPrefixEnabled ? 2 : 1; // Minimum length accounts for $

                    setPostEnabled(s.length() >= minLength);
                }
            }

            // Digits are parsed with Long.parseLong and formatted with US grouping. "$1234"
            // becomes "1234", then "1,234", then "$1,234". A decimal point makes parseLong throw,
            // so "$12.5" stays as typed; a value too large for a long is also left unformatted.
            // The cursor is moved to the end after each rewrite.
            private void formatPrice(Editable s) {
                String input = s.toString();
                // Remove all non-numeric characters except decimal point
                String cleanString = input.replaceAll("[^\\d.]", "");

                if (!cleanString.isEmpty()) {
                    try {
                        // Parse the number
                        long parsed = Long.parseLong(cleanString);

                        // Format with thousands separators
                        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
                        String formatted = formatter.format(parsed);

                        if (dollarPrefixEnabled) {
                            // Add back the dollar sign
                            formatted = "$" + formatted;
                        }

                        // Only update if the text has changed
                        if (!input.equals(formatted)) {
                            isEditing = true;
                            targetPriceInput.setText(formatted);
                            targetPriceInput.setSelection(formatted.length());
                            isEditing = false;
                        }

                    } catch (NumberFormatException e) {
                        // Handle parsing error - leave text as is
                    }
                }
            }
        });
        // predictionEnabled decides whether the predict button is shown.
        pricePredictionViewModel.getPredictionEnabled().observe(getViewLifecycleOwner(), this::setTargetPriceInputVisible);
        predictButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's selected state stands for "panel open", so each tap flips the
                // panel.
                setPredictionPanelState(!predictButton.isSelected());
            }
        });
        view.findViewById(R.id.crossButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPredictionPanelState(false);
            }
        });
        postButton.setOnClickListener(this::onPostClicked);
        homeButton.setOnClickListener(this::onHomeClicked);

        toggleButtonLayout = view.findViewById(R.id.toggleButtonLayout);
        // Built once per view; applyToggleChange looks tags up in this list by toggle id.
        toggleTags = buildToggleTags(toggleButtonLayout.getToggles());
        toggleButtonLayout.setOnToggledListener(this::onToggled);

        structurableLayout = (ConstraintLayout) view.findViewById(R.id.structurableLayout);
        structurableImage = (SimpleDraweeView) view.findViewById(R.id.structurableImage);
        structurableIcon = (SimpleDraweeView) view.findViewById(R.id.structurableIcon);
        structurableIconText = (TextView) view.findViewById(R.id.structurableIconText);
        structurableTitle = (TextView) view.findViewById(R.id.structurableTitle);


        cashtagTokenizer = new ComposeTokenizer(ComposeTokenizer.TokenizationMode.CASHTAG);

        // Activity-scoped, so the optimistic post and message events can outlive this fragment and
        // reach the feed screens.
        optimisticPostingViewModel = new ViewModelProvider(requireActivity()).get(OptimisticPostingViewModel.class);
        symbolMessageEventsViewModel = new ViewModelProvider(requireActivity()).get(SymbolMessageEventsViewModel.class);

        // Without the optimistic-posting flag nothing observes processed messages here, so
        // onOptimisticMessageProcessed never pops this fragment.
        if (FeatureFlagManager.INSTANCE.getOptimisticPostingEnabled()) {
            observeOptimisticMessages();
        }

        // This emission is what creates the presenter and runs all presenter-dependent setup.
        taggedUsersViewModel.getSeparationEnabled().observe(getViewLifecycleOwner(),
                isSeparated -> setupForMessageState(view, isSeparated));
        taggedUsersViewModel.getMentionedUsers().observe(getViewLifecycleOwner(), this::setMentionedUsers);

        observeSearchUiState();
        observeSearchState();

        // The config result reaches onAutocompleteSearchEnabled, which picks the adapter for the
        // message input.
        searchViewModel.loadBifurcatedSearchConfig();

    }

    /**
     * When separation is on and the reshared message mentions users, the list is shown and pushed
     * to the view model, whose getMentionedUsers answer fills the label. The presenter is built
     * once, taking the separation flag and the multi-media flag as they are at that moment, and is
     * re-attached on every call.
     */
    private void setupForMessageState(View view, Boolean isSeparated) {
        if (isSeparated) {
            if (message != null) {
                List<String> mentionedUsers = message.mentionedUsers;
                if (mentionedUsers != null && !mentionedUsers.isEmpty()) {
                    mentionedUsersText.setVisibility(View.VISIBLE);
                    taggedUsersViewModel.setMentionedUsers(message.mentionedUsers);
                }
            }
        } else {
            mentionedUsersText.setVisibility(View.GONE);
        }
        if (!presenterCreated) {
            // The presenter takes a copy of every argument field here, so set*Arguments calls must
            // happen before this point to have any effect.
            presenter = new ComposePresenter(type, initialString, message, toUser, source, id, tradeId, isSeparated,
                    analyticsLocation, optimisticPostingViewModel, symbolMessageEventsViewModel,
                    composeViewModel.isMultipleMediaFeatureEnabled());
            presenterCreated = true;
            setupMessageInput();
        }
        presenter.attachView(this);
        if (type == 0) {
            observeEdgeAvatar(message);
        } else if (type == 6) {
            // For type 6 the ticker bitmap is the only attachment: the close buttons and both
            // upload buttons are hidden.
            imageAttachment.setImageBitmap(bitmap);
            presenter.setBitmap(bitmap);
            closeImageButton.setVisibility(View.GONE);
            closeGiphyButton.setVisibility(View.GONE);
            imageAttachment.setVisibility(View.VISIBLE);
            uploadPhotoButton.setVisibility(View.GONE);
            uploadGifButton.setVisibility(View.GONE);
        } else if (type == 14) {
            createPredictionLayout.post(this::showPredictionPanel);
        } else {
            resetMediaPreview();
        }
        if (type == 8) {
            toggleButtonLayout.setVisibility(View.INVISIBLE);
        }
        // The symbol field uses an ALPHABET tokenizer, separate from the CASHTAG tokenizer on the
        // message field.
        AutoCompleteAdapter symbolAdapter = new AutoCompleteAdapter(context, new SearchResponse(), 1, false);
        symbolAdapter.setHeaderEnabled(Boolean.FALSE);
        symbolNameInput.setAdapter(symbolAdapter);
        symbolNameInput.setTokenizer(new ComposeTokenizer(ComposeTokenizer.TokenizationMode.ALPHABET));
        pricePredictionViewModel.getSecurityValidationState().observe(getViewLifecycleOwner(), this::handlePricePredictionState);
        // Each edit replaces the pending validation with one for the latest text. handler.post has
        // no delay, so only a validation not yet run is dropped; most keystrokes still lead to
        // their own validateSecurity call.
        symbolNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replace any pending validation with one for the latest symbol
                if (pendingRunnable != null) {
                    handler.removeCallbacks(pendingRunnable);
                }
                String symbol = s.toString();
                // The text is captured when the edit happens, so the runnable validates that value
                // even if the field changes before it runs.
                pendingRunnable = () -> validateSymbol(symbol);
                handler.post(pendingRunnable);
            }
        });
        uploadPhotoButton.setOnClickListener(this::onUploadPhotoClicked);
        uploadGifButton.setOnClickListener(this::onUploadGifClicked);
        closeImageButton.setOnClickListener(this::onCloseImageClicked);
        closeGiphyButton.setOnClickListener(this::onCloseGiphyClicked);
        // Trade posts show the trade summary and use the trade-specific hint instead of the
        // default one.
        if (tradeId != null) {
            tradePostLayout.setVisibility(View.VISIBLE);
            tradePostText.setText(tradeString);
            ideaMessageInput.setHint(tradeMessageHint);
        }
        if (structurable != null) {
            reshareLayout.setVisibility(View.GONE);
            structurableLayout.setVisibility(View.VISIBLE);
            String imageUrl = structurable.images.get("640x492");
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(imageUrl)
                    .setAutoPlayAnimations(true).build();
            structurableImage.setController(controller);
            structurableImage.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(GeneralUtils.cornerRadius));
            structurableIcon.setImageURI(structurable.user.avatarUrlSsl);
            structurableIcon.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(GeneralUtils.dpToPx(12.0F)));
            structurableIconText.setText(structurable.user.userName);
            structurableTitle.setText(structurable.title);
        }
        avatarIcon = (SimpleDraweeView) view.findViewById(R.id.avatarIcon);
        // The composer's own avatar comes from the current application user.
        String avatarUrlSsl = STApplication.getCurrentUser().avatarUrlSsl;
        avatarIcon.setImageURI(avatarUrlSsl);
        // Despite its name, observeMediaCount registers the character-limit observer,
        // onMessageLengthChanged.
        observeMediaCount();
        composeViewModel.loadMaxCharacterLimit();
        observeTradeState();
        observeSubscriptionState();
        observeComposeState();
    }

    /**
     * Empty or null lists leave the previous label text.
     */
    private void setMentionedUsers(String users) {
        if (users != null && !users.isEmpty()) {
            mentionedUsersText.setText(getString(R.string.mentioned_users, users));
        }
    }

    /**
     * Only IME_ACTION_DONE is consumed, to hide the keyboard. Other actions return false so the
     * default handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
        } else {
            return false;
        }
        return true;
    }

    public void setAnalyticsLocation(SymbolFeedAnalyticsLocation analyticsLocation) {
        this.analyticsLocation = analyticsLocation;
    }

    /**
     * Does nothing when the drawee has no rounding params. The params object has to be set again
     * for the new border colour to show.
     */
    private void setBorderColor(SimpleDraweeView imageButton, int newColor) {
        RoundingParams roundingParams = imageButton.getHierarchy().getRoundingParams();
        if (roundingParams != null) {
            //to change the current border color programmatically
            roundingParams.setBorderColor(newColor);

            //do not forget to re set the roundingParams to your SimpleDraweeView
            imageButton.getHierarchy().setRoundingParams(roundingParams);
        }
    }

    /**
     * Redraws the upload buttons and the single-media preview for selectedImage and mirrors it
     * into the presenter, so at most one of image path or GiphyPost is set. Every branch ends with
     * updatePostButtonState.
     */
    public void resetMediaPreview() {

        switch (selectedImage) {
            case NONE:

                setBorderColor(uploadPhotoButton, ContextCompat.getColor(context, (android.R.color.transparent)));
                tintImage(uploadPhotoButton, ContextCompat.getColor(context, R.color.day_night_button_create_border_arrow_icon_and_text_unselected));
                setCircleBackground(uploadPhotoButton, ContextCompat.getColor(context, R.color.day_night_compose_background));

                setBorderColor(uploadGifButton, ContextCompat.getColor(context, (android.R.color.transparent)));
                tintImage(uploadGifButton, ContextCompat.getColor(context, R.color.day_night_button_create_border_arrow_icon_and_text_unselected));
                setCircleBackground(uploadGifButton, ContextCompat.getColor(context, R.color.day_night_compose_background));

                imageAttachment.setController(null);
                giphyAttachment.clearMedia();

                imageAttachment.setVisibility(View.GONE);
                giphyAttachment.setVisibility(View.GONE);
                closeImageButton.setVisibility(View.GONE);
                closeGiphyButton.setVisibility(View.GONE);
                bitmap = null;
                if (presenter != null) {
                    presenter.setImagePath(null);
                    presenter.setGiphyPost(null);
                }
                break;
            case IMAGE:
                setBorderColor(uploadPhotoButton, ContextCompat.getColor(context, R.color.day_night_compose_post_button));
                tintImage(uploadPhotoButton, ContextCompat.getColor(context, R.color.day_night_compose_post_button));
                setCircleBackground(uploadPhotoButton, ContextCompat.getColor(context, R.color.day_night_colorPrimary));

                setBorderColor(uploadGifButton, ContextCompat.getColor(context, (android.R.color.transparent)));
                tintImage(uploadGifButton, ContextCompat.getColor(context, R.color.day_night_button_create_border_arrow_icon_and_text_unselected));
                setCircleBackground(uploadGifButton, ContextCompat.getColor(context, R.color.day_night_compose_background));

                giphyAttachment.clearMedia();
                giphyAttachment.setVisibility(View.GONE);
                imageAttachment.setVisibility(View.VISIBLE);

                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setUri("file://" + imagePath)
                        .setAutoPlayAnimations(true)
                        .build();
                imageAttachment.setController(draweeController);

                closeImageButton.setVisibility(View.VISIBLE);
                closeGiphyButton.setVisibility(View.INVISIBLE);

                if (presenter != null) {
                    presenter.setImagePath(imagePath);
                    presenter.setGiphyPost(null);
                }
                break;
            case GIPHY:
                setBorderColor(uploadPhotoButton, ContextCompat.getColor(context, (android.R.color.transparent)));
                tintImage(uploadPhotoButton, ContextCompat.getColor(context, R.color.day_night_button_create_border_arrow_icon_and_text_unselected));
                setCircleBackground(uploadPhotoButton, ContextCompat.getColor(context, R.color.day_night_compose_background));

                setBorderColor(uploadGifButton, ContextCompat.getColor(context, R.color.day_night_compose_post_button));
                tintImage(uploadGifButton, ContextCompat.getColor(context, R.color.day_night_compose_post_button));
                setCircleBackground(uploadGifButton, ContextCompat.getColor(context, R.color.day_night_colorPrimary));

                imageAttachment.setController(null);
                giphyAttachment.setVisibility(View.VISIBLE);
                imageAttachment.setVisibility(View.GONE);

                // The Giphy load is asynchronous. The GiphyPost gets its id and size only when the
                // response carries images. If it comes back without an id, because of an error or
                // missing data, selectedImage falls back to NONE and resetMediaPreview runs again
                // to clear the preview.
                GiphyPost giphyPost = new GiphyPost();
                giphyAttachment.setMediaWithId(giphyMedia.getId(), RenditionType.original, null, (response, e) -> {
                    if (e == null) {
                        Media media = response.getData();
                        if (media != null && media.getImages() != null) {
                            giphyPost.setId(giphyMedia.getId());
                            giphyPost.setWidth(media.getImages().getOriginal().getWidth());
                            giphyPost.setHeight(media.getImages().getOriginal().getHeight());

                            closeImageButton.setVisibility(View.INVISIBLE);
                            closeGiphyButton.setVisibility(View.VISIBLE);

                            if (presenter != null) {
                                presenter.setImagePath(null);
                                presenter.setGiphyPost(giphyPost);
                            }
                        }
                    }

                    if (giphyPost.getId() == null) {
                        selectedImage = SELECTED_IMAGE.NONE;
                        resetMediaPreview();
                    }
                    return null;
                });

                break;
            default:
                break;
        }
        updatePostButtonState();
    }

    /**
     * Like the other set*Arguments methods, this only fills fields. It must be called before the
     * view is set up, because setupForMessageState passes those fields to the presenter once.
     */
    public void setComposeArguments(int type, String string, Message message, String source, SymbolFeedAnalyticsLocation analyticsLocation) {
        this.type = type;
        this.initialString = string;
        this.message = message;
        this.source = source;
        this.analyticsLocation = analyticsLocation;
    }

    /**
     * The ticker bitmap is not written to the saved Bundle, so after recreation type 6 shows no
     * image.
     */
    public void setTickerArguments(int type, String string, Bitmap bitmap) {
        this.type = type;
        this.source = "Ticker";
        this.initialString = string;
        this.bitmap = bitmap;
    }

    public void setExternalArguments(int type, String string) {
        this.type = type;
        this.source = "External";
        this.initialString = string;
    }

    public void setMessageArguments(int type, String string, Message message, String source) {
        this.type = type;
        this.initialString = string;
        this.message = message;
        this.source = source;
    }

    public void setShareArguments(int type, String initialString, String toUser, String source, SymbolFeedAnalyticsLocation analyticsLocation) {
        this.type = type;
        this.initialString = initialString;
        this.source = source;
        this.toUser = toUser;
        this.analyticsLocation = analyticsLocation;
    }

    public void setComposeLocation(ComposeAnalyticsLocation location) {
        composeLocation = location;
    }

    public void markPosted() {
        posted = true;
    }

    /**
     * Each edge-status emission rebinds the whole reshare card, so the avatar ring follows the
     * latest status.
     */
    private void observeEdgeAvatar(Message reshareMessage) {
        avatarViewModel.getEdgeStatus().observe(
                getViewLifecycleOwner(), (showEdge) -> {
                    onReshareMessageChanged(reshareMessage, showEdge);
                }
        );
        avatarViewModel.loadEdgeStatus();
    }

    /**
     * A message with a body fills the reshare card. Media is chosen in order: multiple media list,
     * then chart image, then Giphy, else none. The card also gets its prediction, poll and
     * earnings blocks. A null message or body shows an error message instead.
     */
    private void onReshareMessageChanged(Message reshareMessage, Boolean showEdge) {
        if (reshareMessage != null && reshareMessage.body != null) {
            reshareLayout.setVisibility(View.VISIBLE);
            EdgeAvatar avatar = (EdgeAvatar) mediaReshareLayout.findViewById(R.id.avatarImage);
            SimpleDraweeView messageImage = (SimpleDraweeView) mediaReshareLayout.findViewById(R.id.messageImage);
            GPHMediaView giphyView = (GPHMediaView) mediaReshareLayout.findViewById(R.id.giphyAttachment);
            TextView messageBody = (TextView) mediaReshareLayout.findViewById(R.id.messageBody);
            TextView userNameText = (TextView) mediaReshareLayout.findViewById(R.id.userName);
            RelativeLayout imageLayout = (RelativeLayout) mediaReshareLayout.findViewById(R.id.imageLayout);
            RelativeLayout multipleMediaLayout = (RelativeLayout) mediaReshareLayout.findViewById(R.id.multipleMediaReShareLayout);
            RecyclerView multipleMediaReshareRecycler = (RecyclerView) mediaReshareLayout.findViewById(R.id.multipleMediaReShareRecyclerView);
            ((PlusFlairTextView) mediaReshareLayout.findViewById(R.id.plusFlair)).setVisibility(View.GONE);
            UserProfile user = reshareMessage.user;
            if (user != null && user.avatarUrlSsl != null) {
                // The conditional has lower precedence than &&, so this reads as (showEdge and
                // classification present) ? contains("premium_edge") : false.
                boolean isEdge = showEdge.booleanValue() && reshareMessage.user.getClassification() != null
                        ? reshareMessage.user.getClassification().contains("premium_edge") : false;
                avatar.setAvatar(GeneralUtils.dpToPx(12.0F), 6.0F, reshareMessage.user.avatarUrlSsl, isEdge);
            }
            String body = reshareMessage.body;
            if (body != null) {
                // The raw HTML is cut before parsing. A 450-character body shows its first 300
                // characters plus "...", and the cut can fall inside a tag.
                messageBody.setText(Html.fromHtml(body.length() > 300 ? body.substring(0, 300) + "..." : body));
            }
            UserProfile author = reshareMessage.user;
            if (author != null) {
                String userName = author.userName;
                if (userName != null) {
                    userNameText.setText(userName);
                }
            }
            List<StreamMediaDomain> multipleMediaList = reshareMessage.multipleMediaList;
            if (multipleMediaList != null && !multipleMediaList.isEmpty()) {
                imageLayout.setVisibility(View.GONE);
                messageImage.setVisibility(View.GONE);
                giphyView.setVisibility(View.GONE);
                multipleMediaLayout.setVisibility(View.VISIBLE);
                multipleMediaReshareRecycler.setVisibility(View.VISIBLE);
                multipleMediaReshareRecycler.setAdapter(new StreamMultipleMediaAdapter(reshareMessage.multipleMediaList, null, null));
            } else {
                Entities entities = reshareMessage.entities;
                Chart chart;
                if (entities != null && (chart = entities.chart) != null && chart.url != null) {
                    imageLayout.setVisibility(View.VISIBLE);
                    messageImage.setVisibility(View.VISIBLE);
                    giphyView.clearMedia();
                    giphyView.setVisibility(View.GONE);
                    messageImage.setController(Fresco.newDraweeControllerBuilder().setUri(reshareMessage.entities.chart.url)
                            .setAutoPlayAnimations(true).build());
                    messageImage.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(GeneralUtils.cornerRadius));
                } else {
                    Giphy giphy;
                    if (entities != null && (giphy = entities.giphy) != null && giphy.getId() != null) {
                        imageLayout.setVisibility(View.VISIBLE);
                        messageImage.setController(null);
                        messageImage.setVisibility(View.GONE);
                        giphyView.setVisibility(View.VISIBLE);
                        giphyView.setMediaWithId(reshareMessage.entities.giphy.getId(), RenditionType.original, null,
                                (response, e) -> onReshareGiphyLoaded(imageLayout, messageImage, giphyView, response, e));
                    } else {
                        messageImage.setController(null);
                        giphyView.clearMedia();
                        imageLayout.setVisibility(View.GONE);
                        messageImage.setVisibility(View.GONE);
                        giphyView.setVisibility(View.GONE);
                    }
                }
            }
            // The reshare goes to the presenter before the input is refilled, so getInitialText
            // and getInitialSelection reflect it.
            presenter.setReshareMessage(reshareMessage);
            ideaMessageInput.setText(presenter.getInitialText());
            ideaMessageInput.requestFocus();
            ideaMessageInput.setSelection(presenter.getInitialSelection());
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(ideaMessageInput, InputMethodManager.SHOW_IMPLICIT);
            inputManager.showSoftInput(symbolNameInput, InputMethodManager.SHOW_IMPLICIT);
            Structurable reshareStructurable = reshareMessage.structurable;
            if (reshareStructurable != null) {
                String structurableType = reshareStructurable.type;
                // The type is compared ignoring case, and the card is shown only with the
                // price-prediction reshare flag on.
                if (structurableType != null && structurableType.equalsIgnoreCase("StockPricePrediction")
                        && FeatureFlagManager.INSTANCE.isPricePredictionReshareEnabled()) {
                    bindPricePrediction(reshareMessage);
                }
            }
            bindPollMessage(reshareMessage);
            bindEarningsSummary(reshareMessage);
            return;
        }
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showMessage("Unable to share message.");
        }
    }

    /**
     * Fits the reshared gif to its parent. The width is cast to float before dividing, so the
     * ratio is not truncated. Landscape, say 400x200 with ratio 2.0 in a 900 px parent, gets width
     * 900 and height 450. Portrait is held to 175dp high; if that is 525 px, a 0.5 ratio gives
     * width 262, which is below 900/1.5 = 600, so the width becomes 600 and the height 1200.
     */
    private static Unit onReshareGiphyLoaded(RelativeLayout imageLayout, SimpleDraweeView messageImage, GPHMediaView giphyView,
            MediaResponse response, Throwable e) {
        if (e != null) {
            imageLayout.setVisibility(View.GONE);
            messageImage.setVisibility(View.GONE);
            giphyView.setVisibility(View.GONE);
            return null;
        }
        float aspectRatio = (float) response.getData().getImages().getOriginal().getWidth()
                / response.getData().getImages().getOriginal().getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giphyView.getLayoutParams();
        int parentWidth = ((RelativeLayout) giphyView.getParent()).getWidth();
        if (aspectRatio > 1.0F) {
            layoutParams.width = parentWidth;
            layoutParams.height = (int) (parentWidth / aspectRatio);
        } else {
            layoutParams.height = GeneralUtils.dpToPx(175.0F);
            layoutParams.width = (int) (layoutParams.height * aspectRatio);
            // Keep narrow gifs at least two thirds of the available width
            float minWidth = parentWidth / 1.5F;
            if (layoutParams.width < minWidth) {
                layoutParams.width = (int) minWidth;
                layoutParams.height = (int) (layoutParams.width / aspectRatio);
            }
        }
        giphyView.setLayoutParams(layoutParams);
        return null;
    }

    private void observeSearchState() {
        searchViewModel.getBifurcatedSearchEnabled().observe(getViewLifecycleOwner(), this::onAutocompleteSearchEnabled);
    }

    /**
     * When enabled, queries from the bifurcated adapter go to searchViewModel.search and results
     * come back through handleSearchState. Either way the message field uses the cash-tag
     * tokenizer.
     */
    private void onAutocompleteSearchEnabled(Boolean enabled) {
        if (enabled) {
            autoCompleteAdapter = new BifurcatedAutoCompleteAdapter(this::onBifurcatedSearch);
            ideaMessageInput.setAdapter(autoCompleteAdapter);
            ideaMessageInput.setDropDownBackgroundDrawable(ContextCompat.getDrawable(context,
                    R.drawable.compose_autocomplete_dropdown_background));
        } else {
            ideaMessageInput.setAdapter(new AutoCompleteAdapter(context, new SearchResponse(), 1, false));
        }
        ideaMessageInput.setTokenizer(cashtagTokenizer);
    }

    private void onBifurcatedSearch(String query, List results) {
        searchViewModel.search(query, results);
    }

    /**
     * Single-media gallery path. Below Android 13 it asks for storage permission (request code
     * PICK_FROM_GALLERY, answered in onRequestPermissionsResult). From 13 it uses the system photo
     * picker when one is available.
     */
    private void requestGalleryPermission() {

        // Any exception is printed and logged, and no picker opens.
        try {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

                // Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are
                // requested together.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PhotoCameraUtil.PICK_FROM_GALLERY);
                } else {
                    openImagePicker();
                }

            } else {

                if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {

                    pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());

                } else {

                    openImagePicker();
                }
            }

        } catch (Exception exception) {

            exception.printStackTrace();
            GeneralUtils.logException(exception);
        }
    }

    /**
     * A null uri means the picker closed without a choice. If resolving the path throws, the
     * legacy gallery intent is opened instead.
     */
    private void onVisualMediaPicked(Uri uri) {
        if (uri != null) {
            try {
                PhotoCameraUtil photoCameraUtil = PhotoCameraUtil.INSTANCE;
                String path = photoCameraUtil.getPathFromCameraData(uri, getActivity());
                GeneralUtils.logEvent("ComposeFragment_photo");
                photoCameraUtil.setChart(uri, path);
            } catch (Exception exception) {
                GeneralUtils.logEvent(exception.getMessage());
                openImagePicker();
            }
        }
    }

    /**
     * Legacy single-image gallery intent. Its result arrives in onActivityResult under
     * RESULT_LOAD_IMAGE.
     */
    private void openImagePicker() {
        Intent imageGalleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        imageGalleryIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(imageGalleryIntent, "Select Picture"), PhotoCameraUtil.RESULT_LOAD_IMAGE);
    }

    @Override
    public void requestCameraPermission() {
        // The old capture target is cleared first, so a result cannot pick up a path from an
        // earlier capture.
        cameraPath = null;
        cameraUri = null;

        try {

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // PICK_FROM_CAMERA is answered through onRequestPermissionsResult. With permission
                // granted but the media limit reached, nothing happens.
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, PhotoCameraUtil.PICK_FROM_CAMERA);
            } else if (presenter.getSelectedMediaDomains().size() < maxMediaCount) {

                PhotoCameraUtil.INSTANCE.accessCamera();
            }


        } catch (Exception exception) {
            Timber.tag("ComposeFragment").e(exception);
        }
    }

    /**
     * The path and uri are stored before the camera starts, so the Image_Capture_Code result can
     * find the captured file.
     */
    @Override
    public void launchCamera(Intent intent, String path, Uri uri) {
        cameraPath = path;
        cameraUri = uri;
        startActivityForResult(intent, PhotoCameraUtil.Image_Capture_Code);
    }

    private void observeSearchUiState() {

        searchViewModel.getGroupedSearchState().observe(getViewLifecycleOwner(), this::handleSearchState);
    }

    /**
     * Grouped results reach the autocomplete adapter. Other search states are ignored.
     */
    private void handleSearchState(UIState state) {
        if (state instanceof SearchUIState.GroupedSearchSuccess) {
            autoCompleteAdapter.updateResults(((SearchUIState.GroupedSearchSuccess) state).getResults());
        }
    }

    /**
     * Observes the Edge plan CTA visibility, not trade data; onCameraStatusEnabled only shows or
     * hides that CTA.
     */
    private void observeTradeState() {
        composeViewModel.getEdgePlanCtaVisible().observe(getViewLifecycleOwner(), this::onCameraStatusEnabled);
    }

    private void onCameraStatusEnabled(Boolean visible) {
        if (checkOutEdgePlanView != null) {
            if (visible) {
                checkOutEdgePlanView.setVisibility(View.VISIBLE);
                // Colour resource ids, not resolved colours, are passed to the gradient text.
                int[] gradientColors = {R.color.edge_common_gradient_start_color, R.color.edge_common_gradient_end_color};
                checkOutEdgePlanText.setGradientParameters(gradientColors);
            } else {
                checkOutEdgePlanView.setVisibility(View.GONE);
            }
        }
    }

    private void observeMediaCount() {

        composeViewModel.getMaxCharacterLimit().observe(getViewLifecycleOwner(), this::onMessageLengthChanged);
    }

    /**
     * The limit is written to ComposePresenter's static maxCharacters, which
     * getRemainingCharacters and the highlight span read. When text is back within the limit,
     * earlier over-limit highlights are removed and the counter turns grey. A watcher is then
     * added that keeps the counter, the highlight and the Edge CTA check in step with each edit.
     */
    private void onMessageLengthChanged(int maxCharacters) {
        ComposePresenter.maxCharacters = maxCharacters;
        int remaining = presenter.getRemainingCharacters(ideaMessageInput.getText());
        messageLengthText.setText(String.valueOf(remaining));
        updatePostButtonState();
        if (remaining > 0) {
            Editable text = ideaMessageInput.getText();
            BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
            for (BackgroundColorSpan span : spans) {
                text.removeSpan(span);
            }
            messageLengthText.setTextColor(ContextCompat.getColor(context, R.color.compose_grey_text_toggle));
        }
        ideaMessageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                int remainingCharacters = presenter.getRemainingCharacters(editable);
                // The purchase CTA is only re-evaluated while it is hidden; handlePurchaseState
                // handles the visible case.
                if (checkOutEdgePlanView != null && checkOutEdgePlanView.getVisibility() == View.GONE) {
                    composeViewModel.shouldShowEdgePurchaseCta(remainingCharacters, ComposePresenter.maxCharacters);
                }
                // The span starts at index maxCharacters. With a limit of 1000 and 1010
                // characters, the last ten are highlighted.
                if (remainingCharacters < 0) {
                    // Highlight the text past the character limit
                    editable.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.compose_highlight_text)),
                            ComposePresenter.maxCharacters, editable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int remainingCharacters = presenter.getRemainingCharacters(s);
                if (remainingCharacters < 0) {
                    messageLengthText.setTextColor(ContextCompat.getColor(context, R.color.compose_red_text_toggle));
                } else {
                    messageLengthText.setTextColor(ContextCompat.getColor(context, R.color.compose_grey_text_toggle));
                }
                messageLengthText.setText(String.valueOf(remainingCharacters));
                updatePostButtonState();
            }
        });
    }

    /**
     * Media selection, upload, delete and full-screen results each go to their own handler.
     */
    private void observeComposeState() {

        composeViewModel.getSelectedMediaDomains().observe(getViewLifecycleOwner(), this::onMediaListChanged);
        composeViewModel.getMediaUploadState().observe(getViewLifecycleOwner(), this::handleMediaUploadState);
        composeViewModel.getMediaDeleteState().observe(getViewLifecycleOwner(), this::handleMediaDeleteState);
        composeViewModel.getFullScreenMediaState().observe(getViewLifecycleOwner(), this::handleFullScreenMediaState);
    }

    private void observeSubscriptionState() {

        purchaseSubscriptionViewModel.getPurchaseState().observe(getViewLifecycleOwner(), this::handlePurchaseState);
    }

    /**
     * Processed optimistic messages close this fragment through onOptimisticMessageProcessed.
     */
    private void observeOptimisticMessages() {
        Timber.tag("OptimisticMessages").i("observeOptimisticMessage initialised");
        optimisticPostingViewModel.getOptimisticMessageProcessed().observe(
                getViewLifecycleOwner(),
                this::onOptimisticMessageProcessed
        );
    }

    //endregion

    //region Custom methods exposed to Activity via interface
    @Override
    public void onImagePathReady(String path) {
        // A new image replaces any ticker bitmap. imagePath must be set before resetMediaPreview,
        // whose IMAGE branch loads that path.
        if (bitmap != null)
            bitmap = null;
        selectedImage = SELECTED_IMAGE.IMAGE;
        imagePath = path;
        resetMediaPreview();
    }


    /**
     * Empty text with no single-media preview blocks posting except for type 0, so a bare reshare
     * can still be posted. Going over the character limit always blocks. The result still passes
     * through setPostEnabled, which also refuses while uploads are pending.
     */
    public void updatePostButtonState() {
        if (postButton != null && presenter != null) {
            boolean postEnabled = true;

            Editable text = ideaMessageInput.getText();
            if (text.toString().length() == 0 && selectedImage == SELECTED_IMAGE.NONE && type != 0) {
                postEnabled = false;
            }

            if (presenter.getRemainingCharacters(ideaMessageInput.getText()) >= 0 && postEnabled) {
                setPostEnabled(true);
            } else {
                setPostEnabled(false);
            }
        }
    }


    /**
     * PhotoCameraUtil builds the chooser; the gallery and camera routes end in this fragment's
     * interface methods.
     */
    public void openPhotoChooser() {
        PhotoCameraUtil.INSTANCE.createPhotoChooser(getContext());
    }

    /**
     * The preview is reset before the list is cleared. If the first selected item has a server id,
     * that one item is deleted on the server; the whole local list is then emptied.
     */
    private void clearMedia() {
        presenter.setImagePath(null);
        selectedImage = SELECTED_IMAGE.NONE;
        resetMediaPreview();
        Timber.tag("ComposeFragment").d("Selected media list size on old close icon : %s", presenter.getSelectedMediaDomains().size());
        if (!presenter.getSelectedMediaDomains().isEmpty()) {
            ComposeMultipleMediaDomain media = presenter.getSelectedMediaDomains().get(0);
            if (media.getMediaId() != null) {
                composeViewModel.deleteMedia(media.getMediaId());
            }
        }
        presenter.clearSelectedMedia();
    }

    /**
     * Pops this fragment from the parent's back stack; the pop runs asynchronously.
     */
    public void dismissFragment() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Both inputs lose focus and the keyboard is hidden for each window token, so it stays closed
     * whichever field had it.
     */
    public void hideKeyboard() {
        ideaMessageInput.clearFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(ideaMessageInput.getWindowToken(), 0);

        symbolNameInput.clearFocus();
        inputManager.hideSoftInputFromWindow(symbolNameInput.getWindowToken(), 0);
    }


    /**
     * Marks the view model as posting, then hands every part of the message to it. Completion
     * comes back through getOptimisticMessageProcessed when that flag is on.
     */
    public void postOptimisticMessage(
            String optimisticId,
            int type,
            Message message,
            String body,
            String id,
            int privacyType,
            Bitmap imageBitmap,
            String imagePath,
            GiphyPost giphyPost,
            List symbolExtracts,
            SymbolFeedAnalyticsLocation analyticsLocation) {
        Timber.tag("OptimisticMessages").i("postOptimisticMessage called in ComposFragment with optimisticId : %s", optimisticId);
        optimisticPostingViewModel.setPosting(true);
        optimisticPostingViewModel.postOptimisticMessage(optimisticId, type, message, body, id, privacyType,
                imageBitmap, imagePath, giphyPost, symbolExtracts, analyticsLocation);
    }

    /**
     * Gallery results go to the multi-media view model when the feature is on, else to
     * PhotoCameraUtil.setChart. Camera results need both the stored path and uri. Any other
     * request code, or a result other than RESULT_OK, only logs an error, including a user cancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PhotoCameraUtil.RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK) {
            PhotoCameraUtil photoCameraUtil = PhotoCameraUtil.INSTANCE;
            String path = photoCameraUtil.getPathFromCameraData(data.getData(), getActivity());
            Uri fromRealPathUri = data.getData();
            Timber.tag("ComposeFragment").d("Gallery Image Path : %s", path);
            Timber.tag("ComposeFragment").d("Camera RESULT_LOAD_IMAGE image Path : %s", fromRealPathUri);
            GeneralUtils.logEvent("ComposeFragment_photo");

            if (composeViewModel.isMultipleMediaFeatureEnabled()) {

                if (fromRealPathUri != null) {

                    composeViewModel.loadMultipleMediaDomains(List.of(fromRealPathUri), null);
                }

            } else {

                GeneralUtils.logEvent("ComposeFragment_photo");
                photoCameraUtil.setChart(fromRealPathUri, path);
            }

        } else if (requestCode == PhotoCameraUtil.Image_Capture_Code && resultCode == Activity.RESULT_OK) {

            if (cameraPath != null) {
                GeneralUtils.logEvent("ComposeFragment_camera");
                Timber.tag("ComposeFragment").d("Camera Image_Capture_Code image Path : %s", cameraPath);

                if (cameraUri != null) {

                    GeneralUtils.logEvent("ComposeFragment_camera");

                    if (composeViewModel.isMultipleMediaFeatureEnabled()) {

                        composeViewModel.loadMultipleMediaDomains(List.of(cameraUri), cameraPath);

                    } else {

                        PhotoCameraUtil.INSTANCE.setChart(null, cameraPath);
                    }
                }
            }

        } else {

            Timber.tag("ComposeFragment").e("Error in loading camera image");
        }
    }

    /**
     * Button, icon and label share one selected state. Opening the panel prefills the symbol from
     * the presenter, which triggers validation through the symbol watcher. Closing it clears the
     * prediction and re-checks the post button.
     */
    private void setPredictionPanelState(boolean visible) {

        predictButton.setSelected(visible);
        createTargetIcon.setSelected(visible);
        predictionText.setSelected(visible);

        createPredictionIcon = (AppCompatImageView) createPredictionLayout.findViewById(R.id.createPredictionLayout)
                .findViewById(R.id.create_prediction_header)
                .findViewById(R.id.firstImageView);
        if (visible) {
            createPredictionLayout.setVisibility(View.VISIBLE);

            String preSymbol = presenter.getPredictionSymbol();
            if (preSymbol != null) {
                symbolNameInput.setText(preSymbol);
            }

            if (themeManager.isCryptoMode()) {
                createPredictionIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_yellow_1)));
            } else {
                createPredictionIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_blue_2)));
            }

        } else {
            createPredictionLayout.setVisibility(View.GONE);
            resetPricePrediction();
            updatePostButtonState();
        }

    }

    /**
     * Colours the prediction card and result label for hit or miss, then fills the completed card.
     */
    private void bindPredictionResult(Message reshareMessage, int surfaceColor, int resultColor, String result) {
        mediaReshareLayout.findViewById(R.id.predictionCard).setBackgroundColor(context.getColor(surfaceColor));
        TextView resultText = (TextView) mediaReshareLayout.findViewById(R.id.result);
        resultText.setText(result);
        resultText.setTextColor(context.getColor(resultColor));
        bindCompletedPrediction(reshareMessage);
    }

    /**
     * Clearing the date tag stops the price watcher from enabling posting, and the price input
     * stays disabled until the next successful validation.
     */
    private void resetPricePrediction() {
        targetPriceInput.setText(getString(R.string.dollar_sign));
        targetTimeText.setText(null);
        targetDateText.setTag(null);
        targetDateText.setText(R.string.select);
        currentPriceText.setText(null);
        percentageChangeText.setText(null);
        targetPriceInput.setEnabled(false);
    }

    /**
     * Shows the active card and hides the completed one. Crypto symbols use crypto price
     * formatting; other symbols use the symbol's own formatting.
     */
    private void bindActivePrediction(Message reshareMessage) {
        View activeCard = mediaReshareLayout.findViewById(R.id.message_prediction_card_active_reshared);
        activeCard.setVisibility(View.VISIBLE);
        mediaReshareLayout.findViewById(R.id.message_prediction_card_completed_reshared).setVisibility(View.GONE);
        TextView targetPriceText = (TextView) activeCard.findViewById(R.id.targetPrice);
        TextView targetDateValue = (TextView) activeCard.findViewById(R.id.targetDate);
        TextView targetPriceLabel = (TextView) activeCard.findViewById(R.id.targetPriceLabel);
        if (SymbolUtils.isCryptoSymbol(reshareMessage.structurable.symbol)) {
            targetPriceText.setText(SymbolUtils.formatCryptoPrice(reshareMessage.structurable.targetPrice.doubleValue(), true));
        } else {
            Structurable prediction = reshareMessage.structurable;
            targetPriceText.setText(SymbolUtils.formatSymbolPrice(prediction.symbol, prediction.targetPrice.doubleValue()));
        }
        if (themeManager.isCryptoMode()) {
            TextViewCompat.setCompoundDrawableTintList(targetPriceLabel,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_yellow_1)));
        } else {
            TextViewCompat.setCompoundDrawableTintList(targetPriceLabel,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_blue_2)));
        }
        targetDateValue.setText(DateUtils.INSTANCE.formatActiveTargetDate(reshareMessage.structurable.targetDate));
    }

    /**
     * Same layout swap as the active card, with the final price next to the target.
     */
    private void bindCompletedPrediction(Message reshareMessage) {
        View completedCard = mediaReshareLayout.findViewById(R.id.message_prediction_card_completed_reshared);
        completedCard.setVisibility(View.VISIBLE);
        mediaReshareLayout.findViewById(R.id.message_prediction_card_active_reshared).setVisibility(View.GONE);
        TextView targetDateValue = (TextView) completedCard.findViewById(R.id.targetDate);
        TextView targetPriceText = (TextView) completedCard.findViewById(R.id.targetPrice);
        TextView finalPriceText = (TextView) completedCard.findViewById(R.id.finalPrice);
        TextView targetPriceLabel = (TextView) completedCard.findViewById(R.id.targetPriceLabel);
        if (themeManager.isCryptoMode()) {
            TextViewCompat.setCompoundDrawableTintList(targetPriceLabel,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_yellow_1)));
        } else {
            TextViewCompat.setCompoundDrawableTintList(targetPriceLabel,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_blue_2)));
        }
        targetDateValue.setText(DateUtils.INSTANCE.formatCompletedTargetDate(reshareMessage.structurable.targetDate));
        if (SymbolUtils.isCryptoSymbol(reshareMessage.structurable.symbol)) {
            targetPriceText.setText(SymbolUtils.formatCryptoPrice(reshareMessage.structurable.targetPrice.doubleValue(), true));
            finalPriceText.setText(SymbolUtils.formatCryptoPrice(reshareMessage.structurable.finalPrice.doubleValue(), true));
        } else {
            Structurable prediction = reshareMessage.structurable;
            targetPriceText.setText(SymbolUtils.formatSymbolPrice(prediction.symbol, prediction.targetPrice.doubleValue()));
            Structurable completedPrediction = reshareMessage.structurable;
            finalPriceText.setText(SymbolUtils.formatSymbolPrice(completedPrediction.symbol, completedPrediction.finalPrice.doubleValue()));
        }
    }

    /**
     * mutate gives this view its own drawable state, so the colour filter does not tint other
     * users of the same resource drawable.
     */
    public void tintImage(ImageView iv, int color) {
        Drawable drawable = iv.getDrawable();
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        iv.setImageDrawable(drawable);
    }

    /**
     * Camera status callbacks cause no change here.
     */
    @Override
    public void onCameraStatus(int status) {

    }

    /**
     * With multi-media on and below the cap, Android 12L and lower need READ_EXTERNAL_STORAGE
     * through the launcher; 13 and above open the picker directly. At the cap nothing opens and no
     * toast appears. With multi-media off, the single-image permission path runs.
     */
    @Override
    public void onGalleryRequested() {
        if (composeViewModel.isMultipleMediaFeatureEnabled()) {
            if (presenter.getSelectedMediaDomains().size() < maxMediaCount) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    permissionsLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    launchImagePicker();
                }
            }
        } else {
            requestGalleryPermission();
        }
    }

    /**
     * Each toggle's card and its first child text view are looked up by the toggle's id. The text
     * is compared with the localized bullish and bearish strings to colour it, and the tag type is
     * derived from that same text.
     */
    private List<ToggleTag> buildToggleTags(List<Toggle> toggles) {
        ArrayList<ToggleTag> tags = new ArrayList<>();
        for (Toggle toggle : toggles) {
            ToggleButtonLayout.ToggleView toggleView = toggleButtonLayout.findViewById(toggle.getId());
            toggleView.setForeground(ContextCompat.getDrawable(context, R.drawable.rounded_ripple));
            CardView toggleCard = (CardView) toggleView.findViewById(R.id.toggle_card);
            TextView toggleText = (TextView) toggleCard.getChildAt(0);
            if (toggleText.getText().toString().equalsIgnoreCase(getString(R.string.bullish))) {
                if (themeManager.isCryptoMode()) {
                    toggleText.setTextColor(getResources().getColor(R.color.color_yellow_1, null));
                } else {
                    toggleText.setTextColor(getResources().getColor(R.color.price_change_color_green, null));
                }
            } else if (toggleText.getText().toString().equalsIgnoreCase(getString(R.string.bearish))) {
                toggleText.setTextColor(getResources().getColor(R.color.price_change_color_red, null));
            }
            tags.add(new ToggleTag(toggle.getId(), toggleCard, toggleText, TagType.Companion.fromString(toggleText.getText())));
        }
        return tags;
    }

    /**
     * A toggle missing from toggleTags throws IllegalStateException. Selecting a tag highlights it
     * and gives every other card the plain background; deselecting resets all colours and the
     * sentiment.
     */
    private void applyToggleChange(Toggle toggle, Boolean isToggled) {
        ToggleTag toggleTag = ExtensionsKt.findFirst(toggleTags, (tag) -> matchesToggle(toggle, tag));
        if (toggleTag == null) {
            throw new IllegalStateException(String.format("%s not found in %s", ToggleTag.class.getSimpleName(), toggleTags.getClass().getSimpleName()));
        }

        if (isToggled) {
            selectToggleTag(toggleTag);

            List<ToggleTag> nonSelectedTags = ExtensionsKt.filterBy(toggleTags, (tag) -> differsFromToggle(toggle, tag));
            setToggleCardsColor(nonSelectedTags, ContextCompat.getColor(context, R.color.day_night_compose_background));

        } else {
            resetToggleColors();
        }

    }

    /**
     * Sentiment 1 is bullish and 2 is bearish. Any other tag type only gets the shared highlight
     * and leaves the sentiment unchanged.
     */
    private void selectToggleTag(ToggleTag selectedTag) {
        // Reset all tags
        toggleButtonLayout.setCardBackgroundColor(ContextCompat.getColor(context, R.color.day_night_compose_background));

        // selected tag
        CardView cardView = selectedTag.getCardView();
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.day_night_colorPrimary));
        toggleButtonLayout.setDividerColor(ContextCompat.getColor(context, android.R.color.transparent));

        switch (selectedTag.getTagType()) {
            case Bullish:
                if (themeManager.isCryptoMode()) {
                    cardView.setBackgroundResource(R.drawable.bullish_crypto_rounded_corner_cardview_bg);
                    selectedTag.getTextView().setTextColor(ContextCompat.getColor(context, R.color.color_yellow_1));
                } else {
                    cardView.setBackgroundResource(R.drawable.bullish_rounded_corner_cardview_bg);
                    selectedTag.getTextView().setTextColor(ContextCompat.getColor(context, R.color.price_change_color_green));
                }
                presenter.setSentiment(1);
                break;

            case Bearish:
                cardView.setBackgroundResource(R.drawable.bearish_rounded_corner_cardview_bg);
                selectedTag.getTextView().setTextColor(ContextCompat.getColor(context, R.color.price_change_color_red));
                presenter.setSentiment(2);
                break;

            default:
                break;
        }
    }

    /**
     * A missing entry counts as denied through getOrDefault. Denial goes to the rationale check.
     */
    private void onPermissionsResult(Map<String, Boolean> permissions) {
        if (Boolean.TRUE.equals(permissions.getOrDefault(Manifest.permission.READ_EXTERNAL_STORAGE, Boolean.FALSE))) {
            launchImagePicker();
        } else {
            Timber.tag("ComposeFragment").e("Permission denied!");
            handleStoragePermissionRationale();
        }
    }

    /**
     * ClipData is checked first because multi-selection returns it. A single pick arrives as
     * getData and is wrapped in a one-item list.
     */
    private void onImagePickerResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Timber.tag("ComposeFragment").d("Advance Image Picker Result OK");
            Intent data = result.getData();

            if (data.getClipData() != null) {

                composeViewModel.loadMultipleMediaDomainsFromClip(data.getClipData());

            } else if (data.getData() != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    composeViewModel.loadMultipleMediaDomains(List.of(uri), null);
                    Timber.tag("ComposeFragment").d("Selected Single Image: %s", uri);
                }
            }
        }
    }
    /**
     * shouldShowRequestPermissionRationale returns false when the system will not show its prompt
     * again, so the user is sent to app settings. When it returns true, only a toast explains the
     * denial.
     */
    private void handleStoragePermissionRationale() {
        try {

            boolean shouldShowRationale = (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE));
            Timber.tag("ComposeFragment").d("Read External Storage Rational Permission Granted: %s", shouldShowRationale);

            if (!shouldShowRationale) {
                // No rationale to show: point the user to the app settings instead.
                showReadPermissionDialog();
            } else {
                Toast.makeText(getContext(), getString(R.string.read_permission_denied_message), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Any earlier dialog is dismissed so dialogs do not stack. The local context shadows the field
     * and skips the dialog when the fragment is detached.
     */
    private void showReadPermissionDialog() {
        // Close previous if still open
        if (permissionDialog != null) {

            permissionDialog.dismiss();
        }

        Context context = getContext();
        if (context != null) {

            permissionDialog = new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.read_permission_required))
                    .setMessage(getString(R.string.enable_read_permission_message))
                    .setPositiveButton(R.string.settings, (dialog, which) -> openAppSettingsFromDialog(dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which))
                    .create();

            permissionDialog.show();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {

        dialog.dismiss();
    }

    private void openAppSettingsFromDialog(DialogInterface dialog, int which) {

        openAppSettings();
        dialog.dismiss();
    }

    /**
     * Opens this app's details page in system settings, built from a "package:" URI with the app's
     * package name.
     */
    private void openAppSettings() {

        if (getActivity() == null) return;

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);

        startActivity(intent);
    }

    /**
     * The picker is capped at the free slots: 4 minus the selected count. On Android 13 and above
     * the extra is added only above 1, because the system picker accepts a max only when it is
     * greater than 1; with one slot left it runs in single-select mode. Older versions use
     * GET_CONTENT, which honours the max only on devices with R extension version 2 or later.
     */
    private void launchImagePicker() {

        int maxCount = maxMediaCount - presenter.getSelectedMediaDomains().size();
        if (maxCount > 0) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                intent.setType("image/*");

                if (maxCount > 1) {
                    intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxCount);
                }
                pickImageLauncher.launch(intent);

            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {

                    intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", maxCount);
                }
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                pickImageLauncher.launch(Intent.createChooser(intent, "Select Images"));
            }
        }
    }

    /**
     * An empty emission is ignored. New items are added to the presenter and only the new batch is
     * uploaded. With one image already attached, picking two more gives a total of 3, so the
     * recycler is shown and posting waits for the uploads. A single image goes to the preview,
     * using its stored path when present and its uri otherwise.
     */
    private void onMediaListChanged(List<ComposeMultipleMediaDomain> mediaDomains) {
        if (!mediaDomains.isEmpty()) {
            presenter.addMediaDomains(mediaDomains);
            if (presenter.getSelectedMediaDomains().size() > 1) {

                multipleMediaAdapter.setItems(presenter.getSelectedMediaDomains());
                multipleMediaRecycler.setVisibility(View.VISIBLE);
                closeImageButton.setVisibility(View.GONE);
                closeGiphyButton.setVisibility(View.GONE);
                imageAttachment.setVisibility(View.GONE);
                giphyAttachment.setVisibility(View.GONE);
                setPostEnabled(false);
                composeViewModel.uploadMediaDomains(mediaDomains);

            } else if (!presenter.getSelectedMediaDomains().isEmpty()) {

                setPostEnabled(false);
                composeViewModel.uploadMediaDomains(mediaDomains);
                if (mediaDomains.get(0).getMediaType() == MediaTypes.IMAGE) {

                    multipleMediaRecycler.setVisibility(View.GONE);
                    ComposeMultipleMediaDomain selectedMedia = presenter.getSelectedMediaDomains().get(0);
                    if (selectedMedia.getPath() != null) {

                        PhotoCameraUtil.INSTANCE.setChart(null, selectedMedia.getPath());

                    } else {
                        Uri selectedMediaUri = presenter.getSelectedMediaDomains().get(0).getUri();

                        PhotoCameraUtil photoCameraUtil = PhotoCameraUtil.INSTANCE;
                        photoCameraUtil.setChart(selectedMediaUri, photoCameraUtil.getPathFromCameraData(selectedMediaUri, getActivity()));
                    }

                } else {

                    resetMediaPreview();
                }

            } else {

                clearMedia();
                updatePostButtonState();
            }
        }
    }

    /**
     * Each returned item replaces its entry in the presenter, and the layout is redrawn from the
     * new count. The enable request still passes the upload check in setPostEnabled: with 3 items,
     * 2 UPLOADED and 1 FAILED, the button stays disabled and a snackbar shows the first failure's
     * message.
     */
    private void handleMediaUploadState(UIState state) {
        if (state instanceof ComposeMediaUIState.MediaUploadResponse) {
            ComposeMediaUIState.MediaUploadResponse response = (ComposeMediaUIState.MediaUploadResponse) state;
            response.getMediaDomains().forEach(this::addUploadedMedia);
            ArrayList<ComposeMultipleMediaDomain> showMedia = presenter.getSelectedMediaDomains();
            if (showMedia.size() > 1) {

                multipleMediaAdapter.setItems(presenter.getSelectedMediaDomains());
                multipleMediaRecycler.setVisibility(View.VISIBLE);
                closeImageButton.setVisibility(View.GONE);
                closeGiphyButton.setVisibility(View.GONE);
                imageAttachment.setVisibility(View.GONE);
                giphyAttachment.setVisibility(View.GONE);
                setPostEnabled(presenter.getRemainingCharacters(ideaMessageInput.getText()) >= 0);

            } else if (!showMedia.isEmpty()) {

                if (showMedia.get(0).getMediaType() == MediaTypes.IMAGE) {

                    multipleMediaRecycler.setVisibility(View.GONE);
                    if (presenter.getSelectedMediaDomains().get(0).getPath() != null) {

                        PhotoCameraUtil.INSTANCE.setChart(null, presenter.getSelectedMediaDomains().get(0).getPath());

                    } else {
                        Uri selectedMediaUri = presenter.getSelectedMediaDomains().get(0).getUri();

                        PhotoCameraUtil photoCameraUtil = PhotoCameraUtil.INSTANCE;
                        photoCameraUtil.setChart(selectedMediaUri, photoCameraUtil.getPathFromCameraData(selectedMediaUri, getActivity()));
                    }


                } else {

                    resetMediaPreview();
                }
                setPostEnabled(presenter.getRemainingCharacters(ideaMessageInput.getText()) >= 0);

            } else {

                clearMedia();
                updatePostButtonState();
            }

            // Show a snackbar if any upload failed
            ComposeMultipleMediaDomain mediaUploadFailed = response.getMediaDomains().stream()
                    .filter(media -> isUploadFailed(media))
                    .findFirst().orElse(null);

            // The snackbar needs a context, a view and an error message; without any of them the
            // failure is only visible in the thumbnails.
            if (mediaUploadFailed != null && getContext() != null && getView() != null && mediaUploadFailed.getErrorMessage() != null) {

                Snackbar snackbar = Snackbar.make(getView(), mediaUploadFailed.getErrorMessage(), Snackbar.LENGTH_SHORT);
                snackbar.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                snackbar.setBackgroundTint(ContextCompat.getColor(getContext(), R.color.input_error_red));
                snackbar.show();
            }
        }
    }

    private static boolean isUploadFailed(ComposeMultipleMediaDomain media) {
        return media.getUploadStatus() == UploadStatus.FAILED;
    }

    /**
     * Deletion results are shown as toasts; the list itself was already changed when the item was
     * removed.
     */
    private void handleMediaDeleteState(UIState state) {

        if (state instanceof ComposeMediaUIState.MediaDeleteSuccess) {

            Toast.makeText(requireContext(), "Media deleted successfully", Toast.LENGTH_SHORT).show();

            Timber.tag("ComposeFragment").d("Media deleted successfully, available media files now : %s", presenter.getSelectedMediaDomains().size());
        } else if (state instanceof ComposeMediaUIState.MediaDeleteFailed) {
            Toast.makeText(requireContext(), "Error in deleting media", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success opens the viewer at the tapped position over this fragment. Any other state is only
     * logged.
     */
    private void handleFullScreenMediaState(UIState state) {

        if (state instanceof FullScreenMediaUIState.FullScreenMediaSuccess) {

            FullScreenMediaUIState.FullScreenMediaSuccess success = (FullScreenMediaUIState.FullScreenMediaSuccess) state;
            Timber.tag("ComposeFragment").d("Received full screen media list in compose fragment");
            FullScreenMediaViewerFragment mediaViewerFragment = FullScreenMediaViewerFragment.Companion.newInstance(
                            success.getMediaList(),
                            success.getPosition());

            if (getActivity() != null) {

                ((MainActivity) getActivity()).addFragment(mediaViewerFragment, this, false, true, "IMAGE_PAGER_FRAGMENT");
            }
        } else {

            Timber.tag("ComposeFragment").i("Error in fetching full screen media list in compose fragment");
        }
    }

    /**
     * Wraps the processed pair as MessagePosted and publishes it on the RX bus for other screens,
     * then tells the view model and closes the composer. This fragment's own bus subscription
     * ignores the event because it only accepts Media.
     */
    private void onOptimisticMessageProcessed(Pair<OptimisticMessage, SymbolFeedAnalyticsLocation> optimisticMessageDataPair) {

        Timber.tag("OptimisticMessages")
                .i("getOptimisticMessageProcessed triggered with optimisticId:%s", optimisticMessageDataPair.getFirst().getOptimisticId());
        OptimisticMessageData.MessagePosted optimisticMessageData = new OptimisticMessageData.MessagePosted(
                optimisticMessageDataPair.getFirst(), optimisticMessageDataPair.getSecond());

        Timber.tag("OptimisticMessages")
                .i("Optimistic MessagePosted sent to RX optimisticId:%s", optimisticMessageDataPair.getFirst().getOptimisticId());
        RXBus.INSTANCE.getBus().onNext(optimisticMessageData);
        optimisticPostingViewModel.onMessagePosted(optimisticMessageData);
        markPosted();
        dismissFragment();
    }

    /**
     * Replaces the presenter's entry with the upload result, which carries the new status and
     * server id.
     */
    private void addUploadedMedia(ComposeMultipleMediaDomain media) {
        presenter.updateMediaDomain(media);
    }

    //endregion

    private enum SELECTED_IMAGE {
        /**
         * Single-media preview mode that resetMediaPreview switches on.
         */
        NONE,
        IMAGE,
        GIPHY
    }

    /**
     * Maps a prediction's status string to a value. fromString ignores case and returns null for
     * null or unknown text, since equalsIgnoreCase(null) is false. toString returns the lower-case
     * text.
     */
    public enum Status {
        ACTIVE("active"),
        COMPLETED("completed");

        private final String text;

        Status(String text) {
            this.text = text;
        }

        public static Status fromString(String text) {
            for (Status status : values()) {
                if (status.text.equalsIgnoreCase(text)) {
                    return status;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
