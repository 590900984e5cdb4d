/*
 * Lets the user choose a span of an audio file on its waveform, play that span and save it as a
 * new tone. onCreate reads the "url" extra and loads an AudioAnalizer on a background thread, then
 * hands its per-frame gains to WaveformView. Until that load ends, onClick handles only Back. The
 * selection lives in the view as frame indices (start, end), and toMillis and seconds turn frames
 * into time through samples per frame and sample rate. The playback poll (what 1, every 20 ms) and
 * the save dialog's reply (arg1 3) both return through the one Handler.
 */
package com.music.player.mp3.player.cut.mp3trimmer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.kikoapps.maxmusicplayer.R;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import mp3player.mp3studio.fusion.AudioAnalizer;

/**
 * The cutter: the waveform of the "url" file, a selection between two markers, playing the
 * selection and saving it as a new tone.
 */
public class AudioEditor extends Activity implements View.OnClickListener, Handler.Callback {
    /**
     * The file path from the launching Intent; it gives the title, the analysis, the playback
     * source and the default tone name.
     */
    private String url;
    /**
     * Stays null until the background load succeeds; toMillis and seconds divide by its sample
     * rate, so they must not run before then.
     */
    private AudioAnalizer analizer;
    private WaveformView waveform;
    private TextView startText;
    private TextView endText;
    private Button playButton;
    /**
     * Non-null exactly while a selection plays; onClick uses that to choose between play and stop.
     */
    private MediaPlayer player;
    /**
     * Created on the main thread, so the polling messages and the FileSaveDialog's reply are both
     * handled there, in handleMessage.
     */
    private final Handler handler = new Handler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_editor);
        url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.title)).setText(new File(url).getName());
        waveform = (WaveformView) findViewById(R.id.waveform);
        startText = (TextView) findViewById(R.id.start_time);
        endText = (TextView) findViewById(R.id.end_time);
        playButton = (Button) findViewById(R.id.play);
        for (int id : new int[]{R.id.back_press, R.id.zoom_in, R.id.zoom_out, R.id.play, R.id.save}) {
            findViewById(id).setOnClickListener(this);
        }
        // The analysis reads the whole file, so it runs off the main thread; onPostExecute then
        // applies the result on the main thread.
        new AsyncTask<Void, Void, AudioAnalizer>() {
            @Override
            protected AudioAnalizer doInBackground(Void... params) {
                try {
                    return AudioAnalizer.create(new File(url));
                } catch (IOException e) {
                    // An unreadable file yields null, which onPostExecute treats like an empty
                    // one.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(AudioAnalizer result) {
                // With zero frames there would be nothing to select, so the screen shows a message
                // and closes.
                if (result == null || result.getNumFrames() == 0) {
                    Toast.makeText(AudioEditor.this, R.string.failed, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                analizer = result;
                // The screen width makes the whole file fit at first; e.g. 1080 pixels for 2160
                // frames gives 0.5 pixels a frame.
                waveform.setGains(result.getFrameGains(), getResources().getDisplayMetrics().widthPixels);
                // Shows the times of the initial selection, which is the whole file.
                markersMoved();
            }
        }.execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback and releases the player.
        stopPlaying();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_press) {
            finish();
        } else if (analizer == null) {
            // Zoom, play and save all need the loaded analysis; taps that come before it are
            // ignored.
            return;
        } else if (id == R.id.zoom_in || id == R.id.zoom_out) {
            // Zoom in doubles the pixels per frame and zoom out halves them; WaveformView.zoom
            // clamps the result.
            waveform.zoom(id == R.id.zoom_in ? 2 : 0.5f);
        } else if (id == R.id.play) {
            if (player != null) {
                stopPlaying();
            } else {
                play();
            }
        } else if (id == R.id.save) {
            stopPlaying();
            // The reply Message is obtained from handler, so the entered name comes back to
            // handleMessage. The default name is the source's base name plus " tone", e.g. "song
            // tone" for "song.mp3".
            new FileSaveDialog(this, Message.obtain(handler), FilenameUtils.getBaseName(url) + " tone").show();
        }
    }

    /** The FileSaveDialog's name (arg1 3), or the next look at the playing position. */
    public boolean handleMessage(Message message) {
        // Polls are sent as empty messages, so their arg1 is 0. The name is trimmed, so a name of
        // only spaces becomes empty and save refuses it.
        if (message.arg1 == 3) {
            save(message.obj.toString().trim());
        } else if (player != null) {
            int position = player.getCurrentPosition();
            // Playback ends at the end marker, or when the player stops by itself, for example at
            // the end of the file.
            if (!player.isPlaying() || position >= toMillis(waveform.end)) {
                stopPlaying();
            } else {
                // Milliseconds become a frame: position × sample rate / 1000 / samples per frame.
                // E.g. 1500 ms at 44100 Hz with 1152 samples a frame gives 66150 / 1152 = 57. The
                // long keeps the product from overflowing int.
                waveform.playFrame = (int) ((long) position * analizer.getSampleRate() / 1000 / analizer.getSamplesPerFrame());
                waveform.invalidate();
                // Polls again in 20 ms, about 50 updates a second, until stopPlaying removes the
                // pending message.
                handler.sendEmptyMessageDelayed(1, 20);
            }
        }
        return true;
    }

    private void play() {
        // Each play builds a new player from the file, and stopPlaying releases it.
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.prepare();
        } catch (IOException e) {
            // Releases the unprepared player and resets the button and the cursor before the
            // message is shown.
            stopPlaying();
            Toast.makeText(this, R.string.playback_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Playback starts at the start marker's time. The player is given no end point, so the
        // stop at the end marker comes only from the polling in handleMessage.
        player.seekTo(toMillis(waveform.start));
        player.start();
        playButton.setText(R.string.cut_stop);
        // The first poll runs at once.
        handler.sendEmptyMessage(1);
    }

    private void stopPlaying() {
        // Pending polls are dropped so that none runs after playback ends.
        handler.removeMessages(1);
        if (player != null) {
            player.release();
            player = null;
        }
        playButton.setText(R.string.play);
        // -1 hides the play cursor in onDraw.
        waveform.playFrame = -1;
        waveform.invalidate();
    }

    /** Writes the selection into the tones folder, adds it to the library and opens the tones list. */
    private void save(String name) {
        // Tones are saved as <name>.mp3 in the tones folder. An empty name or an existing file is
        // refused with a message, and nothing is written.
        File file = new File(TrimmedTones.getFolder(), name + ".mp3");
        if (name.length() == 0) {
            Toast.makeText(this, R.string.name, Toast.LENGTH_SHORT).show();
            return;
        } else if (file.exists()) {
            Toast.makeText(this, R.string.cut_tone_exists, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Creates the folder, which may not exist before the first save.
            file.getParentFile().mkdirs();
            // Writes end − start frames from the start marker onward.
            analizer.writeFile(file, waveform.start, waveform.end - waveform.start);
        } catch (IOException e) {
            Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.ARTIST, "RingtoneMaker");
        // The duration is the marker times' difference in milliseconds, e.g. frames 0 to 57 give
        // 1488 − 0 = 1488.
        values.put(MediaStore.Audio.Media.DURATION, toMillis(waveform.end) - toMillis(waveform.start));
        // The row is flagged for ringtone, notification and alarm use but not as music, so it
        // stays out of queries that select IS_MUSIC=1.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), values);
        Toast.makeText(this, getString(R.string.saved, file.getName()), Toast.LENGTH_SHORT).show();
        // Once saved, the list of saved tones opens.
        startActivity(new Intent(this, TrimmedTones.class));
    }

    private int toMillis(int frame) {
        // Frame to milliseconds: frame × samples per frame × 1000 / sample rate. E.g. frame 57
        // with 1152 samples at 44100 Hz gives 65664000 / 44100 = 1488. The long keeps long files
        // from overflowing int.
        return (int) ((long) frame * analizer.getSamplesPerFrame() * 1000 / analizer.getSampleRate());
    }

    /** The marker times in seconds, after a load or a drag. */
    void markersMoved() {
        startText.setText(getString(R.string.cut_start_time, seconds(waveform.start)));
        endText.setText(getString(R.string.cut_end_time, seconds(waveform.end)));
    }

    private String seconds(int frame) {
        // The same conversion in seconds with two decimals, e.g. frame 57 gives "1.49". Locale.US
        // keeps the decimal point a dot.
        return String.format(Locale.US, "%.2f", (double) frame * analizer.getSamplesPerFrame() / analizer.getSampleRate());
    }

    /**
     * The frame gains as vertical lines, the selection in its own colour, a marker at each end of it
     * (dragged by touch) and the playing position.
     */
    public static class WaveformView extends View {
        private final Paint paint = new Paint();
        /**
         * 24 dp in pixels: the handle size, and how close a touch must be to a marker to grab it.
         */
        private final float grip = getResources().getDisplayMetrics().density * 24;
        /**
         * Starts empty, so measuring and drawing work before the gains arrive.
         */
        int[] gains = new int[0];
        /**
         * Starts at 1, so the scaling in onDraw never divides by zero, even when every gain is 0.
         */
        private int maxGain = 1;
        private float pixelsPerFrame = 1;
        /**
         * The zoom at which the whole file fits the screen width; zoom never goes below it.
         */
        private float fitPixelsPerFrame = 1;
        /**
         * start is inclusive and end exclusive; onTouchEvent keeps 0 ≤ start ≤ end ≤ gains.length.
         */
        int start;
        int end;
        /**
         * The frame at the playing position, or -1 when nothing plays.
         */
        int playFrame = -1;
        /**
         * 0 means no drag, 1 the start marker, 2 the end marker; it is set on ACTION_DOWN and kept
         * for the rest of the gesture.
         */
        private int dragging;

        public WaveformView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        void setGains(int[] gains, int width) {
            this.gains = gains;
            for (int gain : gains) {
                maxGain = Math.max(maxGain, gain);
            }
            // Resets the zoom to fit, and the selection to the whole file.
            fitPixelsPerFrame = pixelsPerFrame = (float) width / gains.length;
            start = 0;
            end = gains.length;
            // The width depends on the frame count and the zoom, so the layout is measured again.
            requestLayout();
            invalidate();
        }

        /** Scales by the factor, between the whole file filling the screen and 8 pixels a frame. */
        void zoom(float factor) {
            // E.g. with a fit of 0.5, zooming out at 0.5 stays at 0.5, and zooming in at 8 stays
            // at 8.
            pixelsPerFrame = Math.max(fitPixelsPerFrame, Math.min(8, pixelsPerFrame * factor));
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The view is as wide as all frames at the current zoom, e.g. 2160 frames × 2 = 4320
            // pixels, so it is wider than the screen once zoomed in.
            setMeasuredDimension((int) Math.ceil(gains.length * pixelsPerFrame), MeasureSpec.getSize(heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xFF263238);
            // Only the visible columns are drawn, which matters once the view is thousands of
            // pixels wide.
            Rect shown = canvas.getClipBounds();
            int middle = getHeight() / 2;
            for (int x = Math.max(0, shown.left); x < Math.min(shown.right, getWidth()); x++) {
                // A pixel column covers frames first to last − 1, and the loudest of them is
                // drawn. At 0.5 pixels a frame, x = 3 covers frames 6 and 7. At 4 pixels a frame,
                // x = 1 gives first = last = 0, and the max forces last to 1.
                int first = (int) (x / pixelsPerFrame), last = Math.max(first + 1, (int) ((x + 1) / pixelsPerFrame));
                int gain = 0;
                for (int frame = first; frame < Math.min(last, gains.length); frame++) {
                    gain = Math.max(gain, gains[frame]);
                }
                // A column is drawn as selected when its first frame lies in [start, end).
                paint.setColor(first >= start && first < end ? 0xFF4FC3F7 : 0xFF78909C);
                // Gains scale to half the height less 4 pixels, so the loudest line leaves a
                // margin at the top and bottom.
                float half = (float) gain * (middle - 4) / maxGain;
                canvas.drawLine(x, middle - half, x, middle + half, paint);
            }
            paint.setStrokeWidth(3);
            paint.setColor(0xFF80E27E);
            canvas.drawLine(start * pixelsPerFrame, 0, start * pixelsPerFrame, getHeight(), paint);
            // The start handle sits at the bottom and the end handle at the top, so both stay
            // reachable when the markers meet.
            canvas.drawCircle(start * pixelsPerFrame, getHeight() - grip / 2, grip / 3, paint);
            paint.setColor(0xFFFF8A80);
            // at the last frame the marker and its handle are drawn inside the view
            float endX = Math.min(end * pixelsPerFrame, getWidth() - grip / 3);
            canvas.drawLine(endX, 0, endX, getHeight(), paint);
            canvas.drawCircle(endX, grip / 2, grip / 3, paint);
            if (playFrame >= 0) {
                paint.setColor(0xFFFFFFFF);
                canvas.drawLine(playFrame * pixelsPerFrame, 0, playFrame * pixelsPerFrame, getHeight(), paint);
            }
            paint.setStrokeWidth(0);
        }

        /** A touch within reach of a marker drags it; any other touch is left to the scrolling. */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float toStart = Math.abs(x - start * pixelsPerFrame), toEnd = Math.abs(x - end * pixelsPerFrame);
                // The nearer marker within grip is taken. On a tie, including coinciding markers,
                // the end marker wins, and because of the clamp below it can then only move right.
                dragging = Math.min(toStart, toEnd) > grip ? 0 : toStart < toEnd ? 1 : 2;
                if (dragging == 0) {
                    // Returning false leaves the gesture to the parent, and this view gets no more
                    // events from it.
                    return false;
                }
                // Stops the parent from taking over the drag to scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Rounds the touch to the nearest frame boundary, clamped to 0..gains.length.
            int frame = Math.max(0, Math.min(gains.length, Math.round(x / pixelsPerFrame)));
            if (dragging == 1) {
                // Each marker is clamped by the other, so they can meet but never cross.
                start = Math.min(frame, end);
            } else if (dragging == 2) {
                end = Math.max(frame, start);
            }
            ((AudioEditor) getContext()).markersMoved();
            invalidate();
            return true;
        }
    }
}
