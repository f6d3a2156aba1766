/*
 * Creates and shows a dialog from a stored AlertDialog.Builder when run, so the showing can be
 * posted to a handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class DialogShowTask implements Runnable {
  public DialogShowTask(ContentShowView contentShowview,
      android.app.AlertDialog.Builder builder) {
    this.builder = builder;
  }
  @Override
  public final void run() {
    this.builder.create().show();
  }
  
  private android.app.AlertDialog.Builder builder;
}
