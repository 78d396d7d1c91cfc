/*
 * Application class that builds on the multidex application base and mixes in the Constants
 * interface; its onCreate adds nothing beyond the superclass.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88;

import android.support.multidex.MultiDexApplication;

import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.c.Constants;

public class MainApplication extends MultiDexApplication implements Constants {

    protected static final String TAG = MainApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
