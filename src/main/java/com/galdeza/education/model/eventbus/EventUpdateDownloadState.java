/*
 * Event reporting two booleans: whether edit mode is on, and whether a count is present. The
 * constructor sets both together.
 */
package com.galdeza.education.model.eventbus;

public class EventUpdateDownloadState {
    private boolean editStatus;
    /**
     * The false initializer is always overwritten, because the only constructor assigns hasCount.
     */
    private boolean hasCount = false;

    public EventUpdateDownloadState(boolean editStatus, boolean hasCount) {
        this.editStatus = editStatus;
        this.hasCount = hasCount;
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
    }

    public boolean isHasCount() {
        return hasCount;
    }

    public void setHasCount(boolean hasCount) {
        this.hasCount = hasCount;
    }
}
