/*
 * Shrinks and re-orients photos, writing each result as a new JPEG in the shared image cache
 * folder held by PhotoCameraUtil.INSTANCE and returning that new path. compressImage decodes the
 * source at the smallest sample size that decodes, re-encodes it at low quality and returns the
 * new path, or null on failure. correctOrientation reads the EXIF orientation, rotates the pixels
 * when a turn is needed and returns either the rotated copy's path or the unchanged input path.
 * Both methods keep the encoded bytes in memory before writing them out, and neither deletes the
 * source file.
 */
package org.pelnenex.android.activity.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class STImageUtils {

    public static String compressImage(File output, String path) {

        Bitmap bmp = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();

        GeneralUtils.logMessage("compressImage");

        // Start at full size; every failed decode raises the sample size by one, up to 32. An
        // OutOfMemoryError or any other exception moves to the next size, while a null return
        // still ends the loop.
        opts.inSampleSize = 1;
        while (opts.inSampleSize <= 32) {
            try {
                bmp = BitmapFactory.decodeFile(path, opts);
                break; // Success!
            } catch (OutOfMemoryError e) {
                Log.e("Image Access", "");
            } catch (Exception e) {
                Log.e("Image Access", e.getMessage());
            }
            opts.inSampleSize++;
        }
        // Null here means no sample size could decode the file, so the method returns null before
        // touching the cache.
        if (bmp == null) {
            return null;
        }

        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        // Quality 40 on the 0–100 JPEG scale trades detail for a much smaller file.
        bmp.compress(Bitmap.CompressFormat.JPEG, 40, bao);
        byte[] ba = bao.toByteArray();

        // Takes the part after the last separator, e.g. "/a/b/pic.jpg" gives "pic.jpg"; with no
        // separator, lastIndexOf is -1, so the whole path is kept.
        String fileName = path.substring(path.lastIndexOf(File.separator) + 1);
        String compressedName = PhotoCameraUtil.INSTANCE.imageStorageCache + File.separator + "compressed_" + fileName;

        try {
            // Makes an empty file under the plain name, without the prefix; createNewFile returns
            // false for an existing file, so only a thrown error, such as a missing folder, ends
            // the method with null.
            new File(PhotoCameraUtil.INSTANCE.imageStorageCache, fileName).createNewFile();
        } catch (Exception e) {
            return null;
        }

        File photo = new File(compressedName);

        FileOutputStream fos = null;
        try {
            // Append is false, so an earlier file with the same compressed name is overwritten.
            fos = new FileOutputStream(photo, false);
            fos.write(ba);
            fos.flush();
            fos.close();
            return compressedName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs even when write or flush threw before close, so the stream is not left open.
            org.apache.pdfbox.io.IOUtils.closeQuietly(fos);
        }
    }

    public static String correctOrientation(String path, int angle) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            GeneralUtils.logMessage("rotateImage");

            // Any EXIF value above ORIENTATION_NORMAL, or a caller-supplied angle, triggers a
            // rewrite.
            if (orientation > ExifInterface.ORIENTATION_NORMAL || angle > 0) {
                Bitmap bmp = null;
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Starts at half size, e.g. a 4000x3000 photo decodes to 2000x1500. Only
                // OutOfMemoryError is retried here; other errors reach the outer catch, which
                // returns the input path.
                opts.inSampleSize = 2;
                while (opts.inSampleSize <= 32) {
                    try {
                        bmp = BitmapFactory.decodeFile(path, opts);
                        break; // Success!
                    } catch (OutOfMemoryError e) {
                        opts.inSampleSize++;
                    }
                }

                int orientationAngle = 0;

                // A positive caller angle takes priority over EXIF. EXIF values other than the
                // three rotations, such as flips, leave the angle at 0, yet the image is still
                // re-encoded and its tag reset.
                if (angle > 0) {
                    orientationAngle = angle;
                } else {

                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        orientationAngle = 90;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        orientationAngle = 180;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        orientationAngle = 270;
                    }
                }

                opts.inSampleSize = 2;
                while (opts.inSampleSize <= 32) {
                    try {
                        bmp = BitmapFactory.decodeFile(path, opts);
                        break; // Success!
                    } catch (OutOfMemoryError e) {
                        opts.inSampleSize++;
                    }
                }
                Matrix matrix = new Matrix();
                matrix.preRotate(orientationAngle);
                // Filtering smooths the rotated pixels; a 90 degree turn of 2000x1500 gives
                // 1500x2000.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                // Quality 100 keeps as much detail as JPEG allows, because this copy may be
                // compressed again later.
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                byte[] ba = bao.toByteArray();

                String fileName = path.substring(path.lastIndexOf(File.separator) + 1);
                fileName = "r_" + fileName;

                // The copy gets an "r_" prefix in the cache folder, e.g. "pic.jpg" becomes
                // "<cache>/r_pic.jpg".
                String rotatedPath = PhotoCameraUtil.INSTANCE.imageStorageCache + File.separator + fileName;
                File photo = new File(rotatedPath);

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(photo, false);
                    fos.write(ba);
                    fos.flush();
                    fos.close();
                    // exif was opened on the input path, so this resets the input file's own tag
                    // to normal, not the copy's.
                    exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_NORMAL);
                    exif.saveAttributes();
                    return rotatedPath;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If writing fails, the caller still gets the input path as a usable image.
                    return path;
                } finally {
                    org.apache.pdfbox.io.IOUtils.closeQuietly(fos);
                }
            }
        } catch (Exception e) {

        }
        // Reached when no rotation is needed or when any step threw, so callers get the input path
        // back.
        return path;
    }
}
