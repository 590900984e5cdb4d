package mp3player.mp3studio.fusion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

public class AudioAnalizerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File file(String name, byte[] bytes) throws IOException {
		File file = new File(tmp.getRoot(), name);
		Files.write(file.toPath(), bytes);
		return file;
	}

	/** Reads the fixture, checks its frame count, writes frames [1, 4) and reads that back. */
	private AudioAnalizer readAndCut(String name, int frames) throws IOException {
		AudioAnalizer analizer = AudioAnalizer.create(new File("src/test/resources/cutter/" + name));
		assertEquals(frames, analizer.getNumFrames());
		assertEquals(frames, analizer.getFrameGains().length);
		File cut = new File(tmp.getRoot(), "cut_" + name);
		analizer.writeFile(cut, 1, 3);
		AudioAnalizer back = AudioAnalizer.create(cut);
		assertEquals(3, back.getNumFrames());
		assertEquals(analizer.getSampleRate(), back.getSampleRate());
		assertArrayEquals(java.util.Arrays.copyOfRange(analizer.getFrameGains(), 1, 4), back.getFrameGains());
		return back;
	}

	/**
	 * Layer III frame lengths: MPEG-1 128 kbit/s at 44.1 kHz without and with padding, 320 kbit/s at
	 * 48 kHz, MPEG-2 64 kbit/s at 22.05 kHz padded, MPEG-2.5 8 kbit/s at 8 kHz; behind an ID3v2 tag
	 * whose body holds a frame header. A range past the end keeps only the frames there are. A frame's
	 * gain comes from its granules with coded data only: the first frame's second granule and both
	 * of the second frame's are empty.
	 */
	@Test
	public void mp3FrameLengthsId3AndRangePastTheEnd() throws IOException {
		int[][] headers = {{0xFB, 0x90}, {0xFB, 0x92}, {0xFB, 0xE4}, {0xF3, 0x82}, {0xE3, 0x18}};
		int[] lengths = {417, 418, 960, 209, 72};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 12, (byte) 0xFF, (byte) 0xFB, (byte) 0x50, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		for (int i = 0; i < lengths.length; i++) {
			byte[] frame = new byte[lengths[i]];
			frame[0] = (byte) 0xFF;
			frame[1] = (byte) headers[i][0];
			frame[2] = (byte) headers[i][1];
			frame[3] = (byte) 0xC0;
			// MPEG-1 mono side information: granule 0's part2_3_length at bit 18, its global_gain at 39; granule 1's 59 bits on
			bits(frame, 32 + 18, 12, i == 0 ? 500 : 0);
			bits(frame, 32 + 39, 8, i == 0 ? 100 : i == 1 ? 210 : 0);
			bits(frame, 32 + 98, 8, i < 2 ? 210 : 0);
			out.write(frame);
		}
		AudioAnalizer mp3 = AudioAnalizer.create(file("frames.mp3", out.toByteArray()));
		assertEquals(5, mp3.getNumFrames());
		assertEquals(44100, mp3.getSampleRate());
		assertEquals(1152, mp3.getSamplesPerFrame());
		assertArrayEquals(new int[]{100, 0}, java.util.Arrays.copyOf(mp3.getFrameGains(), 2));
		for (int i = 0; i < lengths.length; i++) {
			File one = new File(tmp.getRoot(), "one.mp3");
			mp3.writeFile(one, i, 1);
			assertEquals(lengths[i], one.length());
		}
		File tail = new File(tmp.getRoot(), "tail.mp3");
		mp3.writeFile(tail, 3, 10);
		assertEquals(209 + 72, tail.length());
		mp3.writeFile(tail, 7, 2);
		assertEquals(0, tail.length());
	}

	/** Writes value into count bits of frame from bit on, the highest bit first. */
	private static void bits(byte[] frame, int bit, int count, int value) {
		for (int i = 0; i < count; i++) {
			if ((value >> (count - 1 - i) & 1) != 0) {
				frame[(bit + i) >> 3] |= (byte) (0x80 >> ((bit + i) & 7));
			}
		}
	}

	/** PCM frames of 1024 samples, their gains from the peaks; a written range has its own RIFF header. */
	@Test
	public void wavFramesAndWrittenHeader() throws IOException {
		readAndCut("tone.wav", 4);
		ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(new File(tmp.getRoot(), "cut_tone.wav").toPath()))
				.order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(0x46464952, header.getInt(0));
		// two whole frames and the last, shorter one (4000 samples in all)
		assertEquals(36 + 5952, header.getInt(4));
		assertEquals(16, header.getInt(16));
		assertEquals(1, header.getShort(20));
		assertEquals(1, header.getShort(22));
		assertEquals(8000, header.getInt(24));
		assertEquals(16000, header.getInt(28));
		assertEquals(16, header.getShort(34));
		assertEquals(0x61746164, header.getInt(36));
		assertEquals(5952, header.getInt(40));
		assertEquals(44 + 5952, header.capacity());
	}

	/** The samples of an m4a file's track, and an ADTS stream's frames (both as the encoder counts them). */
	@Test
	public void aacInMp4AndAdts() throws IOException {
		readAndCut("tone.m4a", 12);
		assertEquals(22050, readAndCut("tone.aac", 12).getSampleRate());
	}

	/** AMR frames sized by their modes (12.2 kbit/s, 4.75 kbit/s, silence, no data). */
	@Test
	public void amrFramesBySize() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write("#!AMR\n".getBytes());
		int[][] frames = {{0x3C, 32}, {0x04, 13}, {0x44, 6}, {0x7C, 1}, {0x3C, 32}};
		for (int[] frame : frames) {
			byte[] bytes = new byte[frame[1]];
			bytes[0] = (byte) frame[0];
			out.write(bytes);
		}
		AudioAnalizer amr = AudioAnalizer.create(file("tone.amr", out.toByteArray()));
		assertArrayEquals(new int[]{32, 13, 6, 1, 32}, amr.getFrameGains());
		File cut = new File(tmp.getRoot(), "cut.amr");
		amr.writeFile(cut, 1, 3);
		assertEquals(6 + 13 + 6 + 1, cut.length());
		assertEquals(3, AudioAnalizer.create(cut).getNumFrames());
	}
}
