/*
 * Fragment that composes a room message or reply. It handles text with @mention highlighting and a
 * live character budget, up to four image attachments, a bull or bear sentiment and an optional
 * alert toggle. configure() stores the room, the target message, the prefill data and the alert
 * permission, and onViewCreated() later reads them to build the views and attach a retained
 * RoomComposePresenter. onCreateOptionsMenu() hooks a text watcher to the send item, which shows
 * the remaining count and enables only a postable message; posting opens a progress dialog and
 * hands everything to composer.postMessage(). Photos are requested through PhotoHelper, which gets
 * this fragment as its static callback, and return through onActivityResult() and
 * onImageSelected().
 */
package org.pelnenex.android.activity.ui.fragment.Rooms;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.base.common.AppPreferences;
import app.shared.core.base.common.Colors.ColorPalette;
import app.shared.core.base.ui.rooms.RoomComposePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;

import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.model.SearchResponse;
import org.pelnenex.android.activity.model.rooms.RoomMessage;
import org.pelnenex.android.activity.model.rooms.RoomModel;
import org.pelnenex.android.activity.ui.adapter.UserSearchAdapter;
import org.pelnenex.android.activity.ui.adapter.attachments.ImageAttachmentAdapter;
import org.pelnenex.android.activity.util.DensityUtils;
import org.pelnenex.android.activity.util.EventBus;
import org.pelnenex.android.activity.util.MentionPatterns;
import org.pelnenex.android.activity.util.MentionTokenizer;
import org.pelnenex.android.activity.util.PhotoHelper;

/**
 * Implements both the attachment strip's listener and PhotoHelper's callback, so remove, add and
 * photo-pick events all land here and update imagePaths.
 */
public class RoomComposeFragment extends Fragment  implements ImageAttachmentAdapter.AttachmentListener, PhotoHelper.PhotoCallback {
    /**
     * Character budget for the menu counter; characters of a valid mention up to its 20th do not
     * count against it.
     */
    public static final int MAX_MESSAGE_LENGTH = 1000;
    /**
     * Request code for the gallery storage permission; the camera path asks with the literal code
     * 2 instead, and both results go to PhotoHelper.
     */
    private static final int PERMISSION_REQUEST_STORAGE = 1;

    private Context context;
    private ProgressDialog progressDialog;

    AlertDialog alertDialog;
    RoomModel room;
    /**
     * configure() fills exactly one of replyMessage and parentMessage, chosen by its
     * replyingToConversation flag; the other stays null.
     */
    RoomMessage replyMessage;
    RoomMessage parentMessage;
    String roomSlug;
    String messageId;
    public RoomComposePresenter composer;
    private String draftText;
    MultiAutoCompleteTextView messageInput;
    ImageView uploadPhotoButton;

    ToggleButton bearToggle, bullToggle;
    LinearLayout bullBearControl;
    RelativeLayout mainLayout;

    RecyclerView imageList;
    ImageAttachmentAdapter imageAdapter;
    RelativeLayout imageLayout;
    ArrayList<String> pendingPaths = new ArrayList<>();
    ArrayList<String> imagePaths = new ArrayList<>();
    AlertDialog pendingDialog;
    int pendingIndex;
    AlertDialog verificationDialog;

    private AlertDialog.Builder dialogBuilder;

    /**
     * Holds the highlight spans this fragment added, so afterTextChanged removes only those,
     * matched by identity, and leaves any spans the widget itself adds.
     */
    ArrayList<Object> colorSpans = new ArrayList<>();
    /**
     * Entries keep a leading symbol, which the prefill strips with substring(1) before comparing
     * to user names.
     */
    HashSet<String> mentionedUsers;

    ToggleButton alertToggle;
    /**
     * Set by configure(); decides in onViewCreated whether the alert toggle and its spacers are
     * shown.
     */
    boolean alertAllowed = false;
    String parentUsername;

    /**
     * Path of the file the camera intent writes to; onActivityResult needs it because a capture
     * result is handled through this path rather than through the returned intent.
     */
    String cameraPath;
    int attachmentRequestCode = 11001;
    /**
     * Kept so each rebuild of the menu can detach the previous watcher; otherwise every
     * invalidateOptionsMenu() would stack another watcher that updates stale menu items.
     */
    private TextWatcher menuTextWatcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps fields such as composer and imagePaths across configuration changes; onViewCreated
        // relies on this by reattaching a non-null composer instead of creating a new one.
        setRetainInstance(true);
        // Registers this fragment as the static target for PhotoHelper callbacks; onDestroy clears
        // it only if it still points here.
        PhotoHelper.photoCameraInterface = this;

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater){
        inflater.inflate(R.menu.menu_compose_activity, menu);
        final MenuItem b = menu.findItem(R.id.action_post_msg);
        final MenuItem a = menu.findItem(R.id.message_length);

        // Example: 30 typed characters with no mentions give 1000 - 30 + 0 = 970; if one valid
        // mention is 25 characters long, 5 are added back, giving 975.
        int length = MAX_MESSAGE_LENGTH - messageInput.getText().toString().length() + mentionOverflowLength();
        a.setTitle(String.valueOf(length));

        // Empty text gives no overflow and so exactly MAX_MESSAGE_LENGTH. Non-empty text always
        // scores lower, so this condition means "nothing typed and no image, or over the limit".
        if(length < 0 || (length == MAX_MESSAGE_LENGTH && imagePaths.size() == 0)){
            disablePostItem(b);
        }

        // Removes the watcher from the previous menu build, since the new one holds the new menu
        // items a and b.
        if(menuTextWatcher != null){
            messageInput.removeTextChangedListener(menuTextWatcher);
        }
        menuTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence oldText, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = MAX_MESSAGE_LENGTH - messageInput.getText().toString().length() + mentionOverflowLength();
                a.setTitle(String.valueOf(length));

                // Enables send when the text is within budget and there is either text or at least
                // one image.
                if(length >= 0 && (s.length() != 0 || imagePaths.size() > 0)){
                    b.setEnabled(true);
                    // themeMode 1 is the dark theme (onCreateView wraps the inflater in
                    // AppThemeDark for it), so the enabled icon switches to the white variant.
                    if(STApplication.themeMode == 1){
                        b.setIcon(R.mipmap.ic_action_send_white);
                    }else{
                        b.setIcon(R.mipmap.ic_action_send);
                    }
                }else{
                    disablePostItem(b);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        messageInput.addTextChangedListener(menuTextWatcher);
    }

    /**
     * Uses the same icon in both themes, so the disabled state looks the same whatever themeMode
     * is.
     */
    public void disablePostItem(MenuItem b){
        b.setEnabled(false);
        b.setIcon(R.mipmap.ic_send_white_24dp);
    }

    int mentionOverflowLength(){
        //count the characters of each valid mention beyond the first 20
        Matcher matcher = MentionPatterns.VALID_MENTION_PATTERN.matcher(messageInput.getText().toString());
        int mentionOverflow = 0;
        while(matcher.find()){
            // Example: a 26-character match adds 6; a 15-character match gives -5 and adds
            // nothing.
            int token_length = matcher.end() - matcher.start() - 20;
            if(token_length > 0)
                mentionOverflow += token_length;
        }
        return mentionOverflow;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Stored for the keyboard helpers, which look up InputMethodManager through this context.
        context = container.getContext();
        setHasOptionsMenu(true);

        DensityUtils.trackEvent("RoomCompose");

        // For the dark theme, clones the activity's inflater with AppThemeDark so the layout is
        // inflated with dark styles.
        if (STApplication.themeMode == 1) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeDark);
            inflater = getActivity().getLayoutInflater().cloneInContext(contextThemeWrapper);
        }

        return inflater.inflate(R.layout.fragment_room_compose_message, container, false);
    }

    @Override
    public void onDestroy(){
        // The check keeps a newer fragment's registration in place if one was made after this one.
        if(PhotoHelper.photoCameraInterface == this){
            PhotoHelper.photoCameraInterface = null;
        }
        super.onDestroy();
    }

    public void closeCompose(){
        dismissProgress();
        getFragmentManager().popBackStack();
    }

    /**
     * Cancels but does not null the dialog; onDestroyView clears the reference afterwards.
     */
    public void dismissProgress(){
        if(progressDialog != null){
            progressDialog.cancel();
        }
    }

    public void dismissVerification(){
        if(verificationDialog != null){
            verificationDialog.cancel();
        }
    }

    public void openPhotoChooser(){
        PhotoHelper.INSTANCE.createPhotoChooser(getContext());
    }

    @Override public void onDestroyView() {
        dismissProgress();
        dismissVerification();
        if(pendingDialog != null && pendingDialog.isShowing()){
            pendingDialog.dismiss();
        }
        if(alertDialog != null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        // Pairs with composer.attach(this) in onViewCreated; the presenter itself survives through
        // the retained instance and is attached again to the next view.
        composer.detach();
        progressDialog = null;
        super.onDestroyView();
    }

    @Override public void onHiddenChanged(boolean hidden){
        // The activity's support action bar is a single slot, so the toolbar, its logo and the
        // keyboard are restored each time this fragment becomes visible again.
        if(!hidden) { // is being shown
            Toolbar toolbar = (Toolbar) getView().findViewById(R.id.main_toolbar);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayUseLogoEnabled(true);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setLogo(R.mipmap.ic_st_white_logo);
            showKeyboard();
        }else{
            hideKeyboard();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                // Leaving through the home button asks PhotoHelper to delete its paths before
                // popping this fragment.
                PhotoHelper.INSTANCE.deletePaths();
                getFragmentManager().popBackStack();
                hideKeyboard();

                return false;
            case R.id.action_post_msg:
                hideKeyboard();

                // A post needs either text or at least one image.
                if(messageInput.getText().toString().length() == 0 && (imagePaths == null || imagePaths.size() == 0)){
                    DensityUtils.showAlert("Cannot Post an Empty Message", "Please update.");
                    return true;
                }

                String text = messageInput.getText().toString();
                // The progress dialog stays up until dismissProgress() or closeCompose() cancels
                // it.
                progressDialog = ProgressDialog.show(getContext(), "", "", true);
                composer.postMessage(room, messageId, parentMessage, text, imagePaths);

                return true;
        }

        return true;
    }
    /**
     * Pops this fragment and publishes an event whose name ends in the type, e.g.
     * "room_message_postedparent" or "room_message_postedreply".
     */
    public void onMessagePosted(boolean isParent){
        getFragmentManager().popBackStack();

        final String messageType = isParent ? "parent" : "reply";

        EventBus.Companion.getSubject().onNext("room_message_posted"+messageType);
    }

    public void hideKeyboard() {
        // Clears focus before hiding the soft keyboard, so the input does not regain focus and
        // reopen it.
        messageInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
    }
    private void showKeyboard(){
        messageInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT);
    }
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        // Every permission result, for both the gallery and the camera request codes, is handled
        // by PhotoHelper.
        PhotoHelper.INSTANCE.onRequestPermission(permsRequestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // Every view lookup below and the toolbar setup happen again on each view creation, while
        // data fields persist through the retained instance.
        DensityUtils.setupFragmentView(this, view);

        if (STApplication.themeMode == 1) {
            view.setBackgroundColor(ColorPalette.BLACK.getColor());
        }

        messageInput = (MultiAutoCompleteTextView) view.findViewById(R.id.ideaMessage);
        uploadPhotoButton = (ImageView) view.findViewById(R.id.uploadPhoto);
        bearToggle = (ToggleButton) view.findViewById(R.id.bearToggle);
        bullToggle = (ToggleButton) view.findViewById(R.id.bullToggle);
        bullBearControl = (LinearLayout) view.findViewById(R.id.bullBearControl);

        mainLayout = (RelativeLayout) view.findViewById(R.id.main_layout);

        imageLayout = (RelativeLayout) view.findViewById(R.id.imageLayout);
        GradientDrawable gd = new GradientDrawable();
        // 0xFFF7F8FA and 0xFFAAAAAA are ARGB values, opaque because their alpha byte is FF.
        gd.setColor(0xFFF7F8FA); // Changes this drawable to use a single color instead of a gradient
        gd.setStroke(DensityUtils.dpToPx(1), 0xFFAAAAAA);
        int rad = DensityUtils.baseSpacing * 2;
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the left corners are rounded, each by twice baseSpacing.
        gd.setCornerRadii(new float[]{rad, rad, 0,0,0,0,rad,rad});
        imageLayout.setBackground(gd);

        // Restores the strip for images kept in a retained instance; INVISIBLE rather than GONE
        // keeps its space in the layout.
        if(imagePaths.size() > 0) {
            imageLayout.setVisibility(View.VISIBLE);
        }else{
            imageLayout.setVisibility(View.INVISIBLE);
        }

        imageList = (RecyclerView) view.findViewById(R.id.recyclerView);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        imageList.setLayoutManager(mLayoutManager);

        imageAdapter = new ImageAttachmentAdapter();
        // The listener is passed through a WeakReference, so the adapter does not hold this
        // fragment strongly.
        imageAdapter.setListener(new WeakReference<ImageAttachmentAdapter.AttachmentListener>(this));
        imageAdapter.paths = imagePaths;
        imageList.setAdapter(imageAdapter);

        uploadPhotoButton = (ImageView) view.findViewById(R.id.uploadPhoto);
        uploadPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps attachments at four; onAddClicked applies the same limit.
                if(imagePaths.size() == 4)
                    return;
                openPhotoChooser();
            }
        });

        // Creates the presenter only on the first view creation; a retained one is reused, and the
        // keyboard is opened automatically only in that first case.
        if (composer == null) {
            composer = new RoomComposePresenter();
            showKeyboard();
        }

        composer.attach(this);

        // Adapter and tokenizer give @mention autocomplete inside the message input.
        messageInput.setAdapter(new UserSearchAdapter(context, new SearchResponse(), 3, false));
        messageInput.setTokenizer(new MentionTokenizer());
        int textColor = (STApplication.themeMode == 0) ? ColorPalette.BLACK.getColor() : ColorPalette.WHITE.getColor();
        messageInput.setTextColor(textColor);

        //prefill with the parent author and the other mentioned users, excluding the current user and the parent author
        if(parentUsername != null && messageInput.getText().toString().length() == 0){
            String messageBase  = "";
            if(parentMessage != null || replyMessage != null){
                if(!parentUsername.equals(STApplication.getCurrentUser().userName)){
                    messageBase = "@"+parentUsername+" ";
                }

                if(mentionedUsers != null && mentionedUsers.size() > 0){
                    for(String user : mentionedUsers){
                        String noSymbol = user.substring(1);
                        if(noSymbol.equals(STApplication.getCurrentUser().userName) || noSymbol.equals(parentUsername)){
                            continue;
                        }
                        messageBase += user + " ";
                    }
                }
            }

            messageInput.setText(messageBase);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(messageBase);
            Matcher matcher = MentionPatterns.MENTION_PATTERN.matcher(messageBase);
            while(matcher.find()){
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorPalette.ST_BLUE.getColor());
                spannableStringBuilder.setSpan(foregroundColorSpan,matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Each pass resets the text with the builder holding every span so far, so after
                // the loop the input shows all highlights; each span is recorded for later
                // removal.
                messageInput.setText(spannableStringBuilder);
                colorSpans.add(foregroundColorSpan);
            }

            // Puts the caret after the prefilled names so typing continues at the end.
            messageInput.setSelection(messageBase.length());
        }

        pendingIndex = -1;
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds the highlighting: earlier spans from colorSpans are removed,
                // the list is cleared, then every current match gets a fresh span.
                String text = s.toString();

                ArrayList<Object> spansToRemove = new ArrayList<>();
                Object[] existingSpans = s.getSpans(0, text.length(), Object.class);
                for(Object span : existingSpans){
                    for(int i = 0; i < colorSpans.size(); i++){
                        if(colorSpans.get(i) == span){
                            spansToRemove.add(span);
                        }
                    }
                }
                for(Object span : spansToRemove){
                    s.removeSpan(span);
                }
                colorSpans.clear();
                int colorD = messageInput.getTextColors().getDefaultColor();
                // MENTION_PATTERN matches are coloured first; valid mentions below get their own
                // span, so overlapping matches carry two blue spans, and both are tracked in
                // colorSpans.
                Matcher matcher = MentionPatterns.MENTION_PATTERN.matcher(text);
                while(matcher.find()) {
                    ForegroundColorSpan plainSpan = new ForegroundColorSpan(colorD){
                        @Override public void updateDrawState(TextPaint tp){
                            super.updateDrawState(tp);
                            tp.setUnderlineText(false);
                        }
                    };

                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorPalette.ST_BLUE.getColor());
                    int mentionuserStart = matcher.start();
                    int mentionUserEnd = matcher.end();

                    // text begin and end
                    s.setSpan(foregroundColorSpan, mentionuserStart, mentionUserEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    colorSpans.add(foregroundColorSpan);
                }

                //highlight the valid mentions as well
                Matcher validMentionMatcher = MentionPatterns.VALID_MENTION_PATTERN.matcher(text);
                while(validMentionMatcher.find()){
                    int mentionuserStart = validMentionMatcher.start();
                    int mentionUserEnd = validMentionMatcher.end();

                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ColorPalette.ST_BLUE.getColor());
                    // text begin and end
                    s.setSpan(foregroundColorSpan, mentionuserStart, mentionUserEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    colorSpans.add(foregroundColorSpan);
                }

                // The input's background is set to null after every edit.
                messageInput.setBackground(null);
            }
        });

        bearToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sentiment codes: 2 bear, 1 bull, 0 none. Checking bear first unchecks bull,
                // whose listener sets 0, and only then sets 2, so the last value written is the
                // right one.
                if (isChecked) {
                    bearToggle.setBackgroundColor(ColorPalette.STOCK_DOWN_RED.getColor());
                    bearToggle.setTextColor(ColorPalette.WHITE.getColor());
                    bullToggle.setChecked(false);
                    composer.setSentiment(2);
                } else {
                    bearToggle.setBackgroundColor(ColorPalette.STOCK_DOWN_RED_BACKGROUND.getColor());
                    bearToggle.setTextColor(ColorPalette.STOCK_DOWN_RED.getColor());
                    composer.setSentiment(0);
                }
            }
        });
        bullToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the bear toggle: unchecking bear sends 0 first, then 1 is set, leaving
                // bull as the sentiment.
                if (isChecked) {
                    bullToggle.setBackgroundColor(ColorPalette.STOCK_UP_GREEN.getColor());
                    bullToggle.setTextColor(ColorPalette.WHITE.getColor());
                    bearToggle.setChecked(false);
                    composer.setSentiment(1);
                } else {
                    bullToggle.setBackgroundColor(ColorPalette.STOCK_UP_GREEN_BACKGROUND.getColor());
                    bullToggle.setTextColor(ColorPalette.STOCK_UP_GREEN.getColor());
                    composer.setSentiment(0);
                }
            }
        });

        alertToggle = (ToggleButton) view.findViewById(R.id.alertToggle);
        View space1 = view.findViewById(R.id.alertSpace);
        View space2 = view.findViewById(R.id.noAlertSpace);
        View space3 = view.findViewById(R.id.alertSpaceRight);

        // With alerts off, the toggle and both alert spacers are hidden and the noAlertSpace
        // spacer remains; with alerts on, only that spacer is hidden.
        if(!alertAllowed){
            alertToggle.setVisibility(View.GONE);
            space1.setVisibility(View.GONE);
            space3.setVisibility(View.GONE);
        }else{
            space2.setVisibility(View.GONE);
        }

        alertToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on both checking and unchecking; the alert flag on the presenter always
                // follows the toggle.
                composer.setAlertEnabled(isChecked);

                // For the room owner, compared as the string form of the current user id, an info
                // dialog is shown once; the preference is set before showing, so later toggles
                // skip it.
                if(room.owner.equals(String.valueOf(STApplication.getCurrentUser().id)) && !AppPreferences.isAlertInfoShown()){
                    Dialog alertDialog1 = DensityUtils.dialogBuilder()
                            .setMessage("This will send a notification to your room subscribers in app and email.")
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setTitle("Post With Alert")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create();
                    AppPreferences.setAlertInfoShown(true);
                    alertDialog1.show();
                }
            }
        });

        // Sets the toolbar as the activity's action bar with an up button; onOptionsItemSelected
        // handles that button through android.R.id.home.
        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.main_toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Compose");
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onUploadIconTint(int color) {
        Drawable drawableIcon = uploadPhotoButton.getDrawable();
        drawableIcon.mutate().setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_IN);
        uploadPhotoButton.setImageDrawable(drawableIcon);
    }

    /**
     * Shows the strip, adds the path to both the adapter and imagePaths, then refreshes the list.
     */
    @Override public void onImageSelected(String path){
        imageLayout.setVisibility(View.VISIBLE);
        imageAdapter.addImage(path);

        imagePaths.add(path);
        imageAdapter.notifyDataSetChanged();
        // Rebuilds the menu so the send item is enabled for an image posted without text.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onCameraRequested() {
        // Clears any earlier path, so a later capture result cannot reuse a file from a previous
        // request.
        cameraPath = null;
        try {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // If the camera permission is missing, asks for camera and both storage
                // permissions under code 2; any exception here or on the camera call is printed
                // and swallowed.
                requestPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            } else {
                PhotoHelper.INSTANCE.accessCamera();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGalleryRequested() {
        try {
            // Only the write-storage permission is checked before launching the system picker for
            // external images.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_STORAGE);
            } else {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, PhotoHelper.RESULT_LOAD_IMAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddClicked(int position) {
        // Same four-image cap as the upload button.
        if(imagePaths.size() < 4){
            openPhotoChooser();
        }
    }

    @Override
    public void onRemove(int index) {
        // remove(int) removes by position, so index must be a valid slot in imagePaths; the strip
        // is hidden once the last image goes.
        imagePaths.remove(index);

        if(imagePaths.size() == 0){
            imageLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCameraIntentReady(Intent intent, String path) {
        // Stored before launching, so the capture result can find the file through cameraPath.
        cameraPath = path;
        startActivityForResult(intent, PhotoHelper.Image_Capture_Code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == PhotoHelper.RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK){
            // Gallery results give both a resolved file path and the content Uri to
            // PhotoHelper.setChart().
            String photoPath = PhotoHelper.INSTANCE.getPathFromCameraData(data, getActivity());
            Uri uri = data.getData();
            DensityUtils.trackEvent("RoomComposeFragment_photo");
            PhotoHelper.INSTANCE.setChart(uri, photoPath);
        }else if(requestCode == PhotoHelper.Image_Capture_Code && resultCode == Activity.RESULT_OK){
            Log.e("", "");

            // A capture result has no Uri; only the stored cameraPath is passed, and nothing
            // happens if no path was recorded.
            if(cameraPath != null){
                DensityUtils.trackEvent("RoomComposeFragment_camera");
                PhotoHelper.INSTANCE.setChart(null, cameraPath);
            }
        }else{
            Log.e("", "");
        }
    }

    public void showError(String error){
        STApplication.instance.showMessage(error);
    }

    /**
     * Must run before onViewCreated, because the prefill, the alert visibility and posting read
     * these fields; room is dereferenced at once for its slug, so it must be non-null.
     */
    public void configure(RoomModel room, String id, RoomMessage roomMessage, String parentUsername, boolean showAlert, boolean replyingToConversation, HashSet<String> mentionedUsers){
        this.room = room;
        this.roomSlug = room.slug;
        this.messageId = id;
        this.parentUsername = parentUsername;
        this.alertAllowed = showAlert;
        if(replyingToConversation) {
            this.replyMessage = roomMessage;
        }else{
            parentMessage = roomMessage;
        }

        this.mentionedUsers = mentionedUsers;
    }

    public void showVerificationDialog(){
        // Kept in a field so onDestroyView can cancel it through dismissVerification(); the
        // positive button asks STApplication to resend the email.
        verificationDialog = DensityUtils.dialogBuilder()
                .setMessage("You must verify your account to perform this action. Please check your email (including spam filters) and try again after you verify your account.")
                .setPositiveButton("Resend Verification email", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        STApplication.resendVerificationEmail();
                        dialog.cancel();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        verificationDialog.show();
    }
}
