package com.galdeza.education.ui;

/**
 * Base of the screens with a toolbar (StarDetailActivity): BaseActivity binds R.id.toolbar and
 * R.id.toolbar_title when setContentView runs and sets the toolbar as the action bar; the binders
 * of its subclasses extend BaseActivity$$ViewBinder. The comment input's emoji panel needs an EmojiInputActivity.
 */
public abstract class ToolbarActivity extends EmojiInputActivity {
}
