package com.mk.travelapp.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Screen, colour, animation and file helpers shared by the screens.
 */
public class Utils {

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** Moves the view off to the right; with 0 ms it is hidden at once, even before layout. */
    public static void slideToRight(final View view, int duration) {
        if (duration == 0 || view.getWidth() == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.animate().translationX(view.getWidth()).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }

    /** Brings the view back from the right. */
    public static void slideFromRight(View view, int duration) {
        view.setVisibility(View.VISIBLE);
        if (view.getWidth() == 0) {
            view.setTranslationX(0);
            return;
        }
        view.setTranslationX(view.getWidth());
        view.animate().translationX(0).setDuration(duration);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Copies a bundled file into the app's files dir and returns its path. */
    public static String copyBundledRealmFile(Context context, InputStream inputStream, String outFileName) {
        try {
            File file = new File(context.getFilesDir(), outFileName);
            OutputStream outputStream = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, bytesRead);
            }
            outputStream.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
