package mp3player.mp3studio.fusion;

public class AudioWAV extends AudioAnalizer {
}
