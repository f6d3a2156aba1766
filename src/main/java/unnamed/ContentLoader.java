/*
 * Loads a ContentShowView page in the background. It is guarded by the view's loading flag,
 * fetches content info for the current page and the saved settings, then hands the result to the
 * UI thread through the view's handler. The view's loading, refreshFlag, pageHtml and contentInfo
 * fields are shared state that this task reads and rewrites.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ContentShowView;

public final class ContentLoader implements Runnable {
  public ContentLoader(ContentShowView contentShowView) {
    this.view = contentShowView;
  }

  @Override
  public final void run() {
    try {
      if (!this.view.loading) {
        ApiClient.log("ZhuiDebug", "screenwidth" + this.view.screenWidth + ":");
        this.view.loading = true;
        // Only page 1 resets the accumulated HTML; later pages keep the existing buffer.
        if (this.view.currentPage == 1) {
          this.view.pageHtml = new StringBuilder();
        }
        int noOptimize = this.view.prefs.getInt("NoOptimize", 0);
        this.view.nightMode = this.view.prefs.getBoolean("NightMode", false);
        this.view.contentInfo = DialogUtil.loadContentInfo(this.view.context,
            this.view.item.type, this.view.item.actionId, this.view.url, this.view.item.actionParam,
            this.view.currentPage, noOptimize, this.view.navId,
            this.view.refreshFlag, this.view.screenWidth, this.view.item,
            this.view.refreshFlag == "1");
        // The refresh flag is consumed by a single load, so later loads pass "0" unless something
        // sets it again.
        this.view.refreshFlag = "0";
        this.view.progressDialog.dismiss();
        ApiClient.log("ZhuiDebug", "EndLoadingHtml");
        // A failed action group shows its action dialog instead of posting the loaded content.
        if (!this.view.contentInfo.actionGroup.success) {
          this.view.progressDialog.dismiss();
          this.view.showActionDialog(this.view.context, this.view.contentInfo.actionGroup);
          // showActionDialog clears loading, so a retry can load again.
          return;
        }
        this.view.mHandler.post(new ContentLoadedRunnable(this));
        this.view.loading = false;
      }
      return;
    } catch (Exception e) {
      e.printStackTrace();
      // Clearing loading on error lets a later run start again, and the error is reported on the
      // UI thread.
      this.view.loading = false;
      this.view.progressDialog.dismiss();
      this.view.mHandler.post(new ContentLoadErrorRunnable(this, e));
    }
  }
  
  final ContentShowView view;
}
