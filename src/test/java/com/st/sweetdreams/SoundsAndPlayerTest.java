/*
 * Tests the sounds tab and PlayerActivity, and holds static helpers that MainMenuTest and
 * RecordsTabTest reuse. register arms the shadow media player and collects each MediaPlayer
 * created afterwards into a shared list, playing reports the sources of those in the started
 * state, and openPlayer taps a sound on a fresh MainActivity and builds the player from the
 * resulting intent.
 */
package com.st.sweetdreams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.st.adapters.SquareRadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundsAndPlayerTest {

    /**
     * Grid order: the assertions expect index 1 to play waves and index 2 to play forest.
     */
    static final int[] SOUNDS = {R.raw.rain, R.raw.waves, R.raw.forest};
    /**
     * Shared by all tests and cleared on each register, so it holds only players created after the
     * latest registration.
     */
    static final List<MediaPlayer> players = new ArrayList<>();

    /** Gives the source a two-hour duration and tracks every player created from now on. */
    static void register(DataSource source) {
        // Two hours outlasts the longest sleep timer tested, so playback ends by the timer, not by
        // the media running out.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(7_200_000, 0));
        players.clear();
        // Each call replaces the create listener, so a single listener feeds the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    static DataSource source(int rawId) {
        // Builds the android.resource URI for a raw id in this package, the form the playing
        // sources are compared against.
        return DataSource.toDataSource("android.resource://com.st.sweetdreams/" + rawId);
    }

    static List<DataSource> playing() {
        List<DataSource> sources = new ArrayList<>();
        for (MediaPlayer player : players) {
            // Players that were stopped or released drop out, so the list shows what is audible
            // now.
            if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
                sources.add(shadowOf(player).getDataSource());
            }
        }
        return sources;
    }

    static void idle(long minutes) {
        // Advancing the looper clock runs delayed posts that fall due, such as the sleep timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static ActivityController<PlayerActivity> openPlayer(int position) {
        // Each register clears the list, but that happens before any player exists, so no player
        // is lost.
        for (int sound : SOUNDS) {
            register(source(sound));
        }
        MainActivity activity = start();
        GridView grid = activity.findViewById(R.id.voicegridView);
        // Each call builds a new MainActivity and a new PlayerActivity, so the player's ad check
        // in onCreate runs on every call.
        grid.performItemClick(grid.getChildAt(position), position, position);
        Intent tap = shadowOf(activity).getNextStartedActivity();
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, tap).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void startShowsTheSoundsAndRecordsTabs() {
        MainActivity activity = start();
        assertEquals(2, activity.tabsAdapter.getCount());
        assertEquals("Sounds", activity.tabsAdapter.getPageTitle(0).toString());
        assertEquals("Records", activity.tabsAdapter.getPageTitle(1).toString());
        assertNotNull(activity.findViewById(R.id.voicegridView));
        assertNotNull(activity.findViewById(R.id.recordgridView));
    }

    @Test
    public void soundsTabListsEachSoundOnceWithItsImageAndOpensThePlayer() throws Exception {
        MainActivity activity = start();
        VoicesFragment voices = (VoicesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        voices.loadVoices();
        GridView grid = activity.findViewById(R.id.voicegridView);
        assertEquals(SOUNDS.length, grid.getCount());
        for (int i = 0; i < grid.getCount(); i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            // Images may arrive later, so this polls up to 100 times, sleeping 20 ms and advancing
            // the looper 250 ms each round.
            for (int tries = 0; cell.getDrawable() == null && tries < 100; tries++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            assertNotNull("image of sound " + i, cell.getDrawable());
        }
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("VOICE", intent.getStringExtra("type"));
        assertEquals(2, intent.getIntExtra("position", -1));
        // The playlist carries all three sounds, not just the tapped one.
        assertEquals(SOUNDS.length, ((ArrayList<?>) intent.getSerializableExtra("playlist")).size());
    }

    @Test
    public void playerOpensAtTheTappedSoundPlaysItAndFollowsSwipes() {
        ActivityController<PlayerActivity> controller = openPlayer(1);
        PlayerActivity player = controller.get();
        assertEquals(1, player.pager.getCurrentItem());
        ImageView image = player.findViewById(R.id.sliderimage);
        assertNotNull(image.getDrawable());
        assertEquals(List.of(source(R.raw.waves)), playing());

        // Selecting page 2 fires onPageSelected, and only forest is left playing.
        player.pager.setCurrentItem(2);
        assertEquals(List.of(source(R.raw.forest)), playing());

        controller.pause().stop().destroy();
        // Destroying calls stopAll, after which every tracked player is in the END state.
        assertTrue(playing().isEmpty());
        for (MediaPlayer released : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(released).getState());
        }
    }

    @Test
    public void sleepTimerStopsPlaybackAfterTheLastChosenDuration() {
        PlayerActivity player = openPlayer(0).get();
        player.findViewById(R.id.timer15).performClick();
        // The 60-minute choice replaces the 15-minute one: still playing at 20 minutes, stopped by
        // 60.
        player.findViewById(R.id.timer60).performClick();
        idle(20);
        assertFalse(playing().isEmpty());
        idle(40);
        assertTrue(playing().isEmpty());
    }

    @Test
    public void squareRadioButtonBuiltWithAStyleMeasuresSquare() {
        SquareRadioButton button = new SquareRadioButton(RuntimeEnvironment.getApplication(), null, 0);
        button.setText("30m");
        button.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        // With exact specs of 120 by 40, the button still measures square.
        assertEquals(button.getMeasuredWidth(), button.getMeasuredHeight());
    }
}
