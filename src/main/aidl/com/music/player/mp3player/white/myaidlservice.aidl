package com.music.player.mp3player.white;

interface myaidlservice
{
    void openFile(String path);
    void open(in long [] list, int position);
    int getQueuePosition();
    void setQueuePosition(int index);
    boolean isPlaying();
    void stop();
    void pause();
    void play();
    void prev();
    void next();
    String getTrackName();
    String getAlbumName();
    long getAlbumId();
    String getArtistName();
    long getArtistId();
    void enqueue(in long [] list, int action);
    long [] getQueue();
    void moveQueueItem(int from, int to);
    String getPath();
    long getAudioId();
    long position();
    long duration();
    long seek(long pos);
    void setShuffleMode(int shufflemode);
    int getShuffleMode();
    int removeTracks(int first, int last);
    int removeTrack(long id);
    void setRepeatMode(int repeatmode);
    int getRepeatMode();
    int getMediaMountedCount();
    int getAudioSessionId();
}
