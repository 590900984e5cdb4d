/*
 * Holds one audio row's id, title, artist, album and data string as final fields, read back
 * through getters.
 */
package com.music.player.mp3player.white.extras;

/**
 * One audio row; the constructor takes the columns of MusicUtilities.projections in order.
 */
public class AudioFile {

    private final long id;
    private final String title;
    private final String artist;
    private final String album;
    private final String data;

    /**
     * No checks are made: null strings are kept and returned as null.
     */
    public AudioFile(long id, String title, String artist, long duration, String album, String data) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.data = data;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getData() {
        return data;
    }
}
