/*
 * Maps a tap in a dialog built from an ActionGroup to an action. Item rows open their ActionItem
 * through DialogHelper, and the row just past the items loads more content.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class ActionDialogClickListener implements
      DialogInterface.OnClickListener {
  public ActionDialogClickListener(ContentShowView view,
      ActionGroup actionGroup, Context context, CharSequence[] labels) {
    this.view = view;
    this.actionGroup = actionGroup;
    this.context = context;
    this.labels = labels;
  }
  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // Indices below the item count are item rows, so which indexes items directly.
    if (which < this.actionGroup.items.size()) {
      DialogHelper.openAction(this.context,
          (ActionItem) this.actionGroup.items.get(which),
          null);
    } else if (which == this.actionGroup.items.size() && !this.actionGroup.isLastPage) {
      new Thread(this.view.loadContent).start();
    } else {
      CharSequence[] tmpLabels = this.labels;
    }
  }
  
  private ContentShowView view;
  private ActionGroup actionGroup;
  private Context context;
  private CharSequence[] labels;
}
