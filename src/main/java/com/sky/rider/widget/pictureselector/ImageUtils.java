package com.sky.rider.widget.pictureselector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image helpers for picked pictures.
 */
public class ImageUtils {

    /**
     * Decodes the image file at path; null when it can't be read.
     */
    public static Bitmap getBitmap(String path) {
        // No sampling options are passed, so the whole image is decoded at full resolution.
        return BitmapFactory.decodeFile(path);
    }
}
