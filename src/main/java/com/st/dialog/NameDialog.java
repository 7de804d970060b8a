/*
 * Asks for a name in a titleless dialog and hands the typed text to the OnConfirmListener when the
 * confirm button is tapped.
 */
package com.st.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.st.database.RecordDatabaseHelper;
import com.st.sweetdreams.R;

public class NameDialog extends Dialog {
    public Activity activity;
    public Button confirmButton;
    RecordDatabaseHelper dbHelper;
    EditText nameInput;
    private final OnConfirmListener listener;

    /**
     * The views and the database helper are created in onCreate, not here.
     */
    public NameDialog(Activity activity, OnConfirmListener listener){
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.addrecord_dialog);
        // Built from the hosting activity on every onCreate.
        dbHelper = new RecordDatabaseHelper(activity);
        confirmButton = (Button) findViewById(R.id.confirmbutton);
        nameInput = (EditText) findViewById(R.id.editTextRecordName);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw text, which may be empty or untrimmed; the dialog does not
                // dismiss itself, so closing it is left to the listener.
                listener.onConfirm(nameInput.getText().toString());
            }
        });
    }

    public interface OnConfirmListener{
        void onConfirm(String name);
    }
}
