/*
 * Runs on the UI thread after MListFetchTask catches an exception, showing the exception's message
 * as a short toast on the list view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.view.MListView;

final class FetchErrorToast implements Runnable {
  FetchErrorToast(MListFetchTask task, Exception exception) {
    this.task = task;
    this.e = exception;
  }
  @Override
  public final void run() {
    Toast.makeText(MListView.getActivity(this.task.listView),
          e.getMessage(), Toast.LENGTH_SHORT).show();
  }
  private Exception e;
  private MListFetchTask task;
}
