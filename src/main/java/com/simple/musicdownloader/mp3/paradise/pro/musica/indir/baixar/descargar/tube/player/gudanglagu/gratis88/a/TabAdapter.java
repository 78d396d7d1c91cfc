/*
 * Pages a fixed list of fragments with matching titles. Both lists are held by reference, so later
 * changes to them are what the pager reads.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.a;

import android.support.v4.app.*;

import java.util.ArrayList;

public class TabAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mListFragments;
    private final ArrayList<String> mListTitles;

    public TabAdapter(FragmentManager fm, ArrayList<Fragment> listFragments, ArrayList<String> listTitles) {
        super(fm);
        mListFragments = listFragments;
        mListTitles = listTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mListFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so the title list must be at least as
        // long or getPageTitle throws.
        return mListFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mListTitles.get(position);
    }
}
