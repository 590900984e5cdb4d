/*
 * Holds IDs for two animation resources, entries 0x00 and 0x01 under the prefix 0x7f04.
 */
package com.music.player.mp3player.white;

public final class R$anim {
    public static final int anim_left_in = 0x7f040000;
    public static final int anim_left_out = 0x7f040001;
}
