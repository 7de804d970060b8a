/*
 * Edits an existing name: the field is prefilled with recordName, and the update button passes the
 * current text to the RenameListener.
 */
package com.st.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.st.sweetdreams.R;

public class RenameDialog extends Dialog {
    public Activity activity;
    String recordName;
    EditText nameInput;
    public Button updateButton;
    private final RenameListener listener;

    public RenameDialog(Activity activity, String recordName, RenameListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.recordName = recordName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.editrecord_dialog);
        updateButton = (Button) findViewById(R.id.updaterecordbutton);
        nameInput = (EditText) findViewById(R.id.editTextRecordName);
        nameInput.setText(recordName);
        // Puts the cursor after the prefilled text so that typing continues at the end.
        nameInput.setSelection(nameInput.getText().length());
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text as typed, which may equal the old name or be empty; the dialog
                // stays open, so the listener decides when to dismiss it.
                listener.onNameEntered(nameInput.getText().toString());
            }
        });
    }

    public interface RenameListener {
        void onNameEntered(String newName);
    }
}
