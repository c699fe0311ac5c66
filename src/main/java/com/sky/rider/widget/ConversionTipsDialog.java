/*
 * A reusable confirmation dialog that stores its message and button texts in fields and copies
 * them to the views through update(). The views exist only after onCreate, so texts set before the
 * dialog is first shown are stored and then applied by the update() at the end of onCreate. The
 * listener setters refresh at once. setMessage and setData only store the text, which reaches the
 * screen at the next update(). The buttons only forward clicks; dismissing is left to the
 * listeners.
 */
package com.sky.rider.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sky.rider.R;
import com.sky.rider.bean.ChangeOrderBean;

/**
 * Confirmation dialog with a message and yes / no buttons; reused, so each setter also refreshes
 * the views once they exist.
 */
public class ConversionTipsDialog extends Dialog {
    private TextView messageTv;
    private Button yesBtn;
    private Button noBtn;
    private String messageStr;
    private String yesStr;
    private String noStr;
    /**
     * May stay null; clicks are then ignored, and the dialog stays open.
     */
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public ConversionTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which is why it is the first call after super.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_conversion_tips);
        // Taps outside do not close it, so a choice comes through the buttons or back.
        setCanceledOnTouchOutside(false);
        messageTv = findViewById(R.id.tips_message_tv);
        yesBtn = findViewById(R.id.tips_yes_btn);
        noBtn = findViewById(R.id.tips_no_btn);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a listener set after the dialog is shown still applies.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        // Applies any text stored before the views existed.
        update();
    }

    /**
     * Shows the server's message for the transfer check.
     */
    public void setData(ChangeOrderBean bean) {
        // bean must be non-null. Only the message is stored; call update() or update(bean) to show
        // it.
        messageStr = bean.getMsg();
    }

    /**
     * The form to use while the dialog is showing, because it stores the message and also
     * refreshes the views.
     */
    public void update(ChangeOrderBean bean) {
        setData(bean);
        update();
    }

    /**
     * Puts the stored message and button texts on the views, if they are created yet.
     */
    public void update() {
        // All three views are found together in onCreate, so a check on messageTv also covers both
        // buttons.
        if (messageTv != null) {
            messageTv.setText(messageStr);
            yesBtn.setText(yesStr);
            noBtn.setText(noStr);
        }
    }

    /**
     * Stores only; an open dialog keeps its old text until update() runs.
     */
    public void setMessage(String message) {
        messageStr = message;
    }

    /**
     * Setting the label and listener together refreshes the view, so an open dialog shows the new
     * label at once.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        yesStr = str;
        yesOnclickListener = listener;
        update();
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        noStr = str;
        noOnclickListener = listener;
        update();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
