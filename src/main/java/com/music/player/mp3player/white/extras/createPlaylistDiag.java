/*
 * Dialog that asks for a playlist name and records whether the user confirmed it. While the typed
 * name equals the starting name, the confirm button is disabled. Otherwise each change looks the
 * name up through PlaylistUtil.getPlaylist and relabels the button to overwrite when a playlist
 * with that name exists. Callers read isAccepted, getText and getIntent after the dialog is
 * dismissed, and the dialog itself changes no playlists.
 */
package com.music.player.mp3player.white.extras;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.kikoapps.maxmusicplayer.R;

public class createPlaylistDiag extends Dialog implements TextWatcher, OnClickListener {

    private final int buttonLabelRes;
    private EditText nameEdit;
    private Button createButton;
    /**
     * Name shown when the dialog opens; typing it back in disables the confirm button.
     */
    private final String originalName;
    private boolean accepted;
    /**
     * Kept unchanged so the caller can read it back through getIntent.
     */
    private final Intent intent;

    public createPlaylistDiag(Context context, String playlistName, int buttonLabelRes, Intent intent) {

        super(context);
        originalName = playlistName;
        this.buttonLabelRes = buttonLabelRes;
        this.intent = intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(R.layout.new_playlist_dialog);
        setTitle(R.string.select_playlist);
        createButton = (Button)findViewById(R.id.create);
        createButton.setOnClickListener(this);
        createButton.setText(buttonLabelRes);
        findViewById(R.id.cancel).setOnClickListener(this);
        nameEdit = (EditText)findViewById(R.id.playlist_name);
        // The listener is added before setText so that the starting text passes through
        // onTextChanged, which disables the button for the unchanged name; createButton must
        // already be set by then.
        nameEdit.addTextChangedListener(this);
        nameEdit.setText(originalName);
        nameEdit.requestFocus();
    }

    public String getText() {
        return nameEdit.getText().toString();
    }

    public Intent getIntent() {
        return intent;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String typedname = s.toString();

        if (typedname.equals(originalName)) {
            createButton.setEnabled(false);
        } else {
            createButton.setEnabled(true);
            // Runs a content query on every text change.
            long mid = PlaylistUtil.getPlaylist(getContext().getContentResolver(), typedname);
            int resid = mid == -1 ? buttonLabelRes : R.string.overwrite;
            createButton.setText(resid);
        }
    }

    public boolean isAccepted() {
        return accepted;
    }

    @Override
    public void onClick(View view) {
        // Both buttons dismiss the dialog, but only the create button sets accepted, so a cancel
        // or any other dismissal leaves it false.
        switch (view.getId()) {
            case R.id.create:
                accepted = true;
                // Falls through: accepting also closes the dialog.
            case R.id.cancel:
                dismiss();
        }

    }

}
