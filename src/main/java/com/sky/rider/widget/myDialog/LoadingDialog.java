package com.sky.rider.widget.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.sky.rider.R;

/**
 * Small dialog with a spinner and a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        // Called before setContentView, which the window feature request requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // Outside touches do not close the dialog; back still can.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.loading_tv)).setText(message);
    }

    public void close() {
        dismiss();
    }
}
