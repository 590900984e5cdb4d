package com.music.player.mp3player.white;

public final class R$bool {
    /**
     * Holds IDs, not the boolean values themselves; Resources.getBoolean returns each value for
     * the current configuration.
     */
    public static final int islandscape = 0x7f0e0000;
    public static final int isTablet = 0x7f0e0001;
    public static final int ishdpiorlower = 0x7f0e0002;
}
