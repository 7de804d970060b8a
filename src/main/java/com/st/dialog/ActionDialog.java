/*
 * Shows a titleless dialog listing share, edit and delete options with icons; tapping a row passes
 * its list index to the ActionListener, and the cancel button dismisses the dialog.
 */
package com.st.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.st.adapters.MenuItem;
import com.st.adapters.OptionsListAdapter;
import com.st.sweetdreams.R;

import java.util.ArrayList;

public class ActionDialog extends Dialog{
    public Dialog dialog;
    public Activity activity;
    ListView optionsList;
    Button cancelButton;
    /**
     * Static, so every ActionDialog shares one list; onCreate empties and refills it each time.
     */
    static ArrayList<MenuItem> options = new ArrayList<>();
    private final ActionListener listener;
    public ActionDialog(Activity activity, ActionListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.voiceoptions_dialog);
        // Kept so the anonymous click listener below can call dismiss on the dialog.
        dialog = this;
        optionsList = (ListView) findViewById(R.id.optionsListView);
        // Clearing first stops repeated creation from appending a second set of three items.
        options.removeAll(options);
        options.add(new MenuItem("1", activity.getResources().getString(R.string.share), R.drawable.share));
        options.add(new MenuItem("2", activity.getResources().getString(R.string.edit), R.drawable.edit));
        options.add(new MenuItem("3", activity.getResources().getString(R.string.delete), R.drawable.delete));
        OptionsListAdapter adapter = new OptionsListAdapter(activity.getApplicationContext(), options);
        optionsList.setAdapter(adapter);
        optionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i is the row position 0, 1 or 2, not the MenuItem's "1" to "3" id string;
                // the dialog stays open after a row tap.
                listener.onOptionSelected(i);
            }
        });
        cancelButton = (Button) findViewById(R.id.cancelbutton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public interface ActionListener {
        void onOptionSelected(int option);
    }
}
