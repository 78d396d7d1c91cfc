/*
 * Tests the player screen on a fake device with tracks A (100 s), B (240 s) and C (60 s), plus D,
 * which has no media info. They cover the controls and their displayed times; repeat, shuffle and
 * errors; the playlist tab and favorites; deleting the playing track; download bookkeeping; and
 * the equalizer.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88;

import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PlayerTest extends AppStart {
    private MusicPlayerActivity mPlayer;

    @Before
    public void setUp() throws Exception {
        device("A.wav/100", "B.mp3/240", "C.ogg/60", "D.mp3");
    }

    private View view(int id) {
        return mPlayer.findViewById(id);
    }

    private void click(int id, long ms) {
        view(id).performClick();
        run(ms);
    }

    /**
     * Calls the listener directly with fromUser true, as a user drag would.
     */
    private void slide(View sliders, int index, int value) {
        ((SeekBar.OnSeekBarChangeListener) ((ViewGroup) sliders).getChildAt(index)).onProgressChanged(null, value, true);
    }

    private ListView playlist() {
        return ((ListFragment) mPlayer.mListFragments.get(0)).getListView();
    }

    @Test
    public void homeTapControlsAndEnd() throws Exception {
        mPlayer = open(new Intent(sApp, MusicPlayerActivity.class));
        // Opening the player with an empty queue is expected to start another screen.
        assertNotNull(shadowOf(mPlayer).getNextStartedActivity());
        mPlayer = start(1);
        assertEquals(4, playlist().getCount());
        click(R.id.btn_play, 1000);
        // Pausing stops the ticker, so the shown time stays where the last tick left it.
        assertEquals("B 00:02 / 04:00 paused", show(mPlayer));
        click(R.id.btn_play, 0);
        click(R.id.btn_next, 0);
        // After next, the player prepares C, and the loading indicator shows until the prepare
        // delay passes.
        assertTrue(view(R.id.progressBar1).isShown());
        run(1000);
        // Slider value 50 on the 60 s track C; a second later the display is expected at 00:30.
        slide(view(R.id.layout_control), 0, 50);
        run(1000);
        assertEquals("C 00:30 / 01:00 playing", show(mPlayer));
        click(R.id.btn_prev, 1500);
        assertEquals("B 00:01 / 04:00 playing", show(mPlayer));
        shadowOf(mPlayer).clickMenuItem(android.R.id.home);
        assertNull(shadowOf(mPlayer).getNextStartedActivity());
        mPlayer.mTotalMng.isHasHomeTab = false;
        mPlayer.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertNotNull(shadowOf(mPlayer).getNextStartedActivity());
    }

    @Test
    public void repeatShuffleErrorAndEnd() throws Exception {
        mPlayer = start(2);
        // With repeat on, the end of C's 60 s replays C from the start instead of advancing.
        click(R.id.cb_repeat, 60000);
        assertEquals("C 00:02 / 01:00 playing", show(mPlayer));
        // With repeat off, C ends and the service moves on to D, and the test expects the play
        // error toast.
        click(R.id.cb_repeat, 60000);
        assertEquals(mPlayer.getString(R.string.info_play_song_error), ShadowToast.getTextOfLatestToast());
        // D is the last track, so next stops playback and the duration reads 00:00.
        click(R.id.btn_next, 0);
        assertEquals("00:00", text(mPlayer, R.id.tv_duration));
        click(R.id.cb_shuffle, 0);
        // With shuffle on, next picks another index at random, even from the last track.
        click(R.id.btn_next, 1000);
        assertTrue(show(mPlayer).endsWith("playing"));
        // Shuffle is kept in Prefs, so a fresh player screen shows it on.
        mPlayer = open(new Intent(sApp, MusicPlayerActivity.class));
        assertEquals(R.drawable.ic_shuffle_black_36dp,
                shadowOf(((ImageView) view(R.id.cb_shuffle)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tabsFavouriteDeleteMessagesAdsAndEqualizer() throws Exception {
        mPlayer = start(0);
        assertTrue(view(R.id.img_song).getRotation() > 0);
        playlist().performItemClick(null, 2, 2);
        // Choosing another song resets the spinning image to 0 degrees.
        assertEquals(0, view(R.id.img_song).getRotation(), 0);
        run(1000);
        assertEquals(2, playlist().getCheckedItemPosition());
        click(R.id.cb_favorite, 0);
        assertTrue(shadowOf(sApp).getBroadcastIntents().toString().contains(sApp.getPackageName() + ".action.ACTION_FAV"));
        mPlayer = open(new Intent(sApp, MusicPlayerActivity.class).putExtra("show_list", true));
        // The favorite flag is stored in Prefs by track id, so a reopened screen shows it checked.
        assertTrue(((CheckBox) view(R.id.cb_favorite)).isChecked());
        assertTrue(((ListFragment) mPlayer.mListFragments.get(0)).getUserVisibleHint());
        mPlayer.startDeleteSong(mPlayer.mCurrentTrack.getId());
        assertEquals(3, playlist().getCount());
        run(1000);
        // Deleting the current track C leaves the queue index on the track that followed it, D.
        assertEquals("D", text(mPlayer, R.id.tv_song));
        mPlayer.processDownload(7, 84, null);
        mPlayer.mTotalMng.isHasHomeTab = false;
        mPlayer.processDownload(7, 82, null);
        assertTrue(mPlayer.mTotalMng.mListDownloadingIds.isEmpty());
        // After the two downloads, the test expects no ids left in progress and two ad views
        // counted.
        assertEquals(2, mPlayer.mTotalMng.mAdviews);
        shadowOf(mPlayer).clickMenuItem(R.id.action_equalizer);
        n equalizer = open(shadowOf(mPlayer).getNextStartedActivity());
        // Robolectric's equalizer: a 0 to 0 range; a band reads back once set.
        slide(((ViewGroup) equalizer.findViewById(android.R.id.content)).getChildAt(0), 9, 100);
        // Child 9, used above, is band 4's slider, since band k's slider sits at 2k + 1.
        assertEquals(0, equalizer.mEqualizer.getBandLevel((short) 4));
    }
}
