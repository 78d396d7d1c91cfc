/*
 * A ProgressBar with only the XML-inflation constructor and no behaviour of its own.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.j;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class bb extends ProgressBar {

    public bb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
