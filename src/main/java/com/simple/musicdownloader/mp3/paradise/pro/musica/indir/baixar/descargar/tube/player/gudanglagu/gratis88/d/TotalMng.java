/*
 * Process-wide singleton holding three public fields that activities read and write directly: the
 * ids being downloaded, a flag the home screen sets while it exists, and a count of ad views.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.d;

import android.content.Context;

import java.util.HashSet;

public class TotalMng {
    private static final TotalMng sInstance = new TotalMng();
    public final HashSet<Long> mListDownloadingIds = new HashSet<>();
    public boolean isHasHomeTab;
    public int mAdviews;

    public static TotalMng getInstance() {
        return sInstance;
    }

    public boolean isHasHomeTab() {
        return isHasHomeTab;
    }

    public void increaseAdviews(Context context) {
        // The context is not used, and the count only goes up by one.
        mAdviews++;
    }

    public void removeDownloadingObject(long id) {
        mListDownloadingIds.remove(id);
    }
}
