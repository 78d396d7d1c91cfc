/*
 * List fragment showing the play queue, with the current track checked. Its adapter holds its own
 * copy of the queue's list, sharing the same Track objects, so deleteSong has to remove rows here
 * separately. getPosition still finds the current track by identity. A row click hands that track
 * to MusicPlayerActivity.playSong.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.f;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.*;

import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.MusicPlayerActivity;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.d.Queue;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.g.Track;

import java.util.ArrayList;

public class e extends ListFragment {
    private ArrayAdapter<Track> mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets a copy, so later changes to the queue's list don't reach the adapter,
        // and changes to the adapter don't reach the queue.
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_activated_1,
                new ArrayList<>(Queue.getInstance().getListPlayingTrackObjects()));
        setListAdapter(mAdapter);
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        notifyData(true);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ((MusicPlayerActivity) getActivity()).playSong(mAdapter.getItem(position));
    }

    public void notifyData(boolean isGoTop) {
        if (mAdapter != null) {
            // Track doesn't override equals, so this matches the same object, and a track missing
            // from the adapter gives -1.
            int index = mAdapter.getPosition(Queue.getInstance().getCurrentTrack());
            getListView().setItemChecked(index, true);
            // Only the first fill scrolls to the current row. Deletions keep the scroll position.
            if (isGoTop) {
                setSelection(index);
            }
        }
    }

    public void deleteSong(long id) {
        // Rows are compared by id, so any row with that id is removed. The checked row is set
        // again after each removal.
        for (int i = 0; mAdapter != null && i < mAdapter.getCount(); i++) {
            if (mAdapter.getItem(i).getId() == id) {
                mAdapter.remove(mAdapter.getItem(i));
                notifyData(false);
            }
        }
    }
}
