package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.view.MListView;

/**
 * Runs on the UI thread to show the list's last status message as a short toast after a failed
 * fetch.
 */
final class FetchFailureToast implements Runnable {
  FetchFailureToast(MListFetchTask task) {
    this.task = task;
  }
  @Override
  public final void run() {
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(MListView.getActivity(this.task.listView),
          MListView.getResult(this.task.listView).status.message, 0).show();
  }
  private MListFetchTask task;
}
