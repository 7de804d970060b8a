/*
 * Tests the records tab of MainActivity against two recordings, Lullaby and Story, stored as empty
 * .3gp files and database rows before the activity starts: listing, tapping to play, the
 * long-press Share, Edit and Delete actions, renaming, and deleting with confirmation. The helpers
 * build grid cells straight from the adapter and drive dialogs by clicking views and idling the
 * main looper.
 */
package com.st.sweetdreams;

import static com.st.sweetdreams.SoundsAndPlayerTest.playing;
import static com.st.sweetdreams.SoundsAndPlayerTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.st.database.RecordDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordsTabTest {

    File first;
    File second;
    MainActivity activity;
    GridView grid;

    @Before
    public void twoRecordings() throws IOException {
        // Rows are inserted before start so the records tab finds them on creation.
        first = record("Lullaby");
        second = record("Story");
        activity = start();
        grid = activity.findViewById(R.id.recordgridView);
    }

    static File record(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".3gp");
        // Creating the empty file lets the delete test check that it is removed.
        new FileOutputStream(file).close();
        new RecordDatabaseHelper(RuntimeEnvironment.getApplication()).insertRecord(name, file.getPath());
        return file;
    }

    String title(int position) {
        // A fresh cell from the adapter reads the current data without depending on which grid
        // children are laid out.
        View cell = grid.getAdapter().getView(position, null, grid);
        return ((TextView) cell.findViewById(R.id.grid_record_title)).getText().toString();
    }

    Dialog action(int position, int row) {
        // The long press goes to the listener directly; row then picks an action: 0 share, 1 edit,
        // 2 delete.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, position);
        Dialog actions = ShadowDialog.getLatestDialog();
        ((ListView) actions.findViewById(R.id.optionsListView)).performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
        return actions;
    }

    static void click(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsEachRecordingByName() {
        assertEquals(2, grid.getCount());
        assertEquals("Lullaby", title(0));
        assertEquals("Story", title(1));
        // The empty-state text stays hidden while rows exist.
        assertEquals(View.GONE, activity.findViewById(R.id.noRecordtextView).getVisibility());
    }

    @Test
    public void tappingARecordingPlaysItsFile() {
        // Registering the second file's path gives it media info and starts tracking players
        // created from here on.
        SoundsAndPlayerTest.register(DataSource.toDataSource(second.getPath()));
        grid.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("RECORD", intent.getStringExtra("type"));
        assertEquals(1, intent.getIntExtra("position", -1));
        // The player is built from the captured intent, so it gets the playlist and position the
        // grid sent.
        Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // Only the tapped recording's file is playing.
        assertEquals(List.of(DataSource.toDataSource(second.getPath())), playing());
    }

    @Test
    public void longPressOffersShareEditDeleteAndSharesTheFile() {
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        Dialog actions = ShadowDialog.getLatestDialog();
        ListView rows = actions.findViewById(R.id.optionsListView);
        String[] words = {"Share", "Edit", "Delete"};
        for (int i = 0; i < words.length; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(words[i], ((TextView) row.findViewById(R.id.optionsitemname)).getText().toString());
            assertNotNull(row.findViewById(R.id.optionsimage).getBackground());
        }
        click(actions, R.id.cancelbutton);
        assertFalse(actions.isShowing());

        action(0, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is a file URI for the first recording, which sits at position 0.
        assertEquals(Uri.fromFile(first), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void renameSavesANonBlankNameAndRefusesABlankOne() {
        action(1, 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        TextView name = rename.findViewById(R.id.editTextRecordName);
        // The rename field opens with the current name.
        assertEquals("Story", name.getText().toString());
        // Two spaces count as blank, so a warning shows and the dialog stays.
        name.setText("  ");
        click(rename, R.id.updaterecordbutton);
        assertEquals(activity.getString(R.string.validwarning), ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        name.setText("Rain story");
        click(rename, R.id.updaterecordbutton);
        assertFalse(rename.isShowing());
        assertEquals("Rain story", title(1));
    }

    @Test
    public void deleteAsksFirstThenRemovesFileAndRow() {
        Dialog actions = action(0, 2);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.deleteconfirmmessage),
                ((TextView) confirm.findViewById(R.id.messagetext)).getText().toString());
        assertEquals("OK", ((Button) confirm.findViewById(R.id.confirmbutton)).getText().toString());
        // Cancelling the confirmation keeps the action dialog, the file and both rows.
        click(confirm, R.id.cancelbutton);
        assertTrue(actions.isShowing());
        assertTrue(first.exists());
        assertEquals(2, grid.getCount());

        ((ListView) actions.findViewById(R.id.optionsListView)).performItemClick(null, 2, 2);
        click(ShadowDialog.getLatestDialog(), R.id.confirmbutton);
        assertFalse(actions.isShowing());
        assertFalse(first.exists());
        assertEquals(1, grid.getCount());
        assertEquals("Story", title(0));

        // Deleting the last recording empties the grid and shows the empty-state text.
        action(0, 2);
        click(ShadowDialog.getLatestDialog(), R.id.confirmbutton);
        assertFalse(second.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noRecordtextView).getVisibility());
        assertEquals(0, grid.getCount());
    }
}
