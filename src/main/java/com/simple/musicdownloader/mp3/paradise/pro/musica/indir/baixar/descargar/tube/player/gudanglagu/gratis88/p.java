/*
 * Plays the shared queue with one lazily created MediaPlayer and reports every change by
 * broadcast. onStartCommand strips the package prefix and routes play, next, previous and toggle.
 * play resets the player and prepares the current track asynchronously, onPrepared starts it along
 * with the one-second ticker, and onCompletion either repeats or moves on. Queue.isLoading is true
 * from play until onPrepared or onError, and toggling is ignored in that time. A receiver
 * registered in onCreate removes deleted songs from the queue.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88;

import android.app.Service;
import android.content.*;
import android.media.MediaPlayer;
import android.os.*;

import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.d.Queue;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.i.Prefs;

import static com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.c.Constants.*;

/** The music service: plays the queue, and broadcasts the player's state. */
public class p extends Service implements Runnable, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private final Handler mHandler = new Handler();
    private final Queue mQueue = Queue.getInstance();
    private MediaPlayer mPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the queue changes here. The player keeps whatever it has already loaded.
                mQueue.removeTrack(intent.getLongExtra(KEY_SONG_ID, -1));
            }
        }, new IntentFilter(getPackageName() + ACTION_DELETE_SONG));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The action must carry the package prefix. For example, the package name followed by
        // ".action.NEXT" leaves ".action.NEXT".
        String action = intent.getAction().substring(getPackageName().length());
        if (action.equals(ACTION_PLAY)) {
            play();
        } else if (action.equals(ACTION_NEXT) || action.equals(ACTION_PREVIOUS)) {
            next(action.equals(ACTION_NEXT) ? 1 : -1);
        } else if (action.equals(ACTION_TOGGLE_PLAYBACK) && !mQueue.isLoading) {
            // Toggling assumes play has already created the player.
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
                run();
            }
            sendPlayer(TYPE_PLAYER_STATE, mPlayer.isPlaying());
        }
        // With START_NOT_STICKY, the service is not restarted with a null intent after its process
        // is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void run() {
        // Removing first keeps at most one tick pending, however many times run is called.
        mHandler.removeCallbacks(this);
        if (mPlayer.isPlaying()) {
            // Each tick carries the position in milliseconds, once a second. Ticks stop by
            // themselves once the player is paused or stopped.
            sendBroadcast(new Intent(getPackageName() + ACTION_COUNT).putExtra(KEY_VALUE,
                    mPlayer.getCurrentPosition()));
            mHandler.postDelayed(this, 1000);
        }
    }

    private void play() {
        if (mPlayer == null) {
            // The same player is published in Queue so that screens can seek and attach effects to
            // its audio session.
            mPlayer = mQueue.mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
        }
        mHandler.removeCallbacks(this);
        // reset returns the player to the idle state, where setDataSource is allowed, whatever
        // state it was in before.
        mPlayer.reset();
        mQueue.isLoading = true;
        sendPlayer(TYPE_PLAYER_LOADING, false);
        try {
            mPlayer.setDataSource(mQueue.getCurrentTrack().path);
            mPlayer.prepareAsync();
        } catch (Exception ex) {
            // A bad path takes the same route as a playback error: isLoading is cleared and the
            // error is broadcast.
            onError(mPlayer, 0, 0);
        }
    }

    private void next(int step) {
        // Without shuffle, reaching either end of the queue keeps the index and stops playback
        // instead of wrapping around.
        if (mQueue.moveCurrentIndex(step, Prefs.getShuffle(this)) != null) {
            play();
            return;
        }
        // isPlaying is only asked while the player is not preparing.
        if (!mQueue.isLoading && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        sendPlayer(TYPE_PLAYER_STOP, false);
    }

    private void sendPlayer(int type, boolean isPlay) {
        sendBroadcast(new Intent(getPackageName() + ACTION_PLAYER).putExtra(KEY_TYPE, type).putExtra(KEY_VALUE, isPlay));
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mQueue.isLoading = false;
        mQueue.getCurrentTrack().setDuration(mp.getDuration());
        mp.start();
        sendPlayer(TYPE_PLAYER_STATE, true);
        run();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (Prefs.getRepeat(this)) {
            // With repeat on, the index is unchanged, so the same track is prepared again.
            play();
        } else {
            next(1);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mQueue.isLoading = false;
        sendPlayer(TYPE_PLAYER_ERROR, false);
        // Returning true marks the error as handled, so MediaPlayer doesn't also call
        // onCompletion, which would move to the next track.
        return true;
    }
}
