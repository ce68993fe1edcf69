/*
 * When run, stops the fragment's streamer capture first, then shows a fixed error message through
 * its mEndnControl.
 */
package com.galdeza.education.ui.fragment;

class RecordLiveUploadErrorRunnable implements Runnable
{
    RecordLiveFragment fragment;

    @Override
    public void run()
    {
        fragment.streamer.stopCaptureOnRecording();
        fragment.mEndnControl.setErrorMessage("\u53D1\u751F\u9519\u8BEF\uFF0C\u4E0A\u4F20\u5931\u8D25 ");
    }
}
