/*
 * Image file utilities built on BitmapFactory. They copy an image into the shared Pictures/ADE
 * gallery folder, downscale a file in place while applying its EXIF rotation, decode a file to a
 * bitmap, and hash a file with SHA-256 as lowercase hex. compressImage relies on fixOrientation,
 * which relies on rotateBitmap, and computeSha256 hands the reading to digestFile. Two small
 * helpers zero-pad and clamp numbers. The class keeps no state; only decodeBitmap needs an
 * instance.
 */
package app.mapper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import logging.Logger2;

public class ImageHelper {
    /**
     * On Android Q and later, returns the Uri of the new MediaStore entry. On older versions it
     * writes the file directly and returns null. IOExceptions reach the caller.
     */
    public static Uri saveImageToGallery(Context context, File imageFile, String imageTitle, String description) throws IOException {
        final Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final ContentResolver resolver = context.getContentResolver();
        final String relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + "ADE";
        final ContentValues contentValues = new ContentValues();

        // read the image from the path and decode it
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());

        // On Q and later the image is created through a MediaStore row. RELATIVE_PATH places that
        // row in Pictures/ADE instead of using a direct file path.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // create a new MediaStore entry in "Pictures/ADE" to contain the image
            contentValues.put(MediaStore.MediaColumns.TITLE, imageTitle);
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageTitle);
            contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, description);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // DATE_ADDED is stored in seconds, hence the division of the millisecond clock by
            // 1000.
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativeLocation);

            Uri uri = null;
            try {
                uri = resolver.insert(collection, contentValues);

                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }

                OutputStream outputStream = resolver.openOutputStream(uri);

                if (outputStream == null) {
                    throw new IOException("Failed to get output stream.");
                }

                // convert the bitmap to a byte array
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-encodes as JPEG at quality 100 whatever the source format was, which matches
                // the image/jpeg MIME type set above.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] byteArray = baos.toByteArray();
                // The bitmap is no longer needed once its bytes are in baos, so its pixel memory
                // is released before the write.
                bitmap.recycle();

                // write the byte array into the file
                outputStream.write(byteArray);
                outputStream.close();

                return uri;
            } catch (IOException e) {
                if (uri != null) {
                    // Don't leave an orphan entry in the MediaStore
                    resolver.delete(uri, null, null);
                }

                // Rethrown after the cleanup, so the caller still sees why the save failed.
                throw e;
            }
        } else {
            // Before Q, the public Pictures/ADE directory is written directly, and mkdirs creates
            // any missing parent folders.
            File imagesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "ADE");

            if (!imagesDir.exists()) {
                imagesDir.mkdirs();
            }

            // FileOutputStream truncates an existing file, so saving twice under the same title
            // replaces the earlier image.
            final File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "ADE", imageTitle + ".jpg");
            FileOutputStream fos = new FileOutputStream(image);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

            // The media-scan broadcast makes the gallery index the new file; this branch still
            // returns null.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(image);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
        }

        return null;
    }

    /**
     * On success the result is 64 hex characters, because 32 digest bytes give two characters
     * each.
     */
    public static String computeSha256(File file) {
        MessageDigest md = null;
        String sha256 = null;

        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            Logger2.logError("IMAGE_HELPER", e.toString(), e);
        }
        sha256 = digestFile(md, file);

        return sha256;
    }

    /**
     * Pads with zeros to at least three digits: 7 gives "007", 42 gives "042", and 1234 stays
     * "1234".
     */
    public static String formatThreeDigits(int number) {
        return String.format("%03d", number);
    }

    private static String digestFile(MessageDigest md, File file) {
        StringBuilder builder = new StringBuilder();

        try {
            FileInputStream fdet = new FileInputStream(file);
            byte[] dataBytes = new byte[1024];

            int bytesCount = 0;
            while ((bytesCount = fdet.read(dataBytes)) != -1) {
                // Reads in 1 KB chunks, so the whole file is never held in memory.
                md.update(dataBytes, 0, bytesCount);
            }
            fdet.close();

            byte[] mdbytes = md.digest();
            for (byte mdbyte : mdbytes) {
                // Adding 0x100 forces three hex digits, and substring(1) keeps the last two. For
                // example, byte 0x0A gives 266, which is "10a" and becomes "0a".
                builder.append(Integer.toString((mdbyte & 0xff) + 0x100, 16).substring(1));
            }
        } catch (Exception ignored) {
        }

        // The digest is appended only after the whole file was read, so any exception leaves the
        // builder empty and returns "".
        return builder.toString();
    }

    /**
     * Overwrites originalFile in place with a downscaled, upright JPEG and returns the same File,
     * or null on any failure.
     */
    public static File compressImage(File originalFile) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // read only the image dimensions
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;

            FileInputStream boundsStream = new FileInputStream(originalFile);
            // A bounds-only pass: no pixels are allocated, and only outWidth and outHeight are
            // filled in for the loop below.
            BitmapFactory.decodeStream(boundsStream, null, options);
            boundsStream.close();

            // find the largest inSampleSize value that is a power of 2 and keeps the dimensions
            // larger than the minimum dimensions
            int inSampleSize = 1;
            // Example: a 4000x3000 image takes the sample size through 2, 4 and 8 to 16. It stops
            // there because 3000/16/2 = 93 is below 100, so the decode yields about 250x187.
            while ((options.outWidth / inSampleSize / 2) >= 100 && (options.outHeight / inSampleSize / 2) >= 100) {
                inSampleSize = inSampleSize * 2;
            }

            // set inJustDecodeBounds to false now that the factor was found and re-decode
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            FileInputStream imageStream = new FileInputStream(originalFile);
            Bitmap bitmapImage = BitmapFactory.decodeStream(imageStream, null, options);
            imageStream.close();
            // Must run before the file is overwritten below, because the EXIF orientation is read
            // from the file on disk.
            bitmapImage = fixOrientation(bitmapImage, originalFile.getAbsolutePath());

            // Does nothing when the file already exists, which is the normal case here.
            originalFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(originalFile);
            // Quality is kept at 100, so the size reduction comes from the sampling alone.
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

            return originalFile;

        } catch (Exception ignored) {
        }
        // Every failure ends here, including an image that cannot be decoded, where the null
        // bitmap fails at compress.
        return null;
    }

    /**
     * Recycles source, so callers must use only the returned bitmap afterwards.
     */
    private static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Passing filter true smooths the pixels while the matrix rotates them.
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        source.recycle();
        return bitmap;
    }

    public static Bitmap fixOrientation(Bitmap bitmap, String absolutePath) throws IOException {
        ExifInterface exifInterface = new ExifInterface(absolutePath);
        // Falls back to ORIENTATION_NORMAL when the tag is absent, so an image without EXIF data
        // is returned unchanged.
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateBitmap(bitmap, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateBitmap(bitmap, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateBitmap(bitmap, 270);
            case ExifInterface.ORIENTATION_NORMAL:
            // Mirrored and transposed EXIF orientations also land here and are returned without
            // change.
            default:
                return bitmap;
        }
    }

    /**
     * Clamps a long into int range; for example, 3,000,000,000 becomes Integer.MAX_VALUE
     * (2,147,483,647).
     */
    public static int toClampedInt(long value) {
        return (int) Math.max(Math.min(Integer.MAX_VALUE, value), Integer.MIN_VALUE);
    }

    /**
     * Returns null if the file cannot be read or BitmapFactory cannot decode it; ARGB_8888 keeps
     * full colour and alpha.
     */
    public Bitmap decodeBitmap(Context context, File file) {
        BitmapFactory.Options bfOptions = new BitmapFactory.Options();
        bfOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis, null, bfOptions);
            fis.close();
        } catch (IOException ex) {
            Logger2.logWarning("IMAGE_HELPER", ex.toString());
        }
        return bitmap;
    }

}
