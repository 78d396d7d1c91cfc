/*
 * Equalizer screen tied to the shared player's audio session, built in code with one band label
 * and one slider per band. Each slider maps 0 to 100 onto the equalizer's level range, and the
 * effect is released in onDestroy. A song must already have created the player, since onCreate
 * reads its session id without a check.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88;

import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.*;

import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.d.Queue;
import com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.j.o;

/** The equalizer: a slider a band, flat at the start, while this screen lives. */
public class n extends BaseActivity {
    Equalizer mEqualizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayout mLayout = new LinearLayout(this);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mEqualizer = new Equalizer(0, Queue.getInstance().mPlayer.getAudioSessionId());
        mEqualizer.setEnabled(true);
        final short[] range = mEqualizer.getBandLevelRange();
        // Each band adds a label and then a slider, so band k's slider is child 2k + 1 of the
        // layout.
        for (short i = 0; i < mEqualizer.getNumberOfBands(); i++) {
            final short band = i;
            TextView mTvBand = new TextView(this);
            // getCenterFreq reports milliHertz, so dividing by 1000 gives Hz.
            mTvBand.setText(mEqualizer.getCenterFreq(band) / 1000 + " Hz");
            o mSlider = new o(this, null);
            // setValue doesn't fire the listener, so nothing is applied until the user moves a
            // slider.
            mSlider.setValue(50);
            mSlider.setOnValueChangedListener(new o.OnValueChangedListener() {
                @Override
                public void onValueChanged(int value) {
                    // The mapping is linear, in millibels. With a range of -1500 to 1500, value 50
                    // gives -1500 + 50 * 3000 / 100 = 0, and value 100 gives 1500.
                    mEqualizer.setBandLevel(band, (short) (range[0] + value * (range[1] - range[0]) / 100));
                }
            });
            mLayout.addView(mTvBand);
            mLayout.addView(mSlider);
        }
        setContentView(mLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including Up, closes the screen.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEqualizer.release();
    }
}
