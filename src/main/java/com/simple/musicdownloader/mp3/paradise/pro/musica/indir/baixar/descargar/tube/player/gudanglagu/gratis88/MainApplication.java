package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88;

import android.support.multidex.MultiDexApplication;

import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.c.a;

/**
 * Application class built on MultiDexApplication; onCreate adds nothing beyond the superclass.
 */
public class MainApplication extends MultiDexApplication implements a {

    protected static final String TAG = MainApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
