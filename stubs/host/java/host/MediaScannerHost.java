// Stand-in for the system's media scanner: reads each audio file's tags and length into the media
// store stand-in and registers the file with Robolectric's media player.
package host;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaScannerHost extends BroadcastReceiver {
	private static final Uri AUDIO = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	private static final Map<String, String> MIME_TYPES = Map.of("mp3", "audio/mpeg", "wav", "audio/x-wav",
			"aac", "audio/aac", "m4a", "audio/mp4", "3gp", "audio/3gpp", "amr", "audio/amr", "ogg", "audio/ogg");
	private static final List<String> TEXT_FRAMES = List.of("TIT2", "TPE1", "TALB");
	private static final Charset[] TEXT_ENCODINGS = {ISO_8859_1, Charset.forName("UTF-16"), Charset.forName("UTF-16BE"),
			Charset.forName("UTF-8")};
	private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
	private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

	/** The app's ACTION_MEDIA_SCANNER_SCAN_FILE broadcasts (MediaStoreProvider registers this receiver). */
	@Override
	public void onReceive(Context context, Intent intent) {
		scanPath(context, intent.getData().getPath());
	}

	/** A path whose file is gone leaves the library, as after the app deleted it. */
	private static void scanPath(Context ctx, String path) {
		File file = new File(path);
		if (file.exists()) {
			scanFolder(ctx, file);
		} else {
			ctx.getContentResolver().delete(AUDIO, "_data=?", new String[]{path});
		}
	}

	/** Scans the file, or every file under the folder. */
	public static void scanFolder(Context ctx, File dir) {
		File[] files = dir.isDirectory() ? dir.listFiles() : new File[]{dir};
		Arrays.sort(files);
		for (File file : files) {
			if (file.isDirectory()) {
				scanFolder(ctx, file);
			} else {
				scanFile(ctx, file);
			}
		}
	}

	/** Adds or refreshes the file's row; null for a file that is not audio. */
	public static Uri scanFile(Context ctx, File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		// Only the extensions in MIME_TYPES count as audio, so any other file gets no row, where
		// the platform's scanner also indexes other audio formats, images and video.
		String type = dot < 0 ? null : MIME_TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
		byte[] data;
		try {
			data = type == null ? null : Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			data = null;
		}
		if (data == null) {
			return null;
		}
		// title, artist, album
		String[] tags = new String[3];
		int audioStart = readId3v2(data, tags);
		readId3v1(data, tags);
		// Only WAV and MP3 files get a duration, and every other type is stored with 0, where the
		// platform's scanner reads the length of each format it supports.
		long duration = type.equals("audio/x-wav") ? wavDuration(data) : type.equals("audio/mpeg") ? mpegDuration(data, audioStart) : 0;
		String path = file.getAbsolutePath();
		String artist = tags[1] != null ? tags[1] : "<unknown>";
		String album = tags[2] != null ? tags[2] : "<unknown>";
		ContentResolver resolver = ctx.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("_data", path);
		values.put("_display_name", name);
		values.put("title", tags[0] != null ? tags[0] : name.substring(0, dot));
		values.put("artist", artist);
		values.put("album", album);
		// Artist and album ids come from the audio rows themselves, where the platform's store
		// keeps separate artist and album tables.
		values.put("artist_id", idFor(resolver, "artist_id", "artist", artist));
		values.put("album_id", idFor(resolver, "album_id", "album", album));
		values.put("duration", duration);
		values.put("mime_type", type);
		values.put("_size", file.length());
		// Every file is marked as music, where the platform's scanner leaves out files under
		// ringtone, alarm, notification or podcast folders.
		values.put("is_music", 1);
		Uri uri;
		Cursor cursor = resolver.query(AUDIO, new String[]{"_id"}, "_data=?", new String[]{path}, null);
		if (cursor.moveToFirst()) {
			uri = ContentUris.withAppendedId(AUDIO, cursor.getLong(0));
			resolver.update(uri, values, null, null);
		} else {
			uri = resolver.insert(AUDIO, values);
		}
		cursor.close();
		ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo((int) duration, 0);
		// Unlike the platform's scanner, this also registers the length with Robolectric's
		// ShadowMediaPlayer under the path and both URIs, so a player given any of them can find
		// its media info.
		for (DataSource source : new DataSource[]{DataSource.toDataSource(path), DataSource.toDataSource(ctx, uri),
				DataSource.toDataSource(ctx, Uri.fromFile(file))}) {
			ShadowMediaPlayer.addMediaInfo(source, info);
		}
		return uri;
	}

	/** The id that rows with this name already have, else one past the largest. */
	private static long idFor(ContentResolver resolver, String idColumn, String nameColumn, String name) {
		Cursor cursor = resolver.query(AUDIO, new String[]{idColumn}, nameColumn + "=?", new String[]{name}, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			cursor = resolver.query(AUDIO, new String[]{"ifnull(max(" + idColumn + "), 0) + 1"}, null, null, null);
			cursor.moveToFirst();
		}
		long id = cursor.getLong(0);
		cursor.close();
		return id;
	}

	/** Title, artist and album from an ID3v2.3 or v2.4 tag; returns where the audio after the tag starts. */
	private static int readId3v2(byte[] d, String[] tags) {
		if (d.length < 10 || !new String(d, 0, 3, ISO_8859_1).equals("ID3")) {
			return 0;
		}
		int version = d[3];
		int end = Math.min(d.length, 10 + synchsafe(d, 6));
		int p = 10;
		if ((d[5] & 0x40) != 0) {
			p += version == 4 ? synchsafe(d, p) : int32(d, p) + 4;
		}
		while (version >= 3 && p + 10 <= end && d[p] != 0) {
			int size = version == 4 ? synchsafe(d, p + 4) : int32(d, p + 4);
			if (size < 0 || p + 10 + size > end) {
				break;
			}
			int i = TEXT_FRAMES.indexOf(new String(d, p, 4, ISO_8859_1));
			if (i >= 0 && size > 1) {
				tags[i] = clean(new String(d, p + 11, size - 1, TEXT_ENCODINGS[d[p + 10] & 3]));
			}
			p += 10 + size;
		}
		return 10 + synchsafe(d, 6) + ((d[5] & 0x10) != 0 ? 10 : 0);
	}

	/** Fills what is still missing from an ID3v1 tag at the end of the file. */
	private static void readId3v1(byte[] d, String[] tags) {
		int p = d.length - 128;
		for (int i = 0; i < 3 && p >= 0 && new String(d, p, 3, ISO_8859_1).equals("TAG"); i++) {
			if (tags[i] == null) {
				tags[i] = clean(new String(d, p + 3 + 30 * i, 30, ISO_8859_1));
			}
		}
	}

	private static String clean(String text) {
		int end = text.indexOf('\0');
		text = (end < 0 ? text : text.substring(0, end)).trim();
		return text.isEmpty() ? null : text;
	}

	/** Sums the samples of the MPEG-1, 2 and 2.5 layer III frames; bytes between frames are skipped. */
	private static long mpegDuration(byte[] d, int p) {
		double ms = 0;
		while (p + 4 <= d.length) {
			int b1 = d[p + 1] & 0xFF, b2 = d[p + 2] & 0xFF;
			// version 3 is MPEG-1, 2 MPEG-2, 0 MPEG-2.5
			int version = (b1 >> 3) & 3, bitrateIndex = b2 >> 4, rateIndex = (b2 >> 2) & 3;
			if ((d[p] & 0xFF) != 0xFF || (b1 & 0xE0) != 0xE0 || version == 1 || ((b1 >> 1) & 3) != 1
					|| bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
				p++;
				continue;
			}
			int rate = new int[]{44100, 48000, 32000}[rateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
			int samples = version == 3 ? 1152 : 576;
			int bitrate = (version == 3 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
			p += samples / 8 * bitrate / rate + ((b2 >> 1) & 1);
			ms += samples * 1000.0 / rate;
		}
		return Math.round(ms);
	}

	/** The data chunk's length over the fmt chunk's byte rate. */
	private static long wavDuration(byte[] d) {
		ByteBuffer buffer = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
		long byteRate = 0;
		for (int p = 12; p + 8 <= d.length; ) {
			String id = new String(d, p, 4, ISO_8859_1);
			long size = buffer.getInt(p + 4) & 0xFFFFFFFFL;
			if (id.equals("fmt ") && p + 20 <= d.length) {
				byteRate = buffer.getInt(p + 16) & 0xFFFFFFFFL;
			} else if (id.equals("data")) {
				return byteRate == 0 ? 0 : size * 1000 / byteRate;
			}
			p = (int) Math.min(d.length, p + 8 + size + (size & 1));
		}
		return 0;
	}

	private static int synchsafe(byte[] d, int p) {
		return (d[p] & 0x7F) << 21 | (d[p + 1] & 0x7F) << 14 | (d[p + 2] & 0x7F) << 7 | (d[p + 3] & 0x7F);
	}

	private static int int32(byte[] d, int p) {
		return (d[p] & 0xFF) << 24 | (d[p + 1] & 0xFF) << 16 | (d[p + 2] & 0xFF) << 8 | (d[p + 3] & 0xFF);
	}
}
