/*
 * Shows a single-choice dialog of small, medium and large text sizes, preselecting the one saved
 * as txtSize in the htmlshow preferences, and stores the dialog on the view.
 * TextSizeChoiceListener handles the choice itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client3240662.view.ContentShowView;
import cn.ralrotra.client3240662.R;

public final class TextSizeMenuListener implements
      MenuItem.OnMenuItemClickListener {
  public TextSizeMenuListener(ContentShowView view) {
    this.view = view;
  }
  @Override
  public final boolean onMenuItemClick(MenuItem menuitem) {
    // txtSize holds a TextAppearance style resource id, and it defaults to Small.
    int textSize = (this.view.context
          .getSharedPreferences("htmlshow", Context.MODE_PRIVATE)
          .getInt("txtSize", android.R.style.TextAppearance_Small));
    int textId;
    // Small maps to row 0 and Medium to row 1; any other stored value selects row 2, large.
    if (textSize == android.R.style.TextAppearance_Small) {
      textId = 0;
    } else if (textSize == android.R.style.TextAppearance_Medium) {
      textId = 1;
    } else {
      textId = 2;
    }
    this.view.dialog = new AlertDialog.Builder(this.view.context)
    .setIcon(R.drawable.icon).setTitle(R.string.text_size)
    .setSingleChoiceItems(
        new CharSequence[] {
                this.view.context.getString(R.string.size_small),
                this.view.context.getString(R.string.size_medium),
                this.view.context.getString(R.string.size_large)},
        textId,
        new TextSizeChoiceListener(this)).show();
    return false;
  }
  
  final ContentShowView view;
}
