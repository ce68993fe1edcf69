/*
 * Plays a local video full screen. The Program from the "program" extra is handed to the bound
 * CNMediaPlayer, and playback follows the activity's pause, resume and destroy callbacks.
 */
package com.galdeza.education.ui;

import android.os.Bundle;
import android.view.WindowManager;

import butterknife.Bind;

import com.galdeza.education.R;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.base.BaseActivity;
import com.galdeza.education.ui.widget.player.CNMediaPlayer;

/**
 * 本地视频
 */
public class LocalMediaPlayerActivity extends BaseActivity {

    private Program program;

    @Bind(R.id.mediaPlayer)
    CNMediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is added before setContentView, so the window hides the status bar
        // from its first layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_local_media_player);
        if (getIntent().hasExtra("program")) {
            // Without the extra, program stays null and null is passed to setVideoProgram.
            program = (Program) getIntent().getSerializableExtra("program");
        }
        mediaPlayer.setVideoProgram(program);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Pausing the activity pauses the player, and onResume resumes it.
            mediaPlayer.onUserPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            mediaPlayer.onUserResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            // Playback is stopped before super.onDestroy.
            mediaPlayer.stopPlayback();
        }
        super.onDestroy();
    }
}
