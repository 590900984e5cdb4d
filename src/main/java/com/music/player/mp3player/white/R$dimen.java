package com.music.player.mp3player.white;

public final class R$dimen {
    /**
     * Holds IDs for three dimension resources, entries 0x00 to 0x02 under the prefix 0x7f0b.
     */
    public static final int expanded_height = 0x7f0b0000;
    public static final int normal_height = 0x7f0b0001;
    public static final int activity_horizontal_margin = 0x7f0b0002;
}
