/*
 * Boolean settings kept in the default SharedPreferences: shuffle, repeat, online, and a favorite
 * flag per track id. Every value reads false until it is set.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.i;

import android.content.*;
import android.preference.PreferenceManager;

public class Prefs {

    private static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * apply updates the in-memory values at once and writes to disk later, so a read right after a
     * set sees the new value.
     */
    private static void put(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getShuffle(Context context) {
        return get(context).getBoolean("shuffle", false);
    }

    public static void setShuffle(Context context, boolean isShuffle) {
        put(context, "shuffle", isShuffle);
    }

    public static boolean getRepeat(Context context) {
        return get(context).getBoolean("repeat", false);
    }

    public static void setRepeat(Context context, boolean isRepeat) {
        put(context, "repeat", isRepeat);
    }

    public static void setOnline(Context context, boolean isOnline) {
        put(context, "online", isOnline);
    }

    public static boolean isFavorite(Context context, long id) {
        // There is one key per id. For example, id 42 uses "favorite_42", and the no-track id -1
        // uses "favorite_-1".
        return get(context).getBoolean("favorite_" + id, false);
    }

    public static void setFavorite(Context context, long id, boolean isFavorite) {
        put(context, "favorite_" + id, isFavorite);
    }
}
