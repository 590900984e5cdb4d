package mp3player.mp3studio.fusion;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;

import unnamed.AacAnalizerFactory;
import unnamed.AmrAnalizerFactory;
import unnamed.Mp3AnalizerFactory;
import unnamed.WavAnalizerFactory;

/**
 * Reads an audio file as a run of frames (a byte range and a gain each) and writes a range of them
 * as a new file of the same format.
 */
public abstract class AudioAnalizer {

    public interface Factory {
        AudioAnalizer create();

        String[] getSupportedExtensions();
    }

    private static final Factory[] factories = {new Mp3AnalizerFactory(), new WavAnalizerFactory(),
            new AacAnalizerFactory(), new AmrAnalizerFactory()};

    protected byte[] data;
    protected int numFrames;
    protected int[] frameOffsets = new int[256];
    protected int[] frameLengths = new int[256];
    protected int[] frameGains = new int[256];
    protected int sampleRate;
    protected int samplesPerFrame;

    /** The analyser of the file's extension, having read the file; null for an extension none reads. */
    public static AudioAnalizer create(File file) throws IOException {
        String name = file.getName().toLowerCase(Locale.ROOT);
        String extension = name.substring(name.lastIndexOf('.') + 1);
        for (Factory factory : factories) {
            if (Arrays.asList(factory.getSupportedExtensions()).contains(extension)) {
                AudioAnalizer analizer = factory.create();
                analizer.readFile(file);
                return analizer;
            }
        }
        return null;
    }

    public abstract void readFile(File file) throws IOException;

    /** Writes the frames from startFrame on, at most numFrames of them and none past the last. */
    public abstract void writeFile(File file, int startFrame, int numFrames) throws IOException;

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return Arrays.copyOf(frameGains, numFrames);
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    protected static byte[] readAll(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(bytes);
        } finally {
            in.close();
        }
        return bytes;
    }

    protected void addFrame(int offset, int length, int gain) {
        if (numFrames == frameOffsets.length) {
            frameOffsets = Arrays.copyOf(frameOffsets, numFrames * 2);
            frameLengths = Arrays.copyOf(frameLengths, numFrames * 2);
            frameGains = Arrays.copyOf(frameGains, numFrames * 2);
        }
        frameOffsets[numFrames] = offset;
        frameLengths[numFrames] = length;
        frameGains[numFrames++] = gain;
    }

    /** The first frame of a range, kept within the file's frames. */
    protected int firstFrame(int startFrame) {
        return Math.max(0, Math.min(startFrame, numFrames));
    }

    /** The frame after a range's last, kept within the file's frames. */
    protected int endFrame(int startFrame, int numFrames) {
        return Math.max(firstFrame(startFrame), Math.min(startFrame + numFrames, this.numFrames));
    }

    protected int rangeLength(int startFrame, int numFrames) {
        int length = 0;
        for (int i = firstFrame(startFrame); i < endFrame(startFrame, numFrames); i++) {
            length += frameLengths[i];
        }
        return length;
    }

    protected void writeFrames(OutputStream out, int startFrame, int numFrames) throws IOException {
        for (int i = firstFrame(startFrame); i < endFrame(startFrame, numFrames); i++) {
            out.write(data, frameOffsets[i], frameLengths[i]);
        }
    }

    protected int int16(int p) {
        return (data[p] & 0xFF) << 8 | (data[p + 1] & 0xFF);
    }

    protected int int32(int p) {
        return int16(p) << 16 | int16(p + 2);
    }

    protected boolean startsWith(int p, String text) {
        for (int i = 0; i < text.length(); i++) {
            if (p + i >= data.length || data[p + i] != text.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
