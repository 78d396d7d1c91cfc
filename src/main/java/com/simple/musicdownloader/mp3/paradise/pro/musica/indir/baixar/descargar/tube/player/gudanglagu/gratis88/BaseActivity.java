/*
 * Relays the music service's broadcasts to one PlayerListener and offers helpers for starting the
 * service, sending broadcasts, seeking the shared player and formatting times. Every action string
 * is a suffix from Constants with getPackageName() put in front, so the receiver filters,
 * startService and the send helpers match the service, which strips that prefix again. Call
 * registerMusicPlayerBroadCastReceiver first: it stores the listener that onReceive calls without
 * a null check, and onDestroy unregisters only once a listener is stored. The empty hooks do
 * nothing here, and subclasses may override them.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88;

import android.content.*;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.d.*;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.f.PlayerListener;

import java.util.ArrayList;

import static com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.c.Constants.*;

/** The music service's broadcasts, and the player's hooks. */
public class BaseActivity extends AppCompatActivity {
    public Typeface mTypefaceLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
    /**
     * Stays null until createArrayFragment runs.
     */
    public ArrayList<Fragment> mListFragments;
    public TotalMng mTotalMng = TotalMng.getInstance();
    private PlayerListener mListener;

    /**
     * One receiver serves both filters. Player events carry KEY_TYPE, but count broadcasts carry
     * none, so their type reads as 0 and falls to the position branch.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra(KEY_TYPE, 0);
            if (type == TYPE_PLAYER_LOADING) {
                mListener.onPlayerLoading();
            } else if (type == TYPE_PLAYER_STATE) {
                // A state change runs in a fixed order: loading ends, then the play flag from
                // KEY_VALUE is applied, then a general status refresh.
                mListener.onPlayerStopLoading();
                mListener.onPlayerUpdateState(intent.getBooleanExtra(KEY_VALUE, false));
                mListener.onPlayerUpdateStatus();
            } else if (type == TYPE_PLAYER_ERROR) {
                mListener.onPlayerError();
            } else if (type == TYPE_PLAYER_STOP) {
                mListener.onPlayerStop();
            } else {
                // The position is in milliseconds, as the service's ticker reads it from
                // MediaPlayer.getCurrentPosition.
                mListener.onPlayerUpdatePos(intent.getIntExtra(KEY_VALUE, 0));
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver drops the receiver for every filter it was registered with, so this
        // one call covers both the player filter and the count filter.
        if (mListener != null) {
            unregisterReceiver(mReceiver);
        }
    }

    public void createArrayFragment() {
        mListFragments = new ArrayList<>();
    }

    public void registerMusicPlayerBroadCastReceiver(PlayerListener listener) {
        mListener = listener;
        registerReceiver(mReceiver, new IntentFilter(getPackageName() + ACTION_PLAYER));
    }

    public void registerCountPlayerBroadCastReceiver() {
        registerReceiver(mReceiver, new IntentFilter(getPackageName() + ACTION_COUNT));
    }

    public void startService(String action) {
        // The service gets the full prefixed action. For example, ".action.PLAY" becomes the
        // package name followed by ".action.PLAY", and onStartCommand strips the prefix again.
        startService(new Intent(this, p.class).setAction(getPackageName() + action));
    }

    public void onProcessSeekAudio(int currentPos) {
        // Seeking is skipped while no player exists or while it is still preparing. currentPos is
        // in milliseconds.
        if (Queue.getInstance().mPlayer != null && !Queue.getInstance().isLoading) {
            Queue.getInstance().mPlayer.seekTo(currentPos);
        }
    }

    /**
     * Minutes are not wrapped into hours: 242 gives "04:02" and 3600 gives "60:00".
     */
    public String getStringDuration(long seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void sendBroadcastPlayer(String action) {
        sendBroadcast(new Intent(getPackageName() + action));
    }

    public void sendBroadcastPlayer(String action, int value) {
        sendBroadcast(new Intent(getPackageName() + action).putExtra(KEY_VALUE, value));
    }

    public void sendBroadcastPlayerWithBonus(String action, String key, long value) {
        sendBroadcast(new Intent(getPackageName() + action).putExtra(key, value));
    }

    /** The ad stand-in's slot. */
    public void setUpLayoutAdmob() {
        // The current content view alone decides which hook runs: showAds if it holds
        // R.id.layout_ads, hideAds if not.
        if (findViewById(R.id.layout_ads) != null) {
            showAds();
        } else {
            hideAds();
        }
    }

    public void showAds() {}

    public void hideAds() {}

    public void startUpdateFavorite(int type) {}

    public void startUpdatePlaylistHome() {}

    public void startUpdateWhenDownload() {}

    public void startDeleteSong(long id) {}

    public void processDownload(long idSong, int type, String bonusData) {
        // Only type 84 records the id. Other types leave the set unchanged here.
        if (type == 84) {
            mTotalMng.mListDownloadingIds.add(idSong);
        }
    }

    public void processDownloadDone(long idSong) {
        // The id is boxed to Long, so it matches the boxed ids that processDownload adds.
        mTotalMng.removeDownloadingObject(idSong);
    }
}
