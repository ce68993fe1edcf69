/*
 * Maps a load action to a comment list, as an Rx Func1. Row rebuilding depends on the action, and
 * every action ends by fetching the comment list.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.CommentList;

import rx.functions.Func1;

class PlayerProgramLoader implements Func1 {
    final PlayerProgramFragment fragment;

    PlayerProgramLoader(PlayerProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object loadAction) {
        return loadComments((PlayerProgramFragment.LoadAction) loadAction);
    }

    public CommentList loadComments(PlayerProgramFragment.LoadAction action) {
        // Actions without a case, such as RefreshComment, rebuild no rows and only fetch comments.
        switch (action) {
            case LoadData:
                // A full load starts the related position again at 1, before the module rows are
                // rebuilt.
                fragment.relatedIndex = 1;
                fragment.contentRows = fragment.buildModuleRows();
                // falls through: a full load also rebuilds the series rows
            case NextVideo:
                fragment.headerRows = fragment.buildSeriesRows();
                break;
        }
        return fragment.fetchCommentList();
    }
}
