/*
 * Static helpers shared by the player's screens, on an Application subclass: AudioFile-to-id
 * conversion, MediaStore lookups that turn a path or content URI into a file path or an AudioFile,
 * a RenderScript blur, extension checks, grid column counts from boolean resources, and a dialog
 * that lists playlists. Public static fields hold app-wide state. These are the image loader
 * options, flags such as refreshneededforalbumfragment that fragment_album reads and clears in
 * onResume, and playlistIds, which addToPlaylist fills so that dialog row i lines up with
 * playlistIds[i].
 */
package com.music.player.mp3player.white;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.TypedValue;
import android.widget.ArrayAdapter;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.extras.AudioFile;
import com.music.player.mp3player.white.extras.PlaylistUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.AddToPlaylistClick;

public class common extends Application {

    public static final String time_out = "time_out";
    public static final String timeout_enabled = "timeout_enabled";
    public static final String color_pick = "colour_chooser";
    public static final String shake = "shake";
    /**
     * Row id aliased from the table-qualified audio._id to a plain _id column, followed by file
     * path and duration.
     */
    static String[] defaultProjection = new String[]{"audio._id AS _id", MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.DURATION};
    /**
     * Filled by addToPlaylist with one slot more than there are playlists; slot 0 stays null for
     * the first dialog entry. It is null until that method has run with a non-null cursor.
     */
    public static Long playlistIds[] = null;

    /**
     * Converts dp to px with the current display metrics and truncates, e.g. 3 dp at density 1.5
     * is 4.5, cast to 4.
     */
    public static int convertdptopx(int dps, Context c) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dps, c.getResources().getDisplayMetrics());
    }

    /**
     * No memory or disk cache, EXIF ignored, integer subsampling and RGB_565 at 2 bytes per pixel.
     * The Handler is created during class initialisation, so it binds to the looper of the thread
     * that first uses common.
     */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .cacheInMemory(false)
            .cacheOnDisk(false)
            .considerExifParams(false)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .handler(new Handler())
            .build();
    /**
     * fragment_album.onResume clears this and refreshes its adapter when it is true and an adapter
     * exists.
     */
    public static boolean refreshneededforalbumfragment = false;
    public static boolean showedrating = false;
    public static boolean filedeletedfortracks = false;

    public static long[] audioFilesToIds(AudioFile file) {
        if (file == null) return null;
        long[] ids = new long[1];
        ids[0] = file.getId();
        return ids;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size with the intrinsic blur applied, leaving the
     * source untouched. The copy matters because the intrinsic is built for U8_4 elements, four
     * bytes per pixel.
     */
    @SuppressLint("NewApi")
    public static Bitmap blurRenderScript(Context context, Bitmap smallBitmap, int radius) {

        // copy into an ARGB_8888 bitmap, falling back to the source bitmap on failure
        Bitmap inputBitmap;
        try {
            int[] pixels = new int[smallBitmap.getWidth() * smallBitmap.getHeight()];

            smallBitmap.getPixels(pixels, 0, smallBitmap.getWidth(), 0, 0,
                    smallBitmap.getWidth(), smallBitmap.getHeight());
            inputBitmap = Bitmap.createBitmap(smallBitmap.getWidth(),
                    smallBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            inputBitmap.setPixels(pixels, 0, inputBitmap.getWidth(), 0, 0,
                    inputBitmap.getWidth(), inputBitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
            inputBitmap = smallBitmap;
        }
        Bitmap bitmap = Bitmap.createBitmap(
                inputBitmap.getWidth(), inputBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        // A fresh context per call, destroyed only after the result has been copied out, so
        // nothing is kept between calls.
        RenderScript renderScript = RenderScript.create(context);

        Allocation blurInput = Allocation.createFromBitmap(renderScript, inputBitmap);
        Allocation blurOutput = Allocation.createFromBitmap(renderScript, bitmap);

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript,
                Element.U8_4(renderScript));
        blur.setInput(blurInput);
        blur.setRadius(radius); // radius must be 0 < r <= 25
        blur.forEach(blurOutput);

        blurOutput.copyTo(bitmap);
        renderScript.destroy();

        return bitmap;

    }

    /**
     * An empty or null list gives null rather than an empty array, so callers must check for null;
     * ids 7, 3 give {7, 3}.
     */
    public static long[] audioFilesToIds(ArrayList<AudioFile> files) {
        long[] ids = null;
        if (files != null && files.size() > 0) {
            ids = new long[files.size()];
            int x = 0;
            for (AudioFile song : files) {
                ids[x++] = song.getId();
            }
        }

        return ids;
    }

    /**
     * Lower-cases with the default locale before the suffix test: "SONG.MP3" is true,
     * "song.mp3.txt" false.
     */
    public static Boolean isMp3(String fn) {
        if (fn.toLowerCase(Locale.getDefault()).endsWith(".mp3")) {
            return true;
        } else return false;
    }

    public static long[] audioFilesToIds(AudioFile[] files) {
        long[] ids = null;
        if (files != null && files.length > 0) {
            ids = new long[files.length];
            int x = 0;
            for (AudioFile song : files) {
                ids[x++] = song.getId();
            }
        }

        return ids;
    }

    /**
     * Lists the nw_ string first and then every playlist, and passes the ids to AddToPlaylistClick
     * as the dialog's click listener. Nothing is shown when ids is null or empty.
     */
    public static void addToPlaylist(final Activity mContext, final long[] ids) {


        if (ids != null && ids.length > 0) {

            // query playlists
            Cursor c = PlaylistUtil.queryPlaylists(
                    mContext.getContentResolver());


            String[] plDesc;
            if (c != null) {
                // Index 0 is reserved for the first entry, so playlist row i goes to index i + 1;
                // with 3 playlists both arrays have length 4.
                plDesc = new String[c.getCount() + 1];

                playlistIds = new Long[c.getCount() + 1];


                // Column 0 must be the playlist id and column 1 its name.
                for (int i = 0; i != c.getCount(); i++) {
                    c.moveToPosition(i);
                    final long id = c.getLong(0);
                    final String pl = c.getString(1);
                    plDesc[i + 1] = pl;
                    playlistIds[i + 1] = id;
                }

                c.close();
                c = null;


            } else {
                // Without a cursor only the first entry is shown, and playlistIds keeps whatever
                // it held before.
                plDesc = new String[1];
            }

            plDesc[0] = mContext.getString(R.string.nw_);

            final ArrayAdapter<String> aa = new ArrayAdapter<String>(mContext, R.layout.diag_options_item, plDesc);


            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.add_to_playlist);
            // The listener receives the tapped position: 0 is the nw_ entry and p > 0 matches
            // playlistIds[p].
            builder.setAdapter(aa, new AddToPlaylistClick(mContext, ids));

            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);

            dialog.show();


        }
    }

    /**
     * Returns the DATA column of the first matching audio row. The result is "" for a null name,
     * for no match, for a null cursor, or when the provider throws UnsupportedOperationException,
     * which is swallowed.
     */
    public static String getExactPath(Context context, String fileName) {
        String filePath = "";
        if (fileName == null) {
            return "";
        }
        // Only index 4, DATA, is read below, so the columns before it must keep their positions.
        final String[] FILE_PATH_COLUMN = {
                "audio._id AS _id", MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.IS_PODCAST,
                MediaStore.Audio.Media.BOOKMARK
        };

        final ContentResolver m_cr = context.getContentResolver();
        String[] selectArgs = null;
        Uri m_uri;
        String selection = null;
        Cursor m_cursor = null;
        if (m_cursor == null && fileName != null) {
            if (fileName.startsWith("content://media/")) {
                m_uri = Uri.parse(fileName);
                selectArgs = null;
            } else {
                selection = MediaStore.Audio.Media.DATA + "=?";
                m_uri = MediaStore.Audio.Media.getContentUriForPath(fileName);
                selectArgs = new String[]{fileName};
            }

            try {
                m_cursor = m_cr.query(m_uri, FILE_PATH_COLUMN, selection, selectArgs, null);
                if (m_cursor != null) {
                    if (m_cursor.getCount() == 0) {
                        m_cursor.close();
                        m_cursor = null;
                        return "";
                    } else {
                        m_cursor.moveToNext();
                        filePath = m_cursor.getString(4);
                    }
                }
            } catch (UnsupportedOperationException e) {
            }
        }
        if (m_cursor != null) {
            m_cursor.close();

        }
        return filePath;
    }

    /**
     * Case-insensitive suffix test against four extensions: "Track.WAV" passes, and "clip.mid"
     * does not because only ".midi" is listed.
     */
    public static boolean isSupportedFile(File f) {
        String[] validFileExt = {".mp3", ".aac", ".wav", ".midi"};
        for (String ext : validFileExt) {
            if (f.getName().toLowerCase(Locale.getDefault()).endsWith(ext))
                return true;
        }
        return false;
    }

    /**
     * Returns the first audio row whose DATA starts with path, ordered by DATA, or null. As a LIKE
     * prefix, "/music/a" also matches "/music/ab.mp3".
     */
    public static AudioFile getAudioFileByPath(Context context, String path) {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String where = MediaStore.Audio.AudioColumns.DATA + " LIKE ?";
        String[] args = new String[]{path + '%'};

        ContentResolver resolver = context.getContentResolver();
        Cursor c = resolver.query(uri, MusicUtilities.projections, where, args, MediaStore.Audio.Media.DATA);

        if (c.moveToFirst()) {
            // Built from columns 0 to 5 of MusicUtilities.projections by position, so that array's
            // order must match the constructor's arguments.
            AudioFile song = new AudioFile(c.getLong(0), c.getString(1),
                    c.getString(2), c.getLong(3), c.getString(4), c.getString(5));
            c.close();
            return song;

        } else {
            c.close();
            return null;
        }

    }

    /**
     * For each playlist member it runs one audio query by the id in column 3 of the playlist
     * cursor, keeping order. The list returned is empty, never null, when there is no cursor or no
     * member.
     */
    public static ArrayList<AudioFile> allSongsByPlayList(Activity context, Long playlistID) {
        Cursor PlaycurSor = PlaylistUtil.buildPlaylistQuery(context.getContentResolver(),
                playlistID, null);


        ArrayList<AudioFile> playlistsongs = new ArrayList<>();

        if (PlaycurSor != null && PlaycurSor.moveToFirst()) {

            for (int e = 0; e < PlaycurSor.getCount(); e++) {


                // Gives the selection _ID = '<id>'AND IS_MUSIC, so a member whose audio row is not
                // flagged as music adds nothing.
                final String where = android.provider.MediaStore.Audio.Media._ID + "= '" + String.valueOf(PlaycurSor.getLong(3)) + "'" +
                        "AND IS_MUSIC";
                final Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        MusicUtilities.projections, where, null, null);


                if (cursor != null) {
                    while (cursor.moveToNext()) {


                        AudioFile item = new AudioFile(
                                cursor.getLong(0), cursor.getString(1),
                                cursor.getString(2), cursor.getLong(3),
                                cursor.getString(4), cursor.getString(5));

                        playlistsongs.add(item);
                    }
                }
                cursor.close();
                // The loop is bounded by getCount(), not by the result of moveToNext.
                PlaycurSor.moveToNext();
            }

            PlaycurSor.close();

            return playlistsongs;

        }
        if (PlaycurSor != null)
            PlaycurSor.close();
        return playlistsongs;
    }

    /**
     * Landscape tablet gives 7 and other landscape 5; portrait gives 2 where ishdpiorlower is true
     * and 3 otherwise. Tablet status only matters in landscape.
     */
    public static int getColumnCount(Context context) {
        if (islandscape(context)) {
            if (isTablet(context)) {
                return 7;
            } else {
                return 5;
            }
        } else {
            return context.getResources().getBoolean(R.bool.ishdpiorlower) ? 2 : 3;
        }
    }

    public static boolean islandscape(Context context) {
        return context.getResources().getBoolean(R.bool.islandscape);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

}
