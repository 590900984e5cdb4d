package mp3player.mp3studio.fusion;

public abstract class AudioAnalizer {

    public interface Factory {
        AudioAnalizer create();

        String[] getSupportedExtensions();
    }
}
