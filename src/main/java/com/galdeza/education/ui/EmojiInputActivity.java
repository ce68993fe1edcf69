/*
 * Hosts an emoji picker. A chosen emoji is inserted into the text field of the DetailInputFragment
 * placed in the R.id.minor container.
 */
package com.galdeza.education.ui;

import android.support.v4.app.Fragment;

import com.galdeza.education.R;
import com.galdeza.education.ui.base.BaseActivity2;
import com.galdeza.education.ui.fragment.DetailInputFragment;
import com.galdeza.education.ui.widget.emoj.EmojiconsFragment;
import com.galdeza.education.ui.widget.emoj.model.Emojicon;

public class EmojiInputActivity extends BaseActivity2 {

  public void insertEmojicon(Emojicon emojicon) {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.minor);
    // instanceof is false for null. With an empty container or a different fragment, the emoji is
    // dropped without notice.
    if (fragment != null && fragment instanceof DetailInputFragment) {
      DetailInputFragment inputFragment = ((DetailInputFragment) fragment);
      EmojiconsFragment.insertEmojicon(inputFragment.getEditText(), emojicon);
    }
  }
}
