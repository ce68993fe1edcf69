/*
 * Opens LocalMediaPlayerActivity for the downloaded item at the captured position. It passes a
 * local Program, built from the Download's doc id, media id, title and saved file path, as the
 * program extra.
 */
package com.galdeza.education.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.galdeza.education.AppConstants;
import com.galdeza.education.dao.Download;
import com.galdeza.education.model.Program;
import com.galdeza.education.ui.LocalMediaPlayerActivity;

class DownloadedItemClickListener implements View.OnClickListener {
    final DownloadedListAdapter adapter;
    final int position;

    DownloadedItemClickListener(DownloadedListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // While the adapter is in edit mode a click does nothing, so the row cannot start playback
        // during editing.
        if (!adapter.editMode) {
            Download download = adapter.getItem(position);
            adapter.context2.startActivity(new Intent(adapter.context2, LocalMediaPlayerActivity.class).putExtra("program", new Program().getLocalProgram(download.getDocId(), download.getMediaId(), download.getTitle(), AppConstants.LOCAL_PROGRAM_TYPE, download.getFileSavePath())));
        }
    }
}
