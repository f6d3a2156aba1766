/*
 * Background half of the approval flow. It builds the approval URL for the clicked comment and
 * sends it through HttpClient. It wraps the reply's StatusInfo object and posts a success, failure
 * or error runnable to the list's UI handler.
 */
package unnamed;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.view.WeShopCommentListView;

final class CommentApprovalTask implements Runnable {

	CommentApprovalTask(CommentApprovalClickListener host) {		
		this.host = host;
	}

	@Override
	public final void run() {

		try {
			BaseActivity activity = host.adapter.activity;
			long commentId = host.item.commentId;
			
			// Example: commentId 42 yields the base URL +
			// /weshop/item/WsCommentApproval.<extension>?commentId=42, followed by the common
			// parameters.
			String url = UrlBuilder.getBaseUrl(activity, "") 
					+ "/weshop/item/WsCommentApproval."
					+ UrlBuilder.extension + "?commentId=" + commentId
					+ UrlBuilder.getCommonParams(activity);
			
			StatusInfo result = new StatusInfo(
					HttpClient.request(activity, url, 0, true, false)
							.getObject("StatusInfo"));
			if (result.success) {
				
				WeShopCommentListView.getUiHandler(host.adapter.listView).post(new CommentApprovalSuccessRunnable(this, result));
			} else {
				
				WeShopCommentListView.getUiHandler(host.adapter.listView).post(new CommentApprovalFailureRunnable(this, result));
			}

		} catch (Exception e) {
			
			// Any exception from building, sending or parsing lands here, and the error runnable
			// only closes the dialog.
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(host.adapter.listView).post(new CommentApprovalErrorRunnable(this));
		}
	}
	
	final CommentApprovalClickListener host;
}
