package com.mk.travelapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import layout.CameraView;

/**
 * Camera and bitmap helpers for the postcard's picture step and for the stored pictures.
 */
public class CameraUtils {

    /** Size a capture is sampled down to when the caller asks for 0, as for the stored pictures. */
    private static final int DEFAULT_SIZE = 1024;

    /**
     * Largest power of two that keeps the decoded image at least reqWidth x reqHeight, read from the
     * bounds in options.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Sizes the preview to the camera's aspect ratio so it covers the frame, centred. The frame
     * clips the overflow, the same framing the still gets with CENTER_CROP at the frame's size.
     */
    public static void SetLayoutParams(Context context, Camera camera, FrameLayout frame, CameraView cameraView) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Preview sizes are given in landscape; in portrait the preview is turned by 90 degrees.
        boolean portrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        float previewWidth = portrait ? size.height : size.width;
        float previewHeight = portrait ? size.width : size.height;
        float scale = Math.max(frame.getWidth() / previewWidth, frame.getHeight() / previewHeight);
        cameraView.setLayoutParams(new FrameLayout.LayoutParams(Math.round(previewWidth * scale),
                Math.round(previewHeight * scale), Gravity.CENTER));
    }

    /**
     * Turns the preview of camera cameraId upright for the current display rotation, and returns the
     * degrees set.
     */
    public static int setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayDegrees(activity);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // the front preview is mirrored
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
        return result;
    }

    /**
     * Decodes the JPEG in data[offset, offset + length), sampled down to about reqWidth x reqHeight
     * (0 takes DEFAULT_SIZE), and turns it as its EXIF orientation says.
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, byte[] data, int offset, int length,
                                                         int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, offset, length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth > 0 ? reqWidth : DEFAULT_SIZE,
                reqHeight > 0 ? reqHeight : DEFAULT_SIZE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, offset, length, options);

        // ExifInterface reads a file on every API level the app supports, so the bytes go through
        // a cache file.
        File file = File.createTempFile("capture", ".jpg", context.getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        out.write(data, offset, length);
        out.close();
        int orientation = new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        file.delete();

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateBitmap(bitmap, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateBitmap(bitmap, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateBitmap(bitmap, 270);
            default:
                return bitmap;
        }
    }

    /**
     * Turns a still of camera cameraId so it stands as the preview did. Unlike the preview, a
     * front camera's still is not mirrored.
     */
    public static Bitmap setBitmapDisplayOrientation(Activity activity, int cameraId, Camera camera, Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayDegrees(activity);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return rotateBitmap(bitmap, (info.orientation + degrees) % 360);
        }
        return rotateBitmap(bitmap, (info.orientation - degrees + 360) % 360);
    }

    private static int getDisplayDegrees(Activity activity) {
        // Surface.ROTATION_0 to ROTATION_270 are 0 to 3.
        return activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
