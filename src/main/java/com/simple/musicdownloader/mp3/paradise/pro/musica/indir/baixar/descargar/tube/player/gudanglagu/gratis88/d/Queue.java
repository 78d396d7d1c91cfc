/*
 * Holds the playing track list, the index of the current track and the one MediaPlayer the service
 * creates, all in a process-wide singleton. The home screen sets the list and the current track,
 * and the service moves the index and reads the track's path. Screens read the player and the
 * loading flag to seek, draw or attach effects.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.d;

import android.media.MediaPlayer;

import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.g.Track;

import java.util.ArrayList;

/** The shared queue, and the service's one player. */
public class Queue {
    private static final Queue sInstance = new Queue();
    private ArrayList<Track> mListTracks;
    /**
     * -1 means no current track. getCurrentTrack then returns null without touching the list, so
     * it works even while the list is null.
     */
    private int mCurrentIndex = -1;
    public MediaPlayer mPlayer;
    public boolean isLoading;

    public static Queue getInstance() {
        return sInstance;
    }

    public ArrayList<Track> getListPlayingTrackObjects() {
        return mListTracks;
    }

    /**
     * A new list resets the index, so setCurrentIndex has to follow before the service plays,
     * since play reads the current track's path.
     */
    public void setListPlayingTrackObjects(ArrayList<Track> listTracks) {
        mListTracks = listTracks;
        mCurrentIndex = -1;
    }

    public Track getCurrentTrack() {
        return mCurrentIndex >= 0 && mCurrentIndex < mListTracks.size() ? mListTracks.get(mCurrentIndex) : null;
    }

    public long getCurrentPlayingId() {
        return getCurrentTrack() == null ? -1 : getCurrentTrack().getId();
    }

    private int indexOf(long id) {
        for (int i = 0; mListTracks != null && i < mListTracks.size(); i++) {
            if (mListTracks.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An id that isn't in the list leaves the index as it was and returns false.
     */
    public boolean setCurrentIndex(Track track) {
        int index = indexOf(track.getId());
        if (index >= 0) {
            mCurrentIndex = index;
        }
        return index >= 0;
    }

    public Track moveCurrentIndex(int step, boolean isShuffle) {
        int size = mListTracks.size();
        // Shuffle adds 1 plus a random offset below size - 1, so it never lands back on the
        // current track. With size 4 and index 2, the choices are 3, 0 or 1.
        int index = isShuffle && size > 1 ? (mCurrentIndex + 1 + (int) (Math.random() * (size - 1))) % size
                : mCurrentIndex + step;
        // Without shuffle, stepping past either end returns null and leaves the index where it
        // was.
        if (index < 0 || index >= size) {
            return null;
        }
        mCurrentIndex = index;
        return getCurrentTrack();
    }

    public void removeTrack(long id) {
        int index = indexOf(id);
        if (index >= 0) {
            mListTracks.remove(index);
            // Removing an earlier track shifts the current one down by one. Removing the current
            // track leaves the index on whichever track followed it; if that was the last track,
            // the index is past the end and getCurrentTrack gives null.
            if (index < mCurrentIndex) {
                mCurrentIndex--;
            }
        }
    }

    public MediaPlayer getPlayer() {
        return mPlayer;
    }

    public boolean isLoading() {
        return isLoading;
    }
}
