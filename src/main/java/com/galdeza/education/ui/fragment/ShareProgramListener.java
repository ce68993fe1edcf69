/*
 * After a share from the home news list, reports it with the shared program's media id and
 * activity id, using the program given at construction.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.Program;
import com.galdeza.education.util.ShareHelper;

class ShareProgramListener implements ShareHelper.ShareCallback{
    final HomeNewsListFragment fragment;
    final Program program;

    ShareProgramListener(HomeNewsListFragment fragment, Program program) {
        this.fragment = fragment;
        this.program = program;
    }

    @Override
    public void onShare() {
        ShareHelper.reportShare(fragment.getActivity(),program.getMediaId(),program.getActivityId());
    }
}
