package com.galdeza.education.ui;

import com.galdeza.education.ui.base.BaseActivity;

/**
 * Base of the screens with a toolbar (StarDetailActivity): BaseActivity binds R.id.toolbar and
 * R.id.toolbar_title when setContentView runs and sets the toolbar as the action bar; the binders
 * of its subclasses extend BaseActivity$$ViewBinder.
 */
public abstract class ToolbarActivity extends BaseActivity {
}
