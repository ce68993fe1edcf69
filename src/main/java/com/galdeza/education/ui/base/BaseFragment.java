package com.galdeza.education.ui.base;

/**
 * Base of the plain layout fragments (RecordLiveUploadInfoFragment): BaseLayoutFragment inflates
 * getLayoutId() and binds the views; the subclass sets them up in onViewCreated.
 */
public abstract class BaseFragment extends BaseLayoutFragment {
}
