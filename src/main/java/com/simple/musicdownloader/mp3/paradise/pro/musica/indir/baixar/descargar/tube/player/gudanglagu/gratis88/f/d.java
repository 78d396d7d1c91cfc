/*
 * Shows the current track's title and favorite state, and spins its image while the shared player
 * plays. run reposts itself every 50 ms from onCreateView on, and isTurning gates the spin:
 * updateInformation turns it on and resetRotation turns it off. The favorite checkbox writes to
 * Prefs under the current track's id, then tells MusicPlayerActivity.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.f;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;

import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.*;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.d.Queue;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.i.Prefs;

public class d extends Fragment implements Runnable, View.OnClickListener {
    private ImageView mImgSong;
    private TextView mTvSong;
    private CheckBox mCbFavorite;
    private boolean isTurning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_play_song, container, false);
        mImgSong = mRootView.findViewById(R.id.img_song);
        mTvSong = mRootView.findViewById(R.id.tv_song);
        mCbFavorite = mRootView.findViewById(R.id.cb_favorite);
        mCbFavorite.setOnClickListener(this);
        updateInformation();
        run();
        return mRootView;
    }

    @Override
    public void run() {
        Queue mQueue = Queue.getInstance();
        // Each tick adds 3 degrees, so one turn takes 120 ticks, or 6 seconds. Nothing turns while
        // the player prepares or is paused.
        if (isTurning && !mQueue.isLoading && mQueue.mPlayer != null && mQueue.mPlayer.isPlaying()) {
            mImgSong.setRotation((mImgSong.getRotation() + 3) % 360);
        }
        // The repost happens on every tick, whether or not the image turned.
        mImgSong.postDelayed(this, 50);
    }

    public void updateInformation() {
        // Before onCreateView the views are null and this does nothing. After it, a current track
        // must exist.
        if (mTvSong != null) {
            mTvSong.setText(Queue.getInstance().getCurrentTrack().getTitle());
            updateFavorite();
            isTurning = true;
        }
    }

    public void resetRotation(boolean isResetAngle) {
        isTurning = false;
        // Passing false pauses the spin at its present angle.
        if (isResetAngle && mImgSong != null) {
            mImgSong.setRotation(0);
        }
    }

    public void updateFavorite() {
        if (mCbFavorite != null) {
            mCbFavorite.setChecked(Prefs.isFavorite(getActivity(), Queue.getInstance().getCurrentPlayingId()));
        }
    }

    @Override
    public void onClick(View v) {
        // The preference is written before the activity is told, with 1 for checked and 0 for
        // unchecked.
        Prefs.setFavorite(getActivity(), Queue.getInstance().getCurrentPlayingId(), mCbFavorite.isChecked());
        ((MusicPlayerActivity) getActivity()).startUpdateFavorite(mCbFavorite.isChecked() ? 1 : 0);
    }
}
