/*
 * readFile loads the whole file, walks MP4 boxes when "ftyp" sits at offset 4, and scans for ADTS
 * headers otherwise. Either way each frame goes to addFrame with its offset and length, and the
 * sample rate comes from the first AAC description found. writeFile writes a range of frames. When
 * the input was MP4, they are preceded by a freshly built ftyp and moov describing just those
 * frames and an mdat header. box serialises each of those boxes and patches its size once its
 * content is known.
 */
package mp3player.mp3studio.fusion;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AacSampleInfo;

/**
 * AAC as an ADTS stream (a frame per header) or in an MP4/m4a file (a frame per sample of the
 * first track whose sample entry is mp4a); each gain is the frame's size.
 */
public class AudioAAC extends AudioAnalizer {
    /**
     * ADTS sampling-frequency indexes 0 to 12; the reserved indexes 13 to 15 are clamped to the
     * last entry.
     */
    private static final int[] RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000,
            11025, 8000, 7350};

    private AacSampleInfo sampleInfo;
    /**
     * Maps a leaf box type to the offset of its content, past the 8-byte header. It is cleared at
     * each trak so lookups refer to the current track, and a repeated type keeps its last offset.
     */
    private final HashMap<String, Integer> boxes = new HashMap<String, Integer>();

    @Override
    public void readFile(File file) throws IOException {
        data = readAll(file);
        if (startsWith(4, "ftyp")) {
            readBoxes(0, data.length);
        } else {
            readAdts();
        }
        // Neither an mp4a track nor a single valid ADTS frame was found.
        if (sampleInfo == null) {
            throw new IOException("no AAC audio");
        }
        sampleRate = sampleInfo.sampleRate;
        // Every AAC frame decodes to 1024 samples.
        samplesPerFrame = 1024;
    }

    private void readAdts() {
        for (int p = 0; p + 7 <= data.length; ) {
            // A 13-bit frame length spread over bytes 3 to 5, counting the 7-byte header itself.
            int length = (data[p + 3] & 3) << 11 | (data[p + 4] & 0xFF) << 3 | (data[p + 5] & 0xFF) >> 5;
            // The 0xF6 mask checks the last four sync bits and the two zero layer bits, ignoring
            // the version and protection bits. A miss, or a frame running past the data, moves on
            // one byte to find the next header.
            if ((data[p] & 0xFF) != 0xFF || (data[p + 1] & 0xF6) != 0xF0 || length < 7 || p + length > data.length) {
                p++;
                continue;
            }
            if (sampleInfo == null) {
                sampleInfo = new AacSampleInfo(this);
                // Rate and channels come from the first valid frame only: byte 2 holds the 4-bit
                // rate index, and the last bit of byte 2 with the top two bits of byte 3 make the
                // 3-bit channel configuration.
                sampleInfo.sampleRate = RATES[Math.min((data[p + 2] >> 2) & 15, RATES.length - 1)];
                sampleInfo.channelCount = (data[p + 2] & 1) << 2 | (data[p + 3] & 0xFF) >> 6;
            }
            addFrame(p, length, length);
            // Frames follow back to back, so the next header starts right after this frame.
            p += length;
        }
    }

    /** Walks the boxes between p and end, into the containers down to the sample tables. */
    private void readBoxes(int p, int end) {
        while (p + 8 <= end) {
            int size = int32(p);
            String type = new String(data, p + 4, 4);
            // Size 0 means the box runs to the end of its parent; size 1 takes its size from the
            // lower half of the 64-bit field after the type.
            if (size == 0) {
                size = end - p;
            } else if (size == 1) {
                size = int32(p + 12);
            }
            // A size too small or running past the parent ends this level's walk without an error.
            if (size < 8 || p + size > end) {
                return;
            }
            if (type.equals("trak")) {
                boxes.clear();
            }
            if (type.equals("moov") || type.equals("trak") || type.equals("mdia") || type.equals("minf")
                    || type.equals("stbl")) {
                // Containers are walked in place, their children starting after the 8-byte header.
                readBoxes(p + 8, p + size);
            } else {
                boxes.put(type, p + 8);
            }
            // Runs after the track's children are collected; once sampleInfo is set, later tracks
            // are skipped. Inside stsd come 4 bytes of version and flags, a 4-byte count and the
            // first entry's 4-byte size, so its format is at 12.
            if (type.equals("trak") && sampleInfo == null && boxes.containsKey("stsd")
                    && startsWith(boxes.get("stsd") + 12, "mp4a")) {
                readSamples();
            }
            p += size;
        }
    }

    private void readSamples() {
        // The start of the first sample entry, at its size field.
        int entry = boxes.get("stsd") + 8;
        sampleInfo = new AacSampleInfo(this);
        // In the audio sample entry, the channel count sits at 24 and the rate at 32, as the
        // integer half of a 16.16 value.
        sampleInfo.channelCount = int16(entry + 24);
        sampleInfo.sampleRate = int16(entry + 32);
        // The whole entry is kept, to be written back as the new file's stsd entry.
        sampleInfo.data = new byte[int32(entry)];
        System.arraycopy(data, entry, sampleInfo.data, 0, sampleInfo.data.length);
        int stsz = boxes.get("stsz"), stsc = boxes.get("stsc");
        // Without stco the 64-bit co64 table is used, and its offsets are read from their lower 32
        // bits.
        boolean co64 = !boxes.containsKey("stco");
        int chunks = boxes.get(co64 ? "co64" : "stco");
        // count is stsz's sample count; both loops stop once it is reached.
        int sample = 0, count = int32(stsz + 8);
        // Take stsc entries for first chunks 1 and 3 with 10 and 5 samples: chunks 1 and 2 get 10
        // samples each, and chunk 3 onward get 5.
        for (int chunk = 0, entryIndex = 0; chunk < int32(chunks + 4) && sample < count; chunk++) {
            // the stsc entry whose first chunk (counted from 1) this chunk has reached
            if (entryIndex + 1 < int32(stsc + 4) && int32(stsc + 8 + (entryIndex + 1) * 12) <= chunk + 1) {
                entryIndex++;
            }
            int offset = co64 ? int32(chunks + 12 + chunk * 8) : int32(chunks + 8 + chunk * 4);
            for (int i = 0; i < int32(stsc + 12 + entryIndex * 12) && sample < count; i++, sample++) {
                // A non-zero fixed sample size applies to every sample; 0 selects the per-sample
                // table that starts at 12.
                int length = int32(stsz + 4) != 0 ? int32(stsz + 4) : int32(stsz + 12 + sample * 4);
                addFrame(offset, length, length);
                // Samples in a chunk are contiguous, so each one starts where the previous one
                // ended.
                offset += length;
            }
        }
    }

    @Override
    public void writeFile(File file, int startFrame, int numFrames) throws IOException {
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        try {
            // Only readSamples fills sampleInfo.data here; without it the frames are written with
            // no container before them.
            if (sampleInfo.data != null) {
                writeMp4Header(out, startFrame, numFrames);
            }
            writeFrames(out, startFrame, numFrames);
        } finally {
            out.close();
        }
    }

    /** ftyp and moov (one track of the range's samples, all in one chunk), then mdat's header. */
    private void writeMp4Header(DataOutputStream out, int startFrame, int numFrames) throws IOException {
        // count is the number of frames the range covers, and duration is its length in samples at
        // samplesPerFrame each.
        int count = endFrame(startFrame, numFrames) - firstFrame(startFrame);
        int duration = count * samplesPerFrame;
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        // One chunk holds all count samples: one stts run of count samples, one stsc entry, an
        // stsz size per frame copied from frameLengths, and a single stco offset left at 0 until
        // patched.
        byte[] stbl = box("stbl", box("stsd", 0, 1, sampleInfo.data), box("stts", 0, 1, count, samplesPerFrame),
                box("stsc", 0, 1, 1, count, 1),
                box("stsz", 0, 0, count, Arrays.copyOfRange(frameLengths, firstFrame(startFrame), firstFrame(startFrame) + count)),
                box("stco", 0, 1, 0));
        byte[] minf = box("minf", box("smhd", 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
        byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, sampleRate, duration, 0x55C40000),
                box("hdlr", 0, 0, "soun", 0, 0, 0, "\0"), minf);
        byte[] trak = box("trak", box("tkhd", 7, 0, 0, 1, 0, duration, 0, 0, 0, 0x01000000, matrix, 0, 0), mdia);
        byte[] moov = box("moov", box("mvhd", 0, 0, 0, sampleRate, duration, 0x10000, 0x01000000, 0, 0, matrix,
                new int[6], 2), trak);
        // 28 bytes: 8 of header, the major brand, a 0 minor version and three compatible brands.
        byte[] ftyp = box("ftyp", "M4A ", 0, "M4A mp42isom");
        // the only chunk offset is the last field of moov: the samples start right after mdat's header
        ByteBuffer.wrap(moov).putInt(moov.length - 4, ftyp.length + moov.length + 8);
        out.write(ftyp);
        out.write(moov);
        // mdat's size counts its own 8-byte header plus the range's bytes, which writeFrames
        // writes next.
        out.writeInt(8 + rangeLength(startFrame, numFrames));
        out.writeBytes("mdat");
    }

    /** A box of the type holding the parts: an Integer or int[] as 32-bit fields, a String as bytes. */
    private static byte[] box(String type, Object... parts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The size is written as 0 and patched once the content is in.
        out.writeInt(0);
        out.writeBytes(type);
        for (Object part : parts) {
            if (part instanceof Integer) {
                out.writeInt((Integer) part);
            } else if (part instanceof String) {
                out.writeBytes((String) part);
            } else if (part instanceof int[]) {
                for (int value : (int[]) part) {
                    out.writeInt(value);
                }
            } else {
                // Nested boxes come as byte[]; a part of any other type fails this cast.
                out.write((byte[]) part);
            }
        }
        byte[] box = bytes.toByteArray();
        // For example, box("url ", 1) is 4 + 4 + 4 = 12 bytes, so 12 goes in the first field.
        ByteBuffer.wrap(box).putInt(0, box.length);
        return box;
    }
}
