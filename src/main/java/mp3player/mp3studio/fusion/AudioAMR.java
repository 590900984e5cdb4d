package mp3player.mp3studio.fusion;

public class AudioAMR extends AudioAnalizer {
}
