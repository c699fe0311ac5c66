/*
 * Wraps the launch of the picture screen for a caller activity. create stores the activity and
 * request code, and selectPicture passes the crop options as intent extras. The path comes back to
 * the caller's onActivityResult under that same request code.
 */
package com.sky.rider.widget.pictureselector;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts PictureSelectActivity, which returns the chosen (and optionally cropped) image's file
 * path to onActivityResult as the extra "image_Path".
 */
public class PictureSelector {
    private Activity mActivity;
    private int mRequestCode;

    private PictureSelector(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * cropWidth and cropHeight become the crop output size, and aspectX and aspectY the crop
     * frame's ratio. None of them is used when crop is false.
     */
    public void selectPicture(boolean crop, int cropWidth, int cropHeight, int aspectX, int aspectY) {
        Intent intent = new Intent(mActivity, PictureSelectActivity.class);
        intent.putExtra(PictureSelectActivity.EXTRA_CROP, crop);
        intent.putExtra(PictureSelectActivity.EXTRA_WIDTH, cropWidth);
        intent.putExtra(PictureSelectActivity.EXTRA_HEIGHT, cropHeight);
        intent.putExtra(PictureSelectActivity.EXTRA_ASPECT_X, aspectX);
        intent.putExtra(PictureSelectActivity.EXTRA_ASPECT_Y, aspectY);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
