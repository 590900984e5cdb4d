package mp3player.mp3studio.fusion;

public class AudioAAC extends AudioAnalizer {
}
