/*
 * Gives each Action constant a fixed case number, indexed by the constant's ordinal and filled
 * once in the static initializer. A switch can then branch on these stable numbers instead of on
 * ordinals.
 */
package com.galdeza.education.ui.fragment;

import com.galdeza.education.model.eventbus.EventRefreshUploadVideo;

// Maps EventRefreshUploadVideo.Action constants to switch case numbers.
class EventRefreshActionSwitchMap {
    /**
     * Sized to the number of Action constants. Any entry left unset stays 0, which matches no
     * case.
     */
    static final int[] $SwitchMap$com$galdeza$education$model$eventbus$EventRefreshUploadVideo$Action = new int[EventRefreshUploadVideo.Action.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time fails only its own
        // entry and the others are still filled: Upload gets 1, Delete 2, Init 3.
        try {
            $SwitchMap$com$galdeza$education$model$eventbus$EventRefreshUploadVideo$Action[EventRefreshUploadVideo.Action.Upload.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galdeza$education$model$eventbus$EventRefreshUploadVideo$Action[EventRefreshUploadVideo.Action.Delete.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galdeza$education$model$eventbus$EventRefreshUploadVideo$Action[EventRefreshUploadVideo.Action.Init.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
