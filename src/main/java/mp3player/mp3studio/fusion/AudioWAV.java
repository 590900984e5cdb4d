/*
 * Reads the whole file and walks its RIFF chunks from byte 12. It records where the fmt chunk's
 * body lies and its channel count, sample rate and block size, then cuts the first data chunk
 * found after it into frames. writeFile builds a fresh header around the selected frames, reusing
 * the saved fmt body and the sum of their lengths. WAVE sizes are little-endian, so each
 * big-endian int32 from the base class is reversed.
 */
package mp3player.mp3studio.fusion;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * PCM in a RIFF WAVE file: frames of 1024 samples (the last may be shorter), each gain the peak of
 * its samples over 128.
 */
public class AudioWAV extends AudioAnalizer {
    /**
     * Start of the fmt chunk's body, past its 8-byte header; together with fmtLength it marks the
     * bytes that writeFile copies verbatim.
     */
    private int fmtOffset;
    private int fmtLength;

    @Override
    public void readFile(File file) throws IOException {
        data = readAll(file);
        // Only the two tags are checked; the RIFF size at bytes 4 to 7 is never read.
        if (!startsWith(0, "RIFF") || !startsWith(8, "WAVE")) {
            throw new IOException("not a WAVE file");
        }
        samplesPerFrame = 1024;
        // Stays 0 until a fmt chunk is seen, so the check on the data branch skips any data chunk
        // that comes before fmt.
        int blockAlign = 0;
        int channels = 0;
        for (int p = 12; p + 8 <= data.length; ) {
            // int32 reads big-endian, so a little-endian size is reversed: bytes 10 00 00 00 read
            // as 0x10000000 and reverse to 16.
            int size = Integer.reverseBytes(int32(p + 4));
            if (startsWith(p, "fmt ")) {
                fmtOffset = p + 8;
                fmtLength = size;
                // The fmt body starts at p + 8: its format code sits at +0, channels at +2, rate
                // at +4 and block align at +12, which gives p + 10, p + 12 and p + 20.
                channels = int16le(p + 10);
                sampleRate = Integer.reverseBytes(int32(p + 12));
                blockAlign = int16le(p + 20);
            } else if (startsWith(p, "data") && blockAlign > 0) {
                // The size is masked to read as unsigned and then clipped to the file's end, so a
                // chunk that claims more bytes than remain stops at the last byte.
                int end = (int) Math.min(data.length, p + 8 + (size & 0xFFFFFFFFL));
                // Each step is 1024 sample blocks: for 16-bit stereo (blockAlign 4) that is 4096
                // bytes, and 10000 data bytes give frames of 4096, 4096 and 1808.
                for (int frame = p + 8; frame < end; frame += samplesPerFrame * blockAlign) {
                    int length = Math.min(samplesPerFrame * blockAlign, end - frame);
                    // blockAlign / channels is the byte width of one channel's sample, so peak
                    // looks at every interleaved sample separately.
                    addFrame(frame, length, peak(frame, length, blockAlign / channels));
                }
                // Only the first data chunk is framed; returning here ends the chunk walk.
                return;
            }
            // Chunks are padded to an even length, so an odd size skips one extra byte: size 5
            // moves p on by 14.
            p += 8 + size + (size & 1);
        }
    }

    /** The largest amplitude of the samples, as its top 16 bits over 128. */
    private int peak(int p, int length, int sampleBytes) {
        int peak = 0;
        // Steps one sample at a time, and a partial sample left at the end of a frame is ignored.
        for (int i = p; i + sampleBytes <= p + length; i += sampleBytes) {
            // 8-bit samples are unsigned around 128 and are shifted onto the 16-bit scale. Wider
            // samples take their last two bytes, which are the most significant in little-endian
            // order, as a signed short.
            int sample = sampleBytes == 1 ? ((data[i] & 0xFF) - 128) << 8
                    : (short) int16le(i + sampleBytes - 2);
            peak = Math.max(peak, Math.abs(sample));
        }
        // The largest value, 32768 (from -32768 or from an 8-bit 0), becomes 256.
        return peak >> 7;
    }

    private int int16le(int p) {
        // Unsigned result; callers cast it to short when they need the sign.
        return (data[p + 1] & 0xFF) << 8 | (data[p] & 0xFF);
    }

    @Override
    public void writeFile(File file, int startFrame, int numFrames) throws IOException {
        // Computed before anything is written, because both RIFF sizes in the header depend on it.
        int length = rangeLength(startFrame, numFrames);
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        try {
            out.writeBytes("RIFF");
            // The RIFF size counts "WAVE" (4), the fmt header (8), the fmt body, the data header
            // (8) and the data: fmtLength 16 with 4096 data bytes gives 4132.
            out.writeInt(Integer.reverseBytes(4 + 8 + fmtLength + 8 + length));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(fmtLength));
            // The source's own fmt body is copied, so the frames written below keep their format.
            out.write(data, fmtOffset, fmtLength);
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(length));
            writeFrames(out, startFrame, numFrames);
        } finally {
            out.close();
        }
    }
}
