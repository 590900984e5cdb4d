/*
 * Pairs an album name with its list of audio files.
 */
package com.music.player.mp3player.white.extras;

import java.util.ArrayList;

public class album_obj {

    String albumName;
    ArrayList<AudioFile> audioFiles;

    public album_obj(String albumName, ArrayList<AudioFile> audioFiles) {
        this.albumName = albumName;
        this.audioFiles = audioFiles;
    }

    public ArrayList<AudioFile> getSongs() {
        return audioFiles;
    }

    public String album_name() {
        // A null name is returned as an empty string.
        return (albumName == null) ? "" : albumName;
    }

}
