package mp3player.mp3studio.fusion;

public class AudioMP3 extends AudioAnalizer {
}
