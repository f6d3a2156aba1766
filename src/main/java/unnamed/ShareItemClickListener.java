/*
 * Opens ShareActivity with the ActionItem and the page title as extras, under the keys ActionItem
 * and Title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.ShareActivity;
import cn.ralrotra.client3240662.view.ContentShowView;

public final class ShareItemClickListener implements View.OnClickListener {
  public ShareItemClickListener(ContentShowView view, ActionItem item, PageInfo info) {
    this.view = view;
    this.item = item;
    this.info = info;
  }
  @Override
  public final void onClick(View view) {
    Intent i = new Intent(this.view.context, ShareActivity.class);
    // Putting the item as an extra requires ActionItem to be Serializable or Parcelable.
    i.putExtra("ActionItem", this.item);
    i.putExtra("Title", this.info.title);
    this.view.context.startActivity(i);
  }
  private ActionItem item;
  private PageInfo info;
  private ContentShowView view;
}
