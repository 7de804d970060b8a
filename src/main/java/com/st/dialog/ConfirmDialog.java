/*
 * Shows a titleless confirm prompt whose message, icon and two button labels come from the
 * constructor; either button dismisses the dialog and then reports true for confirm or false for
 * cancel to the ConfirmListener.
 */
package com.st.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.st.sweetdreams.R;

public class ConfirmDialog extends Dialog {
    public Activity activity;
    /**
     * Set to this at the end of onCreate; the click handlers read it only later, on a tap, once it
     * is already assigned.
     */
    Dialog dialog;
    String confirmText;
    String cancelText;
    int iconResId;
    String message;
    TextView messageText;
    Button cancelButton;
    Button confirmButton;
    Button titleImage;
    private final ConfirmListener listener;

    /**
     * Stores the arguments only; the views are built in onCreate.
     */
    public ConfirmDialog(Activity activity, String confirmText, String cancelText, String message, int iconResId, ConfirmListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.message = message;
        this.iconResId = iconResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_dialog);
        messageText = (TextView) findViewById(R.id.messagetext);
        messageText.setText(message);
        titleImage = (Button) findViewById(R.id.title_image);
        // The icon is applied as the button's background, so iconResId must name a drawable
        // resource.
        titleImage.setBackgroundResource(iconResId);
        confirmButton = (Button) findViewById(R.id.confirmbutton);
        confirmButton.setText(confirmText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In both buttons the dialog is dismissed before the result is reported.
                dialog.dismiss();
                listener.onResult(true);
            }
        });
        cancelButton = (Button) findViewById(R.id.cancelbutton);
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onResult(false);
            }
        });
        dialog = this;
    }

    public interface ConfirmListener {
        void onResult(boolean confirmed);
    }
}
