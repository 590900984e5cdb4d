package com.music.player.mp3player.white;

public final class R$integer {

    /**
     * Holds the ID of one integer resource, entry 0x00 under the prefix 0x7f09.
     */
    public static final int google_play_services_version = 0x7f090000;
}
