/*
 * Lets the rider pick one image and hands back a local file copy of it. onCreate opens a gallery
 * picker once, and onActivityResult handles both the pick and the optional crop, told apart by
 * request code. pickedUri carries the picked image from the pick step to the crop step, where it
 * stands in when the crop returns no URI of its own. finishWith is the single exit that writes the
 * file and sets the result, and it ends the screen whether or not the write worked.
 */
package com.sky.rider.widget.pictureselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Window-less screen started by PictureSelector: picks an image from the gallery, crops it when
 * asked and a crop screen exists, copies it into the cache dir and returns its path as
 * "image_Path". A cancel at any step returns no data.
 */
public class PictureSelectActivity extends Activity {
    /**
     * These keys are shared with PictureSelector, which fills them in. Any extra it leaves out
     * falls back to the defaults read in onActivityResult.
     */
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_WIDTH = "width";
    static final String EXTRA_HEIGHT = "height";
    static final String EXTRA_ASPECT_X = "aspectX";
    static final String EXTRA_ASPECT_Y = "aspectY";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;
    /**
     * Set from the pick result and read again when the crop result arrives.
     */
    private Uri pickedUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a first creation opens the picker. A recreated instance instead waits for the
        // result of the picker that is already open, rather than starting a second one.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // When no app handles ACTION_PICK on the media store, the broader GET_CONTENT picker
            // is used instead.
            if (pick.resolveActivity(getPackageManager()) == null) {
                pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
            }
            start(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, or a result with no intent, finishes without calling setResult. The caller
        // then sees Activity's default RESULT_CANCELED with no "image_Path".
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        if (requestCode == REQUEST_PICK) {
            pickedUri = data.getData();
            // Reads the caller's options. With none given, the crop is 1:1 and 200 by 200.
            Intent intent = getIntent();
            Intent crop = new Intent("com.android.camera.action.CROP");
            crop.setDataAndType(pickedUri, "image/*");
            crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            crop.putExtra("crop", "true");
            crop.putExtra("aspectX", intent.getIntExtra(EXTRA_ASPECT_X, 1));
            crop.putExtra("aspectY", intent.getIntExtra(EXTRA_ASPECT_Y, 1));
            crop.putExtra("outputX", intent.getIntExtra(EXTRA_WIDTH, 200));
            crop.putExtra("outputY", intent.getIntExtra(EXTRA_HEIGHT, 200));
            crop.putExtra("return-data", true);
            // Cropping needs all three conditions: a picked URI, crop requested, and an app that
            // resolves the crop action. Otherwise the picked content is copied as it is.
            if (pickedUri != null && intent.getBooleanExtra(EXTRA_CROP, false)
                    && crop.resolveActivity(getPackageManager()) != null) {
                start(crop, REQUEST_CROP);
                return;
            }
            finishWith(pickedUri, null);
        } else {
            // "return-data" asks the crop app to put the bitmap in the "data" extra. When it does,
            // that bitmap is written; otherwise the crop's URI, or else the picked one, is copied.
            Bitmap bitmap = data.getParcelableExtra("data");
            finishWith(data.getData() != null ? data.getData() : pickedUri, bitmap);
        }
    }

    /**
     * If no app can take the intent, the screen finishes with no result rather than crashing.
     */
    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    /**
     * Writes the bitmap, or else the content at uri, to a new cache file and returns its path.
     */
    private void finishWith(Uri uri, Bitmap bitmap) {
        // The millisecond timestamp gives each pick its own file name in the cache dir.
        File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    // Copies in 8 KB chunks until read reports no more bytes.
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                }
            }
            // The path is returned only after the whole image has been written.
            setResult(RESULT_OK, new Intent().putExtra("image_Path", file.getPath()));
        } catch (IOException | RuntimeException e) {
            file.delete();
        }
        finish();
    }
}
