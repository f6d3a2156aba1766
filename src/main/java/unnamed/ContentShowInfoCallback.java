/*
 * Asks the view's activity, once confirmed, to show whatever contentInfo the view holds at that
 * moment.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class ContentShowInfoCallback implements ConfirmCallback {
  public ContentShowInfoCallback(ContentShowView contentShowView) {
    this.view = contentShowView;
  }
  @Override
  public final void onConfirm() {
    this.view.context.showContentInfo(this.view.contentInfo);
  }
  
  private ContentShowView view;
}
