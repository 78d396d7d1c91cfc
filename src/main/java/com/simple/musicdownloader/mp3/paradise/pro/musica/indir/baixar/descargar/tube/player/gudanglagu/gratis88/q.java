/*
 * Home screen listing the files in the app's external music folder. The files are sorted by path,
 * and each becomes a Track named by its file name minus the last extension. A tap copies the whole
 * list into the queue, marks the tapped track current, starts the service with the play action and
 * opens MusicPlayerActivity. TotalMng.isHasHomeTab is set while the screen exists.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88;

import android.content.Intent;
import android.os.*;
import android.view.View;
import android.widget.*;

import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.d.Queue;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.g.Track;
import com.ypyproductions.utils.DirectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The home screen: the songs of the music folder. */
public class q extends BaseActivity implements AdapterView.OnItemClickListener {
    private final ArrayList<Track> mListSongs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTotalMng.isHasHomeTab = true;
        File[] mFiles = getExternalFilesDir(Environment.DIRECTORY_MUSIC).listFiles();
        // File sorts by pathname, so "A.wav" comes before "B.mp3".
        Arrays.sort(mFiles);
        for (File mFile : mFiles) {
            // The id is the File's hash code widened to long. The regex drops only the last
            // extension, so "Night Drive.ogg" becomes "Night Drive" and "a.b.mp3" becomes "a.b".
            mListSongs.add(new Track(mFile.hashCode(), mFile.getName().replaceFirst("\\.[^.]*$", ""), mFile.getPath()));
        }
        ListView mListView = new ListView(this);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mListSongs));
        mListView.setOnItemClickListener(this);
        setContentView(mListView);
    }

    @Override
    protected void onDestroy() {
        mTotalMng.isHasHomeTab = false;
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The queue gets its own copy, so removals from the queue don't change this list. The list
        // and the current track are set before the service starts, because play reads the current
        // track's path.
        Queue.getInstance().setListPlayingTrackObjects(new ArrayList<>(mListSongs));
        Queue.getInstance().setCurrentIndex(mListSongs.get(position));
        startService(".action.PLAY");
        DirectionUtils.changeActivity(this, R.anim.slide_in_from_right, R.anim.slide_out_to_left, false,
                new Intent(this, MusicPlayerActivity.class));
    }
}
