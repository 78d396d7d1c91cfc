/*
 * A PagerTabStrip whose setViewPager only moves the given pager to startPage.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.j;

import android.content.Context;
import android.support.v4.view.*;
import android.util.AttributeSet;

public class kk extends PagerTabStrip {

    public kk(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager is neither stored nor attached; only its current item changes.
     */
    public void setViewPager(ViewPager viewPager, int startPage) {
        viewPager.setCurrentItem(startPage);
    }
}
