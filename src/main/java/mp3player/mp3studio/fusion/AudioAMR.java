package mp3player.mp3studio.fusion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * AMR and AMR-WB: the frames of an .amr file, or of the mdat box of a 3gp file, each sized by the
 * mode in its header byte; each gain is the frame's size.
 */
public class AudioAMR extends AudioAnalizer {
    // speech bytes after the header byte, by mode (8 or 9 is silence, 15 no data)
    private static final int[] NB_SIZES = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] WB_SIZES = {17, 23, 32, 36, 40, 46, 50, 58, 60, 5, 0, 0, 0, 0, 0, 0};

    private boolean wideband;

    @Override
    public void readFile(File file) throws IOException {
        data = readAll(file);
        int p, end = data.length;
        wideband = startsWith(0, "#!AMR-WB\n");
        if (wideband || startsWith(0, "#!AMR\n")) {
            p = wideband ? 9 : 6;
        } else {
            p = 0;
            while (p + 8 <= data.length && !startsWith(p + 4, "mdat") && int32(p) >= 8) {
                p += int32(p);
            }
            if (p + 8 > data.length || !startsWith(p + 4, "mdat")) {
                throw new IOException("no AMR frames");
            }
            end = Math.min(end, p + int32(p));
            p += 8;
            wideband = new String(data, 0, Math.min(p, data.length), "ISO-8859-1").contains("sawb")
                    || new String(data, end, data.length - end, "ISO-8859-1").contains("sawb");
        }
        sampleRate = wideband ? 16000 : 8000;
        samplesPerFrame = wideband ? 320 : 160;
        while (p < end) {
            int length = 1 + (wideband ? WB_SIZES : NB_SIZES)[(data[p] >> 3) & 15];
            if (p + length > end) {
                break;
            }
            addFrame(p, length, length);
            p += length;
        }
    }

    @Override
    public void writeFile(File file, int startFrame, int numFrames) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write((wideband ? "#!AMR-WB\n" : "#!AMR\n").getBytes("ISO-8859-1"));
            writeFrames(out, startFrame, numFrames);
        } finally {
            out.close();
        }
    }
}
