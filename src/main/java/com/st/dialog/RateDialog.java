/*
 * Shows a titleless rating prompt with three buttons; each one dismisses the dialog and then calls
 * the matching RateDialogListener method: onRate, onLater or onCancel.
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

public class RateDialog extends Dialog {
    public Activity activity;
    /**
     * Assigned only at the end of onCreate; the handlers read it on a tap, after that assignment.
     */
    Dialog dialog;
    Button rateButton;
    Button laterButton;
    Button cancelButton;
    TextView messageText;
    private final RateDialogListener listener;
    public RateDialog(Activity activity, RateDialogListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rate_dialog);
        // Looked up but given no text here, so the message shown is whatever the layout defines.
        messageText = (TextView) findViewById(R.id.messagetext);
        // The rate action is bound to the layout's confirmbutton id.
        rateButton = (Button) findViewById(R.id.confirmbutton);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onRate();
            }
        });
        laterButton = (Button) findViewById(R.id.laterbutton);
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onLater();
            }
        });
        cancelButton = (Button) findViewById(R.id.cancelbutton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCancel();
            }
        });
        dialog = this;
    }

    /**
     * Each button tap calls exactly one of these methods, always after dismissal.
     */
    public interface RateDialogListener {
        void onRate();
        void onLater();
        void onCancel();
    }
}
