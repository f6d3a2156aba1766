/*
 * Calls forward() on the content view it was built with when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class ForwardButtonListener implements View.OnClickListener {
  public ForwardButtonListener(ContentShowView contentShowView) {
    this.view = contentShowView;
  }
  @Override
  public final void onClick(View view) {
    this.view.forward();
  }
  
  private ContentShowView view;
}
