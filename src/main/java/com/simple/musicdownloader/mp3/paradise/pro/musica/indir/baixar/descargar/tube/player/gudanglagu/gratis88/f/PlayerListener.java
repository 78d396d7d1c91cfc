/*
 * Callbacks through which BaseActivity's receiver passes on the music service's player events and
 * position ticks.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.f;

public interface PlayerListener {
    void onPlayerUpdateState(boolean isPlay);

    void onPlayerError();

    void onPlayerStop();

    void onPlayerUpdatePos(int currentPos);

    void onPlayerLoading();

    void onPlayerStopLoading();

    void onPlayerUpdateStatus();
}
