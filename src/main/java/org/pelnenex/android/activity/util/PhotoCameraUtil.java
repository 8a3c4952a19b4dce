/*
 * Runs the add-a-picture flow for a screen that registers a PhotoCameraInterface listener: a
 * dialog offers gallery or camera, permission results are routed back here, and the camera is
 * started with a FileProvider URI for a new file in the app's external Pictures folder. When an
 * image comes back, its file path is looked up through the content resolver. setChart then copies
 * the bytes into an imagecache folder, checks extension and size, corrects orientation, may
 * compress, and passes the final path to onImageSelected. State lives in the single enum instance
 * and in static fields: the listener reference, the orientation read from the media store, and a
 * list of files that deletePaths removes along with the contents of both folders.
 * setPhotoCameraInterface must run before the dialog or permission callbacks can reach the screen,
 * and deletePaths clears the listener again.
 */
package org.pelnenex.android.activity.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.provider.DocumentsContractCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.pdfbox.io.IOUtils;
import org.pelnenex.android.activity.R;
import org.pelnenex.android.activity.activity.STApplication;
import org.pelnenex.android.activity.ui.DialogItem;

import timber.log.Timber;

/**
 * Single-constant enum used as a process-wide singleton; callers reach every method through
 * INSTANCE.
 */
public enum PhotoCameraUtil {

    INSTANCE;

    /**
     * Request codes used for permission requests and matched in onRequestPermission: 1 leads to
     * the gallery and 2 to the camera.
     */
    public static final int PICK_FROM_GALLERY = 1;
    public static final int PICK_FROM_CAMERA = 2;
    public static int Image_Capture_Code = PICK_FROM_CAMERA;
    /**
     * Orientation in degrees, read from the media store by getPathFromCameraData(Intent, Context),
     * reset to 0 each time the chooser opens, and passed to the orientation correction in
     * setChart.
     */
    public static int hasOrientation;
    public static int RESULT_LOAD_IMAGE = 11001;
    /**
     * Held weakly so this long-lived singleton does not keep the registered screen alive; every
     * use checks both the reference and get() for null.
     */
    private static WeakReference<PhotoCameraInterface> photoCameraInterface;
    private static String TAG = "PhotoCameraUtil";
    /**
     * Absolute path of the imagecache folder; null until initialize runs, which createPhotoChooser
     * and setChart trigger on demand.
     */
    String imageStorageCache;
    /**
     * Files created along the way, namely camera output targets and orientation-corrected copies,
     * that deletePaths removes.
     */
    ArrayList<String> pathsToDelete = new ArrayList<>();

    /**
     * Runs two queries on the returned content URI: the first reads the orientation and stores it
     * in hasOrientation only when exactly one row matches, and the second reads the DATA column
     * holding a file path. Returns null when the second query gives no cursor or no rows, and
     * getColumnIndexOrThrow throws if the provider has no DATA column.
     */
    public String getPathFromCameraData(Intent data, Context context) {

        //on take photo get picture path
        Uri selectedImage = data.getData();

        Cursor cursor = context.getContentResolver().query(selectedImage,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        // A count other than one leaves the earlier hasOrientation in place, so the cursor is only
        // closed.
        if (cursor != null && cursor.getCount() == 1) {
            cursor.moveToFirst();
            hasOrientation = cursor.getInt(0);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        cursor = context.getContentResolver().query(
                selectedImage, filePathColumn, null, null, null);

        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                if (!cursor.moveToFirst()) {
                    return null;
                }
                return cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
        }

        return null;

    }

    /**
     * Resolves a URI to a file path through the media store. A document URI's ID is split on the
     * colon, so "image:42" gives ["image", "42"] and row 42 of the external images table is
     * queried by _ID. An ID that does not split into exactly two parts yields null, and any other
     * URI is queried directly.
     */
    public String getPathFromCameraData(Uri uri, final Context context) {
        String imagePath = null;

        if (DocumentsContractCompat.isDocumentUri(context, uri)) {
            // Get the image ID from the uri
            String[] document = DocumentsContract.getDocumentId(uri).split(":");
            if (document.length == 2) {
                imagePath = getRealImagePathFromCursor(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.ImageColumns._ID + "=?", new String[]{document[1]});
            }
        } else {
            imagePath = getRealImagePathFromCursor(context, uri, null, null);
        }

        return imagePath;
    }

    /**
     * Package-level access to the listener reference; the raw WeakReference type means callers
     * must cast what get() returns.
     */
    static WeakReference getPhotoCameraInterface() {
        return photoCameraInterface;
    }

    /**
     * Returns the DATA column of the first row, or null when the cursor is null or empty or lacks
     * the column. Exceptions from the query are logged and reported rather than thrown, so on
     * failure callers see null.
     */
    private String getRealImagePathFromCursor(Context context, Uri contentUri, String selection, String[] selectionArgs) {
        String path = null;
        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = context.getContentResolver().query(contentUri, filePathColumn, selection, selectionArgs, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex != -1 && cursor.moveToFirst()) {
                        path = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Timber.tag(TAG).e(e);
            GeneralUtils.logException(e);
        }
        return path;
    }

    /**
     * Builds an ACTION_IMAGE_CAPTURE intent whose EXTRA_OUTPUT is a FileProvider URI for a new
     * timestamped jpg in the app's external Pictures folder, then hands the intent, path and URI
     * to the listener, which launches it. A null context does nothing. With no live listener the
     * path is still queued for deletion but no camera starts.
     */
    public void accessCamera(Context context) {
        if (context != null) {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The 14-digit timestamp has one-second resolution, so names differ between captures
            // unless two happen in the same second.
            String timeStamp=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String imageFileName = "image_" + timeStamp + ".jpg";
            File imagePath = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFileName);

            // Queued before the camera runs so deletePaths removes the file whether or not a
            // picture is saved into it.
            pathsToDelete.add(imagePath.getAbsolutePath());
            // The authority string has to match a FileProvider the app declares, or getUriForFile
            // throws IllegalArgumentException.
            Uri imageUri = FileProvider.getUriForFile(context,
                    "org.pelnenex.android.activity.file_provider",
                    imagePath);


            //Create intent to take image and return control to calling application
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            if (photoCameraInterface != null && photoCameraInterface.get() != null) {
                photoCameraInterface.get().startCameraIntent(captureIntent, imagePath.getAbsolutePath(), imageUri);
            }
        }

    }

    /**
     * Shows an "Add picture" list dialog with the gallery at position 0 and the camera at position
     * 1, forwarding a tap to the listener's launchGallery or launchCamera. Cancelling the dialog
     * asks the listener to show the image_description message. Nothing is shown if GeneralUtils
     * returns no builder.
     */
    public void createPhotoChooser(final Context context, Activity activity) {

        if (imageStorageCache == null) {
            initialize();
        }

        // Cleared on each new pick, so a camera result without a single orientation row does not
        // reuse the previous image's value.
        hasOrientation = 0;
        final DialogItem[] items = {
                new DialogItem("Choose from Gallery", R.drawable.btn_photo_gallery),
                new DialogItem("Take a Photo", R.drawable.btn_photo_camera)
        };

        ListAdapter adapter = new ArrayAdapter<DialogItem>(
                context,
                android.R.layout.select_dialog_item,
                android.R.id.text1,
                items) {
            // Reuses the default row view and puts the item's drawable, items[position].value, to
            // the left of the text.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                //Use super class to create the View
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                tv.setTextSize(16);
                //Put the image on the TextView
                tv.setCompoundDrawablesWithIntrinsicBounds(items[position].value, 0, 0, 0);

                //Add margin between image and text (support various screen densities)
                int dp16 = (int) (16 * context.getResources().getDisplayMetrics().density + 0.16f);
                // dp16 turns 16dp into pixels: at density 2.0 it computes 16 * 2.0 + 0.16 = 32.16,
                // which truncates to 32 px.
                tv.setCompoundDrawablePadding(dp16);

                return v;
            }
        };

        AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(activity);
        if (builder == null) {
            return;
        }
        builder.setTitle("Add picture");

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item) {
                // With no listener registered, a tap only closes the dialog.
                if (photoCameraInterface == null) {
                    return;
                }
                if (item == 0) {
                    if (photoCameraInterface.get() != null) {
                        photoCameraInterface.get().launchGallery();
                    }
                } else if (item == 1) {
                    //START CAMERA
                    if (photoCameraInterface.get() != null) {
                        photoCameraInterface.get().launchCamera();
                    }
                }
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if (photoCameraInterface != null && photoCameraInterface.get() != null) {
                    photoCameraInterface.get().showErrorMessage(R.string.image_description);
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Unregisters the listener, then deletes every queued path, every file directly inside
     * imagecache and every file directly inside the external Pictures folder. Each stage has its
     * own try block, so a failure in one does not stop the others, and subdirectories are not
     * entered. A null context returns before any of this, leaving the listener set.
     */
    public void deletePaths(Context context) {
        if (context == null) {
            return;
        }
        photoCameraInterface = null;
        if (pathsToDelete != null) {
            for (String path : pathsToDelete) {
                try {
                    new File(path).delete();
                } catch (Exception e) {
                }
            }
        }

        try {
            // If initialize never ran, imageStorageCache is null and new File throws a
            // NullPointerException, which the surrounding catch absorbs.
            File directory = new File(imageStorageCache);
            if (directory.isDirectory())
            {
                // list() returns null on an I/O error; the resulting exception in the loop also
                // ends in the catch.
                String[] files = directory.list();
                for (int i = 0; i < files.length; i++)
                {
                    new File(directory, files[i]).delete();
                }
            }
        } catch (Exception e) {
        }

        try {
            File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (directory != null && directory.isDirectory())
            {
                String[] files = directory.list();
                for (int i = 0; i < files.length; i++)
                {
                    new File(directory, files[i]).delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Points imageStorageCache at an imagecache folder inside getExternalFilesDirs(null)[0] of
     * STApplication.r and creates the folder if it is absent.
     */
    public void initialize() {
        //INITIALIZE FILE
        imageStorageCache = STApplication.r.getExternalFilesDirs(null)[0].getPath() + File.separator + "imagecache";

        File art = new File(imageStorageCache);
        if (!art.exists()) {
            // mkdir creates only the last level, so this needs the external files directory to
            // exist already; a failure is only logged.
            if (!art.mkdir()) {
                Log.e("DebugLogging", "Failed to create image storage path folder"); //if can't create, log error
            }
        }

        art = new File(imageStorageCache);
        if (!art.exists()) {
            Log.e("", "");
        }
    }

    /**
     * Routes permission results for the two request codes: a grant at index 0 launches the gallery
     * through the listener, or the camera through accessCamera. A denial shows an explanatory
     * dialog. For the gallery, its OK button requests WRITE_EXTERNAL_STORAGE again under the same
     * code, so the result comes back into this method. Other request codes are ignored.
     */
    public void onRequestPermission(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, final Fragment fragment) {
        switch (requestCode) {
            case PICK_FROM_GALLERY:
                // 1 means Choose from gallery
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (photoCameraInterface != null && photoCameraInterface.get() != null) {
                        photoCameraInterface.get().launchGallery();
                    }
                } else {

                    AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(fragment.getActivity());
                    if (builder == null) {
                        return;
                    }
                    builder.setMessage("You must give permission to access the image gallery.")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Image Access")
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    fragment.requestPermissions(
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            PICK_FROM_GALLERY);
                                    dialog.cancel();
                                }
                            })
                            .create()
                            .show();
                }
                break;
            case PICK_FROM_CAMERA:
                // 2 means Camera

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // fragment.getContext() is null once the fragment is detached, and
                    // accessCamera then does nothing.
                    accessCamera(fragment.getContext());
                } else {

                    AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(fragment.getActivity());
                    if (builder == null) {
                        return;
                    }
                    builder.setMessage("You must give permission to access the camera.")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Camera Access")
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                            .create()
                            .show();
                }
                break;
        }
    }

    /**
     * Imports a picked or captured image and delivers a usable path to the listener. With both a
     * URI and a path, the URI's bytes are copied into imagecache under the last segment of the
     * path, so "/x/y/IMG_1.jpg" becomes imagecache/IMG_1.jpg, and the copy's path replaces
     * picturePath. If the copy fails, the original path is kept. The extension then decides
     * between the size checks and an unsupported-format dialog. A null picturePath returns without
     * any dialog.
     */
    public void setChart(Uri selectedImage, String picturePath, Activity activity) {
        if (null == imageStorageCache) {
            initialize();
        }

        if (picturePath == null) {
            return;
        }

        if ((selectedImage != null) && (picturePath != null)) {
            InputStream chart = null;
            OutputStream outStream = null;
            ParcelFileDescriptor fd = null;
            try {
                // Content is read through the URI, not through picturePath; the path only supplies
                // the destination file name.
                fd = STApplication.r.getContentResolver().openFileDescriptor(selectedImage, "r", null);
                String newPath = picturePath.substring(picturePath.lastIndexOf("/") + 1);
                // ToDo: what happens if we copy over an image with the same name. do we need a time stamp on the dst?
                File log = new File(imageStorageCache, newPath);
                chart = new FileInputStream(fd.getFileDescriptor());
                outStream = new FileOutputStream(log);
                IOUtils.copy(chart, outStream);
                picturePath = log.getAbsolutePath();
            } catch (Exception ex) {
                Log.e("", "");
            } finally {
                // The streams and the descriptor are each closed quietly, and only if they were
                // opened, so a failure partway through leaves nothing open.
                if (null != chart) {
                    org.apache.pdfbox.io.IOUtils.closeQuietly(chart);
                }
                if (null != outStream) {
                    org.apache.pdfbox.io.IOUtils.closeQuietly(outStream);
                }
                if (null != fd) {
                    org.apache.pdfbox.io.IOUtils.closeQuietly(fd);
                }
            }
        }
        if (null != picturePath) {
            // Requires a dot that is not the first character: "IMG_1.JPG" gives "jpg" after
            // lowercasing, while a path without such a dot goes to the unsupported-format dialog
            // at the end.
            int indexStart = picturePath.lastIndexOf('.');
            if (indexStart > 0) {
                String ext = picturePath.substring(indexStart + 1).toLowerCase();
                if (ext.equals("png") || ext.equals("jpg") || ext.equals("gif") || ext.equals("jpeg") || ext.equalsIgnoreCase("webp")) {

                    boolean isGif = (ext.equals("gif"));

                    File img = new File(picturePath);
                    // Size limits are in bytes. GIFs are never compressed below, so a GIF over
                    // 5,000,000 is refused here, and any image over 20,000,000 is refused before
                    // the orientation work.
                    if ((isGif) && (img.length() > 5000000L)) {
                        AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(activity);
                        if (builder == null) {
                            return;
                        }
                        builder.setMessage("Please choose a smaller gif")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle("Image Too Large")
                                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .create()
                                .show();
                        return;
                    }
                    if (img.length() > 20000000L) {
                        AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(activity);
                        if (builder == null) {
                            return;
                        }
                        builder.setMessage("Please choose a smaller image")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle("Image Too Large")
                                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .create()
                                .show();
                        return;
                    }

                    // Always true at this point, because only these five extensions pass the check
                    // above. A corrected copy with a different path is queued for deletion and
                    // becomes the working path.
                    boolean needFixOrientation = (ext.equals("gif")) || (ext.equals("png")) || (ext.equals("jpg")) || ext.equals("jpeg") || ext.equals("webp");
                    if (needFixOrientation) {
                        String correctedPicturePath = STImageUtils.correctOrientation(picturePath, hasOrientation);
                        if (correctedPicturePath != null && !correctedPicturePath.equals(picturePath)) {
                            pathsToDelete.add(correctedPicturePath);
                            picturePath = correctedPicturePath;
                        }
                    }
                    // The threshold is tested on img, the file opened before orientation
                    // correction, and compressImage gets that file together with the current path.
                    // A null result leads to the error dialog below.
                    if (img != null && img.length() > 5000000L && !isGif) {
                        picturePath = STImageUtils.compressImage(img, picturePath);
                    }
                    if (picturePath == null) {
                        AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(activity);
                        if (builder == null) {
                            return;
                        }
                        builder.setMessage("There was a problem processing your image.")
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle("Image Error")
                                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .create()
                                .show();
                        return;
                    } else {

                        // Reopens the final file: if it is still over 5,000,000 bytes after
                        // compression, the image is refused instead of delivered.
                        img = new File(picturePath);
                        if (img.length() > 5000000L) {

                            AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(activity);
                            if (builder == null) {
                                return;
                            }
                            builder.setMessage("Please choose a smaller image.")
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setTitle("Image Too Large")
                                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    })
                                    .create()
                                    .show();
                            return;
                        }
                    }
                    // Reached only when every check passed.
                    if (photoCameraInterface != null && photoCameraInterface.get() != null) {
                        photoCameraInterface.get().onImageSelected(picturePath);
                    }
                } else {
                    // Reached for an extension outside the five supported ones, such as "doc.pdf".
                    AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(activity);
                    if (builder == null) {
                        return;
                    }
                    AlertDialog dialog = builder.create();
                    dialog.setTitle("Unsupported File Format");
                    dialog.setMessage("Please select a jpg, png, gif or webp file.");
                    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                }
            } else {
                AlertDialog.Builder builder = GeneralUtils.createDialogBuilder(activity);
                if (builder == null) {
                    return;
                }
                AlertDialog dialog = builder.create();
                dialog.setTitle("Unsupported File Format");
                dialog.setMessage("Please select a jpg, png, gif or webp file.");
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }

        }
    }

    /**
     * Replaces the static listener that every method here uses; set it to the current screen
     * before opening the chooser or handling permission results.
     */
    public void setPhotoCameraInterface(WeakReference<PhotoCameraInterface> photoCameraInterface) {
        PhotoCameraUtil.photoCameraInterface = photoCameraInterface;
    }

    /**
     * Callbacks the hosting screen implements: the two launch methods start the pickers,
     * startCameraIntent receives the prepared capture intent with its output path and URI,
     * showErrorMessage takes a string resource id, and onImageSelected receives the final
     * processed file path.
     */
    public interface PhotoCameraInterface {

        void launchGallery();

        void launchCamera();

        void startCameraIntent(Intent captureIntent, String imagePath, Uri imageUri);

        void showErrorMessage(int stringId);

        void onImageSelected(String absolutePath);
    }
}
