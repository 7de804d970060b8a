/*
 * Launches MainActivity under Robolectric and prints what its screen holds: each tab title, each
 * item of the sounds grid, then the records section. It asserts nothing, so it passes whenever
 * startup and these reads raise no exception.
 */
package com.st.sweetdreams;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches MainActivity in Robolectric, the app's host here, and
 * prints what its screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() takes the activity through create, start, resume and visible, so its layout and
        // adapters exist before anything is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks queued on the main looper during setup, so the printed state includes
        // their effects.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the activity's field directly, so tabsAdapter must stay visible to this package.
        TabsAdapter tabs = activity.tabsAdapter;
        for (int i = 0; i < tabs.getCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getPageTitle(i));
        }
        GridView voices = activity.findViewById(R.id.voicegridView);
        System.out.println("Sounds:");
        for (int i = 0; i < voices.getCount(); i++) {
            System.out.println("  " + voices.getAdapter().getItem(i));
        }
        GridView records = activity.findViewById(R.id.recordgridView);
        TextView empty = activity.findViewById(R.id.noRecordtextView);
        System.out.println("Records:");
        // The empty-records message is printed only while it is shown, and the loop below still
        // runs either way.
        if (empty.getVisibility() == View.VISIBLE) {
            System.out.println("  " + empty.getText());
        }
        for (int i = 0; i < records.getCount(); i++) {
            // Passing null as the recycled view makes the adapter build a fresh cell for each row,
            // and that cell must hold a TextView with id grid_record_title.
            View cell = records.getAdapter().getView(i, null, (ViewGroup) records);
            System.out.println("  " + ((TextView) cell.findViewById(R.id.grid_record_title)).getText());
        }
    }
}
