/*
 * Steps the content view back through its page history, or finishes the hosting activity when at
 * most one page is recorded.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class BackButtonListener implements View.OnClickListener {
  public BackButtonListener(ContentShowView view) {
    this.view = view;
  }
  @Override
  public final void onClick(View view) {
    if (this.view.pageHistory.size() > 1) {
      this.view.back();
    } else {
      this.view.context.finish();
    }
  }
  
  private ContentShowView view;
}
