/*
 * Text watcher that filters the activity's file list by the search box on every change. It refills
 * tones.filteredFiles with the paths whose base name matches the query in any letter case and
 * shows that list through displaylist. When the box is empty it shows the full list.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.music.player.mp3.player.cut.mp3trimmer.TrimmedTones;

import org.apache.commons.io.FilenameUtils;

public final class TrimmedTonesSearchWatcher implements TextWatcher {
    final TrimmedTones tones;

    public TrimmedTonesSearchWatcher(TrimmedTones tones) {
        super();
        this.tones = tones;
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        try {
            tones.filteredFiles.clear();

            // The search box is read directly; the charSequence argument is not used.
            if (tones.searchText.getText().length() != 0) {
                int i = 0;

                while (true) {
                    if (i >= tones.files.size()) {
                        break;
                    }

                    // Example: query "Rock" fails the first test against "rock_remix" because the
                    // query is not lowered, but the upper-case test finds ROCK inside ROCK_REMIX.
                    if (FilenameUtils.getBaseName(tones.files.get(i).toString()).toLowerCase().contains(tones.searchText.getText().toString()) || FilenameUtils.getBaseName(tones.files.get(i).toString()).toUpperCase().contains(tones.searchText.getText().toString().toUpperCase()) || FilenameUtils.getBaseName(tones.files.get(i).toString()).equalsIgnoreCase(tones.searchText.getText().toString())) {
                        tones.filteredFiles.add(tones.files.get(i));
                    }

                    ++i;
                }

                tones.displaylist(tones.filteredFiles);
            } else {
                tones.displaylist(tones.files);
            }
        } catch (Exception e) {
            // Any exception is only printed, and filteredFiles may already be cleared when it
            // happens.
            e.printStackTrace();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
