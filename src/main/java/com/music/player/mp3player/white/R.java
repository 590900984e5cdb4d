package com.music.player.mp3player.white;

public final class R {
}
