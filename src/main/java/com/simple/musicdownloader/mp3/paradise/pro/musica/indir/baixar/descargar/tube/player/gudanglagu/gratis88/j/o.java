/*
 * A SeekBar that listens to itself and forwards only user-made progress changes to one
 * OnValueChangedListener.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.j;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class o extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private OnValueChangedListener mListener;

    public o(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because the bar registers itself here, a later outside call to
        // setOnSeekBarChangeListener would replace this forwarding.
        setOnSeekBarChangeListener(this);
    }

    public void setValue(int value) {
        // setProgress called from code reports fromUser as false, so this never calls the
        // listener.
        setProgress(value);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The listener must be set before the user drags, since it is called without a null check.
        if (fromUser) {
            mListener.onValueChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }
}
