/*
 * Drives MainActivity's slide menu under Robolectric: recording with the microphone refused or
 * granted, naming records, the rate dialog, and how interstitials stop after a purchase. The
 * helpers that click or answer idle the main looper afterwards so posted work settles before
 * assertions, and the ad test builds players through SoundsAndPlayerTest.openPlayer and shifts the
 * stored ad time with elapse.
 */
package com.st.sweetdreams;

import static com.st.sweetdreams.SoundsAndPlayerTest.openPlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.st.adapters.MenuItem;
import com.st.ads.InterstitialAd;
import com.st.database.RecordDatabaseHelper;
import com.st.settings.AdFrequencyController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void startWithoutPermission() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Denied after setup, so the first record pick takes the request path instead of starting
        // at once.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Opens the menu, then clicks every row whose label matches; an unknown label clicks nothing.
     */
    void choose(String label) {
        activity.findViewById(R.id.menuButton).performClick();
        ListView menu = activity.findViewById(R.id.menuList);
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).label.equals(label)) {
                // A null view is enough because the activity's listener reads the item through the
                // parent.
                menu.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void answerPermission(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Fails unless the last request was for the microphone.
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Handing back the captured request code lets the activity's RECORD_REQUEST check match.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void name(Dialog dialog, String name) {
        ((TextView) dialog.findViewById(R.id.editTextRecordName)).setText(name);
        dialog.findViewById(R.id.confirmbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuButtonTogglesTheMenuWithItsIconsAndWords() {
        ListView menu = activity.findViewById(R.id.menuList);
        // The menu starts hidden.
        assertEquals(View.GONE, menu.getVisibility());
        activity.findViewById(R.id.menuButton).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        View row = menu.getAdapter().getView(0, null, menu);
        assertEquals("Record", ((TextView) row.findViewById(R.id.slidemenuitemname)).getText().toString());
        assertTrue(row.findViewById(R.id.slidemenuimage).getBackground() != null);
        activity.findViewById(R.id.menuButton).performClick();
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void refusedPermissionRecordsNothing() {
        choose("record");
        // Without the permission, no name dialog appears before the answer, nor after a denial.
        assertNull(ShadowDialog.getLatestDialog());
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(new RecordDatabaseHelper(activity).getAllRecords().isEmpty());
    }

    @Test
    public void twoNamedRecordingsShowInTheRecordsTabAndABlankNameIsRefused() {
        choose("record");
        answerPermission(PackageManager.PERMISSION_GRANTED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // A single space trims to empty, so a warning toast shows and the dialog stays.
        name(dialog, " ");
        assertEquals(activity.getString(R.string.validwarning), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name(dialog, "First");
        assertFalse(dialog.isShowing());

        // Granting ahead of time sends the second pick straight to startRecording with no request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        choose("record");
        name(ShadowDialog.getLatestDialog(), "Second");

        GridView grid = activity.findViewById(R.id.recordgridView);
        Set<String> files = new HashSet<>();
        String[] names = {"First", "Second"};
        // Rows follow insertion order, and two distinct file paths in the set show that each
        // recording got its own file.
        assertEquals(names.length, grid.getCount());
        for (int i = 0; i < names.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.grid_record_title)).getText().toString());
            files.add(((HashMap<?, ?>) grid.getItemAtPosition(i)).get(RecordDatabaseHelper.getFilenameColumn()).toString());
        }
        assertEquals(names.length, files.size());
    }

    @Test
    public void rateOpensTheStorePageAndLaterAndCancelOnlyClose() {
        // Confirm comes last so the only activity started is the store page; the later null check
        // shows that later and cancel launched nothing.
        for (int button : new int[]{R.id.laterbutton, R.id.cancelbutton, R.id.confirmbutton}) {
            choose("rate");
            Dialog rate = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.ratemessage),
                    ((TextView) rate.findViewById(R.id.messagetext)).getText().toString());
            assertFalse(((TextView) rate.findViewById(button)).getText().toString().isEmpty());
            rate.findViewById(button).performClick();
            assertFalse(rate.isShowing());
        }
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.st.sweetdreams", store.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    static int adsShown() {
        int ads = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Counts only InterstitialAd instances among all dialogs shown so far.
            ads += dialog instanceof InterstitialAd ? 1 : 0;
        }
        return ads;
    }

    /** Moves the time of the last ad back, as if that many seconds had passed. */
    void elapse(long seconds) {
        SharedPreferences prefs = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // A missing key reads as 0; elapse(300) moves the stored time 300,000 ms earlier.
        prefs.edit().putLong("whenAdSHownUpdate", prefs.getLong("whenAdSHownUpdate", 0) - seconds * 1000).commit();
    }

    void comeBackToTheFront() {
        // Stopping and then restarting is what makes MainActivity.onRestart run its ad check.
        controller.pause().stop().restart().start().resume();
    }

    @Test
    public void adsShowWhenTheControllerSaysSoUntilTheProVersionIsBought() {
        // The expected count goes 0, 1, 1, then 2 when returning to the front after 300 s.
        openPlayer(0);
        assertEquals(0, adsShown());
        elapse(60);
        openPlayer(0);
        assertEquals(1, adsShown());
        openPlayer(0);
        assertEquals(1, adsShown());
        elapse(300);
        comeBackToTheFront();
        assertEquals(2, adsShown());

        // A failed purchase shows the not-purchased toast and ads keep appearing, so the count
        // reaches 3.
        choose("pro");
        assertEquals(activity.getString(R.string.notpurchased), ShadowToast.getTextOfLatestToast());
        elapse(300);
        openPlayer(0);
        assertEquals(3, adsShown());

        // After payForTest, picking pro sets the pro flag that isPurchased reads, and no later ad
        // shows even after 600 s.
        activity.billing.payForTest();
        choose("pro");
        assertTrue(new AdFrequencyController(activity, activity).isPurchased());
        elapse(600);
        openPlayer(0);
        comeBackToTheFront();
        assertEquals(3, adsShown());
    }
}
