package mp3player.mp3studio.fusion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * MPEG-1, 2 and 2.5 layer III: a frame per header found, its gain the largest global gain of its
 * side information's non-empty granules. An ID3v2 tag at the start and a Xing or Info frame are skipped.
 */
public class AudioMP3 extends AudioAnalizer {
    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] RATES = {44100, 48000, 32000};

    @Override
    public void readFile(File file) throws IOException {
        data = readAll(file);
        int p = 0;
        if (startsWith(0, "ID3") && data.length >= 10) {
            p = 10 + ((data[6] & 0x7F) << 21 | (data[7] & 0x7F) << 14 | (data[8] & 0x7F) << 7 | (data[9] & 0x7F))
                    + ((data[5] & 0x10) != 0 ? 10 : 0);
        }
        while (p + 4 <= data.length) {
            int length = frameLength(p);
            if (length == 0 || p + length > data.length) {
                p++;
                continue;
            }
            boolean mpeg1 = (data[p + 1] & 0x18) == 0x18;
            boolean mono = (data[p + 3] & 0xC0) == 0xC0;
            int sideInfo = p + 4 + ((data[p + 1] & 1) == 0 ? 2 : 0);
            int tag = sideInfo + (mpeg1 ? (mono ? 17 : 32) : (mono ? 9 : 17));
            if (numFrames > 0 || !(startsWith(tag, "Xing") || startsWith(tag, "Info"))) {
                addFrame(p, length, gain(sideInfo * 8, mpeg1, mono ? 1 : 2));
                if (numFrames == 1) {
                    sampleRate = RATES[(data[p + 2] >> 2) & 3] >> (mpeg1 ? 0 : (data[p + 1] & 0x10) != 0 ? 1 : 2);
                    samplesPerFrame = mpeg1 ? 1152 : 576;
                }
            }
            p += length;
        }
    }

    /** The bytes of the layer III frame whose header starts at p, or 0 where no header starts. */
    int frameLength(int p) {
        int b1 = data[p + 1] & 0xFF, b2 = data[p + 2] & 0xFF;
        // version 3 is MPEG-1, 2 MPEG-2, 0 MPEG-2.5
        int version = (b1 >> 3) & 3, bitrateIndex = b2 >> 4, rateIndex = (b2 >> 2) & 3;
        if ((data[p] & 0xFF) != 0xFF || (b1 & 0xE0) != 0xE0 || version == 1 || ((b1 >> 1) & 3) != 1
                || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
            return 0;
        }
        int rate = RATES[rateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
        int bitrate = (version == 3 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
        return (version == 3 ? 144 : 72) * bitrate / rate + ((b2 >> 1) & 1);
    }

    /**
     * The largest global_gain of the granules and channels whose side information starts at bit,
     * 0 when none of them holds coded data.
     */
    private int gain(int bit, boolean mpeg1, int channels) {
        int max = 0;
        // main_data_begin, private bits, then scfsi in MPEG-1
        bit += mpeg1 ? 9 + (channels == 1 ? 5 : 3) + 4 * channels : 8 + channels;
        for (int granule = 0; granule < (mpeg1 ? 2 : 1); granule++) {
            for (int channel = 0; channel < channels; channel++) {
                // part2_3_length and big_values come before global_gain; a granule with no coded
                // data (part2_3_length 0) is silent whatever its global_gain
                if (bits(bit, 12) != 0) {
                    max = Math.max(max, bits(bit + 21, 8));
                }
                bit += mpeg1 ? 59 : 63;
            }
        }
        return max;
    }

    private int bits(int bit, int count) {
        int value = 0;
        for (int i = bit; i < bit + count; i++) {
            value = value << 1 | (data[i >> 3] >> (7 - (i & 7))) & 1;
        }
        return value;
    }

    @Override
    public void writeFile(File file, int startFrame, int numFrames) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            writeFrames(out, startFrame, numFrames);
        } finally {
            out.close();
        }
    }
}
