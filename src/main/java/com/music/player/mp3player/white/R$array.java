/*
 * Holds IDs for two array resources, shake_txts and shake_val, at entries 0x00 and 0x01 under
 * 0x7f0c.
 */
package com.music.player.mp3player.white;

public final class R$array {
    public static final int shake_txts = 0x7f0c0000;
    public static final int shake_val = 0x7f0c0001;
}
