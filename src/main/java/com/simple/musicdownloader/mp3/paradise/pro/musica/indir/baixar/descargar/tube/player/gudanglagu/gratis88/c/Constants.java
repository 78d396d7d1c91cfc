/*
 * Action suffixes, extra keys and player event types shared by the activities and the music
 * service. Senders put getPackageName() in front of each action, and the service strips it.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.c;

/** Actions follow the package name. */
public interface Constants {
    String ACTION_PLAY = ".action.PLAY";
    String ACTION_TOGGLE_PLAYBACK = ".action.TOGGLE_PLAYBACK";
    String ACTION_NEXT = ".action.NEXT";
    String ACTION_PREVIOUS = ".action.PREVIOUS";
    String ACTION_DELETE_SONG = ".action.ACTION_DELETE_SONG";
    String ACTION_PLAYER = ".action.ACTION_PLAYER";
    String ACTION_COUNT = ".action.ACTION_COUNT";
    String KEY_SONG_ID = "KEY_SONG_ID";
    String KEY_TYPE = "KEY_TYPE";
    String KEY_VALUE = "KEY_VALUE";
    /**
     * These values go in KEY_TYPE. 0 is left for broadcasts with no type, which the receiver
     * treats as a position update.
     */
    int TYPE_PLAYER_LOADING = 1;
    int TYPE_PLAYER_STATE = 2;
    int TYPE_PLAYER_ERROR = 3;
    int TYPE_PLAYER_STOP = 4;
}
