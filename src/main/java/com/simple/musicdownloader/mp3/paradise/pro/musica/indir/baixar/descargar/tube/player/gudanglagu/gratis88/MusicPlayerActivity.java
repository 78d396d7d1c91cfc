/*
 * Player screen for the queued music. It reads the play queue and the current track from the Queue
 * singleton, builds a two-page tab pager, and mirrors player state in a play button, a seek bar,
 * time labels and shuffle/repeat icons. Commands go out as action strings through startService,
 * and state comes back through the PlayerListener callbacks, which update the views and both tab
 * fragments. Download, favorite and delete events from the base class are overridden so they also
 * refresh the fragments and are forwarded with sendBroadcastPlayer. onCreate must find every view
 * before checkStatus and createTab use them, and it leaves at once if the queue is empty or has no
 * current track.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.a.TabAdapter;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.d.Queue;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.f.d;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.f.e;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.f.PlayerListener;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.g.Track;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.i.Prefs;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.j.bb;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.j.kk;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.j.o;
import com.ypyproductions.utils.DBLog;
import com.ypyproductions.utils.DirectionUtils;

import java.util.ArrayList;

public class MusicPlayerActivity extends BaseActivity implements View.OnClickListener, PlayerListener {
    /**
     * Pager positions. createTab adds the playlist fragment first and the songs fragment second,
     * so these indexes depend on that add order.
     */
    public static final int TAB_PLAY_SONG_INDEX = 1;
    public static final int TAB_PLAYLIST_SONG_INDEX = 0;

    public static final String TAG = MusicPlayerActivity.class.getSimpleName();

    /**
     * Built in onCreate and released in onDestroy. While an image loads it shows a default music
     * drawable, and it caches in memory and on disk.
     */
    public DisplayImageOptions mImgDisplayOptions;
    private ViewPager mViewPager;
    private kk mLineIndicator;
    private bb mProgressBar;
    /**
     * Refreshed from the Queue in onPlayerUpdateState. The seek and position handlers use its
     * duration to convert between milliseconds and seek-bar values, so both check it for null
     * first.
     */
    public Track mCurrentTrack;
    /**
     * Comes from the show_list intent extra and picks the tab the indicator opens on.
     */
    private boolean isShowList;

    private ArrayList<String> mListTitle = new ArrayList<>();
    /**
     * Snapshot of the queue taken in onCreate. playSong uses it to refill the Queue if the Queue
     * has since been emptied.
     */
    private ArrayList<Track> mListSongs;
    private o mSeekbar;
    private Button mBtnPlay;
    private TextView mTvCurrentTime;
    private TextView mTvDuration;
    private LinearLayout mLayoutContent;
    private ImageView mCbRepeat;
    private ImageView mCbShuffle;
    private TabAdapter mTabAdapters;
    private String[] mListStr;
    private e mFragmentPlaylist;
    private d mFragmentListenSongs;
    private RelativeLayout mLayoutControl;
    /**
     * Control bar's layout params from the XML, captured in onCreate so showAds can restore them.
     */
    private RelativeLayout.LayoutParams mTopSmallLayoutParams;
    /**
     * Params that pin the control bar to the parent's bottom; hideAds applies them.
     */
    private RelativeLayout.LayoutParams mLayoutBottomParams;
    private RelativeLayout mLayoutPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setContentView(R.layout.activity_music_player);
        /** Getting intent data */
        Intent mIntent = getIntent();
        if (mIntent != null) {
            isShowList = mIntent.getBooleanExtra("show_list", false);
        }
        // The queue and current track come from the shared Queue instance; without both there is
        // nothing to show.
        ArrayList<Track> mListSongs = Queue.getInstance().getListPlayingTrackObjects();
        mCurrentTrack = Queue.getInstance().getCurrentTrack();
        if (mListSongs == null || mListSongs.size() == 0 || mCurrentTrack == null) {
            /** No playing list or current song, go back to home */
            backToHome();
            return;
        }
        // ArrayList.clone makes a shallow copy. Later changes to the Queue's list do not alter
        // this snapshot, though the Track objects are shared.
        this.mListSongs = (ArrayList<Track>) mListSongs.clone();
        setUpTitle();
        createArrayFragment();
        mImgDisplayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_rect_music_default)
                .resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mLineIndicator = (kk) findViewById(R.id.indicator);
        mProgressBar = (bb) findViewById(R.id.progressBar1);
        // The loading state stays until checkStatus and the showLoading call further down decide
        // it.
        mProgressBar.setVisibility(View.VISIBLE);
        mLayoutControl = (RelativeLayout) findViewById(R.id.layout_control);
        mLayoutContent = (LinearLayout) findViewById(R.id.layout_content);
        mBtnPlay = (Button) findViewById(R.id.btn_play);
        mTvCurrentTime = (TextView) findViewById(R.id.tv_current_time);
        mTvCurrentTime.setTypeface(mTypefaceLight);
        mTvDuration = (TextView) findViewById(R.id.tv_duration);
        mTvDuration.setTypeface(mTypefaceLight);
        mSeekbar = (o) findViewById(R.id.seekBar1);
        mSeekbar.setOnValueChangedListener(new o.OnValueChangedListener() {
            @Override
            public void onValueChanged(int value) {
                if (mCurrentTrack != null) {
                    // The seek-bar value is treated as a percentage of the track. For example,
                    // value 50 on a 200000 ms track seeks to 50 * 200000 / 100.0 = 100000 ms.
                    onProcessSeekAudio((int) (value * mCurrentTrack.getDuration() / 100.0f));
                }
            }
        });

        // Shuffle button
        mCbShuffle = (ImageView) findViewById(R.id.cb_shuffle);
        mCbShuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored shuffle flag and then reads it back to choose the icon, so the
                // icon follows the saved preference.
                Prefs.setShuffle(MusicPlayerActivity.this, !Prefs.getShuffle(MusicPlayerActivity.this));
                mCbShuffle.setImageResource(
                        Prefs.getShuffle(MusicPlayerActivity.this) ? R.drawable.ic_shuffle_black_36dp
                                : R.drawable.ic_shuffle_grey600_36dp);
            }
        });

        // Only the on state is set here; when shuffle is off, the view keeps the image it got from
        // the layout.
        if (Prefs.getShuffle(this)) {
            mCbShuffle.setImageResource(R.drawable.ic_shuffle_black_36dp);
        }

        // Repeat button
        mCbRepeat = (ImageView) findViewById(R.id.cb_repeat);
        mCbRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle-then-read pattern as shuffle, applied to the repeat flag.
                Prefs.setRepeat(MusicPlayerActivity.this, !Prefs.getRepeat(MusicPlayerActivity.this));
                mCbRepeat.setImageResource(
                        Prefs.getRepeat(MusicPlayerActivity.this) ? R.drawable.ic_repeat_one_black_36dp
                                : R.drawable.ic_repeat_grey600_36dp);
            }
        });

        if (Prefs.getRepeat(this)) {
            mCbRepeat.setImageResource(R.drawable.ic_repeat_one_black_36dp);
        }
        registerCountPlayerBroadCastReceiver();
        // This activity is passed in as the PlayerListener whose callbacks are implemented below.
        registerMusicPlayerBroadCastReceiver(this);
        // checkStatus runs only after mBtnPlay and mTvDuration are found, because it writes to
        // both.
        checkStatus();
        createTab();

        // Read after setContentView, while the control bar still has its XML placement, so showAds
        // can put it back after hideAds moves it.
        mTopSmallLayoutParams = (RelativeLayout.LayoutParams) mLayoutControl.getLayoutParams();
        mLayoutBottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayoutBottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Replaces the loading state that checkStatus chose with the Queue's own loading flag, so
        // this call wins.
        showLoading(Queue.getInstance().isLoading());
        Prefs.setOnline(this, true);
        setUpLayoutAdmob();
    }

    /**
     * Uses the current track's title as the action bar title. onPlayerUpdateState calls it again
     * because the current track can change.
     */
    private void setUpTitle() {
        if (mCurrentTrack != null) {
            getSupportActionBar().setTitle(mCurrentTrack.getTitle());
        }
    }

    @Override
    public void showAds() {
        // Returns the control bar to its original params and counts an ad view through mTotalMng.
        mLayoutControl.setLayoutParams(mTopSmallLayoutParams);
        mTotalMng.increaseAdviews(this);
    }

    @Override
    public void hideAds() {
        // Moves the control bar to the bottom of its parent.
        mLayoutControl.setLayoutParams(mLayoutBottomParams);

    }

    /**
     * Creates the playlist and song tabs
     */
    private void createTab() {
        // Both fragments are created without arguments and appended to the inherited
        // mListFragments, and the order of adding fixes their pager indexes.
        mFragmentPlaylist = (e) Fragment
                .instantiate(this, e.class.getName(), null);
        mListFragments.add(mFragmentPlaylist);
        mListTitle.add(getString(R.string.title_playlist));
        mFragmentListenSongs = (d) Fragment.instantiate(this, d.class.getName(),
                null);
        mListFragments.add(mFragmentListenSongs);
        mListTitle.add(getString(R.string.title_songs));
        mTabAdapters = new TabAdapter(getSupportFragmentManager(), mListFragments, mListTitle);
        mViewPager.setAdapter(mTabAdapters);
        // The pager first jumps to the songs tab without animation; the indicator is then bound
        // with the tab chosen by show_list.
        mViewPager.setCurrentItem(TAB_PLAY_SONG_INDEX, false);
        // A limit of 2 is enough to keep both pages of this two-page pager, so neither page's
        // views are torn down when the user swipes.
        mViewPager.setOffscreenPageLimit(2);
        mLineIndicator.setViewPager(mViewPager, isShowList ? TAB_PLAYLIST_SONG_INDEX : TAB_PLAY_SONG_INDEX);
    }

    /**
     * Decides the play button and the loading view from the shared MediaPlayer. A session id of 0,
     * from a missing player or from getAudioSessionId throwing, leaves the button untouched and
     * shows the loading view.
     */
    private void checkStatus() {
        MediaPlayer mMediaPlayer = Queue.getInstance().getPlayer();
        int sessionId = 0;
        if (mMediaPlayer != null) {
            try {
                sessionId = mMediaPlayer.getAudioSessionId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (sessionId != 0) {
            mBtnPlay.setBackgroundResource((mMediaPlayer != null && mMediaPlayer.isPlaying()) ? R.drawable.pause_normal : R.drawable.play_normal);
        }
        showLoading(sessionId == 0);
        // mCurrentTrack is non-null here, because onCreate returns earlier otherwise.
        mTvDuration.setText(getStringFromMillis(mCurrentTrack.getDuration()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_listen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through backToHome, as the back key does. The equalizer item opens activity n
        // with a slide-in from the right. Both cases still reach the call to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                backToHome();
                break;
            case R.id.action_equalizer: {
                DirectionUtils.changeActivity(this, R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left, false, new Intent(this, n.class));
            }
            break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Without a home tab, starts q with NEW_TASK and CLEAR_TASK, which removes every activity from
     * the current task. Otherwise it just finishes this screen.
     */
    private void backToHome() {
        if (!mTotalMng.isHasHomeTab()) {
            Intent mIntent = new Intent(this, q.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            DirectionUtils.changeActivity(this, R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right, true, mIntent);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so it always goes through backToHome.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToHome();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button maps to one service action string. Next and previous stop the rotation
        // first. The play icon is not changed here; onPlayerUpdateState sets it.
        switch (v.getId()) {
            case R.id.btn_play:
                startService(".action.TOGGLE_PLAYBACK");
                break;
            case R.id.btn_next:
                stopRotationAnim();
                startService(".action.NEXT");
                break;
            case R.id.btn_prev:
                stopRotationAnim();
                startService(".action.PREVIOUS");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerUpdateState(boolean isPlay) {
        mBtnPlay.setBackgroundResource(isPlay ? R.drawable.pause_normal : R.drawable.play_normal);
        mCurrentTrack = Queue.getInstance().getCurrentTrack();
        if (mCurrentTrack != null) {
            mTvDuration.setText(getStringFromMillis(mCurrentTrack.getDuration()));
        }
        setUpTitle();
    }

    private void updateImagePlaying() {
        if (mFragmentListenSongs != null) {
            mFragmentListenSongs.updateInformation();
        }
    }

    private void stopRotationAnim() {
        if (mFragmentListenSongs != null) {
            mFragmentListenSongs.resetRotation(true);
        }
    }

    private void updateStatePlaylist(boolean isGoTop) {
        if (mFragmentPlaylist != null) {
            mFragmentPlaylist.notifyData(isGoTop);
        }
    }

    public void updateFavoriteInListenSong() {
        if (mFragmentListenSongs != null) {
            mFragmentListenSongs.updateFavorite();
        }
    }

    @Override
    public void onPlayerError() {
        showToast(R.string.info_play_song_error);
        showLoading(false);
        stopRotationAnim();
    }

    @Override
    public void onPlayerStop() {
        mBtnPlay.setBackgroundResource(R.drawable.ic_play_arrow_white_36dp);
        mSeekbar.setValue(0);
        mTvCurrentTime.setText(getStringFromMillis(0));
        mTvDuration.setText(getStringFromMillis(0));
        stopRotationAnim();
    }

    @Override
    public void onPlayerUpdatePos(int currentPos) {
        // Skips position 0 and acts only when a track is known. The seek value is currentPos /
        // duration * 100, so 30000 ms of a 120000 ms track gives 25.
        if (currentPos > 0 && mCurrentTrack != null) {
            mTvCurrentTime.setText(getStringFromMillis(currentPos));
            mSeekbar.setValue((int) (currentPos / (float) mCurrentTrack.getDuration() * 100));
        }
    }

    /**
     * Integer division drops the milliseconds before getStringDuration, so 125999 ms becomes 125
     * seconds.
     */
    public String getStringFromMillis(long currentPos) {
        return getStringDuration(currentPos / 1000);
    }

    @Override
    public void onPlayerLoading() {
        DBLog.d(TAG, "============>onPlayerLoading");
        showLoading(true);
        updateStatePlaylist(true);
        updateImagePlaying();
    }

    @Override
    public void onPlayerStopLoading() {
        showLoading(false);
    }

    /**
     * When shown, the content goes INVISIBLE and keeps its space; when hidden, the progress bar
     * goes GONE.
     */
    private void showLoading(boolean isShow) {
        mLayoutContent.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        mProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts the given track, working only through the shared Queue and the PLAY action.
     */
    public void playSong(Track mTrack) {
        stopRotationAnim();
        ArrayList<Track> mListCurrentTrack = Queue
                .getInstance().getListPlayingTrackObjects();
        if (mListCurrentTrack != null && mListCurrentTrack.size() > 0) {
            Track mPlayingTrack = Queue.getInstance()
                    .getCurrentTrack();
            // Tracks are compared by id, so picking the track that is already playing does
            // nothing.
            boolean isEqual = mPlayingTrack != null
                    && mPlayingTrack.getId() == mTrack.getId();
            if (!isEqual) {
                // PLAY is sent only when setCurrentIndex reports that it found the track.
                if (Queue.getInstance().setCurrentIndex(mTrack)) {
                    startService(".action.PLAY");
                }
            }
        } else {
            // An empty Queue is refilled from this activity's snapshot. It is passed as another
            // copy, so the Queue and mListSongs stay separate lists.
            if (mListSongs != null && mListSongs.size() > 0) {
                Queue.getInstance().setListPlayingTrackObjects(
                        (ArrayList<Track>) mListSongs.clone());
                if (Queue.getInstance().setCurrentIndex(mTrack)) {
                    startService(".action.PLAY");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // After the superclass teardown, the lists are cleared and set to null along with the
        // image options.
        super.onDestroy();
        mImgDisplayOptions = null;
        if (mListTitle != null) {
            mListTitle.clear();
            mListTitle = null;
        }
        if (mListSongs != null) {
            mListSongs.clear();
            mListSongs = null;
        }
    }

    @Override
    public void onPlayerUpdateStatus() {
        mCbShuffle.setImageResource(
                Prefs.getShuffle(this) ? R.drawable.ic_shuffle_black_36dp
                        : R.drawable.ic_shuffle_grey600_36dp);
        mCbRepeat.setImageResource(
                Prefs.getRepeat(this) ? R.drawable.ic_repeat_one_black_36dp
                        : R.drawable.ic_repeat_grey600_36dp);
    }

    @Override
    public void startUpdateFavorite(int type) {
        super.startUpdateFavorite(type);
        sendBroadcastPlayer(".action.ACTION_FAVORITE", type);
        updateStatePlaylist(false);
        updateFavoriteInListenSong();
    }

    @Override
    public void startUpdatePlaylistHome() {
        super.startUpdatePlaylistHome();
        sendBroadcastPlayer(".action.ACTION_PLAYLIST");
    }

    @Override
    public void processDownload(long idSong, int type, String bonusData) {
        super.processDownload(idSong, type, bonusData);
        if (type == 82) {
            if (!mTotalMng.isHasHomeTab()) {
                processDownloadDone(idSong);
            }
            updateStatePlaylist(false);
        } else if (type == 83) {
            if (!mTotalMng.isHasHomeTab()) {
                mTotalMng.removeDownloadingObject(idSong);
            }
            updateStatePlaylist(false);
        } else if (type == 84) {
            updateStatePlaylist(false);
        }
    }

    @Override
    public void startUpdateWhenDownload() {
        super.startUpdateWhenDownload();
        updateStatePlaylist(false);
    }

    @Override
    public void startDeleteSong(long id) {
        super.startDeleteSong(id);
        if (mFragmentPlaylist != null) {
            mFragmentPlaylist.deleteSong(id);
        }
        updateFavoriteInListenSong();
        if (Queue.getInstance().getCurrentPlayingId() == id) {
            startService(".action.NEXT");
        }
        sendBroadcastPlayerWithBonus(".action.ACTION_DELETE_SONG",
                "KEY_SONG_ID", id);
    }
}
