package mp3player.cutter.music.search.equalizer;

import java.util.ArrayList;

public class common_eq {
    public static ArrayList<Object> Al_user_preset;
}
