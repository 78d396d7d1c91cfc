/*
 * A playable song. The id, title and file path are fixed at construction, and the duration in
 * milliseconds is set by the service once the player is prepared; it stays 0 until then.
 */
package com.simple.musicdownloader.mp3.paradise.pro.musica.indir.baixar.descargar.tube.player.gudanglagu.gratis88.g;

public class Track {
    private final long id;
    private final String title;
    public final String path;
    private long duration;

    public Track(long id, String title, String path) {
        this.id = id;
        this.title = title;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        // ArrayAdapter rows use this, so the lists show the title.
        return title;
    }
}
