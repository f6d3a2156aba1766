/*
 * Updates the detail page on the UI thread after a comment was posted. It clears the input,
 * removes its focus and hides the keyboard, puts the new comment at the top of the page's comment
 * list, and switches to the first tab. A list with three or more comments loses its third entry
 * first, so its length stays the same. When there is no list or it is empty, a new list, adapter
 * and visible list view are set up.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopDetailPageView;

import java.util.ArrayList;

final class DetailCommentSuccessTask implements Runnable {

	private DetailCommentSender detailHost;
	
	DetailCommentSuccessTask(DetailCommentSender detailHost, DetailEntry detailEntry) {
		
		this.detailHost = detailHost;
		this.detailEntry = detailEntry;
	}
	
	private DetailEntry detailEntry;

	@Override
	public final void run() {
		
		// 清空输入框和输入框焦点
		WeShopDetailPageView.getCommentInput(detailHost.page.view).setText("");
		// Hides the soft keyboard by the input's window token.
		WeShopDetailPageView.getInputMethodManager(detailHost.page.view)
				.hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(detailHost.page.view).getWindowToken(), 0);
		// Puts back the input's default background once the text is cleared.
		WeShopDetailPageView.getCommentInput(detailHost.page.view).setBackgroundResource(R.drawable.default_post_background);
		WeShopDetailPageView.getCommentInput(detailHost.page.view).clearFocus();
		
		// 当前已有评论
		if (WeShopDetailPageView.getDetail(detailHost.page.view).comments.list != null
				&& WeShopDetailPageView.getDetail(detailHost.page.view).comments.list.size() > 0) {
			
			// 不超过两条时直接插到最前面，否则先移除第三条
			if (WeShopDetailPageView.getDetail(detailHost.page.view).comments.list.size() > 0 && 
					WeShopDetailPageView.getDetail(detailHost.page.view).comments.list.size() <= 2) {
				// With one or two comments the list just grows. For example, [a, b] becomes [new,
				// a, b], and the adapter is told to redraw.
				WeShopDetailPageView.getDetail(detailHost.page.view).comments.list.add(0, detailEntry.comment);
				WeShopDetailPageView.getCommentAdapter(detailHost.page.view).notifyDataSetChanged();
			} else {
				// Index 2 exists here because the size is at least 3. For example, [a, b, c] drops
				// c and becomes [new, a, b].
				WeShopDetailPageView.getDetail(detailHost.page.view).comments.list.remove(2);
				WeShopDetailPageView.getDetail(detailHost.page.view).comments.list.add(0, detailEntry.comment);
				WeShopDetailPageView.getCommentAdapter(detailHost.page.view).notifyDataSetChanged();
			}
		} else {
			// No usable list exists, so a new one is made. A new adapter is built over it and set
			// on the list view, which is made visible.
			WeShopDetailPageView.getDetail(detailHost.page.view).comments.list = new ArrayList<>();
			WeShopDetailPageView.getCommentList(detailHost.page.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetail(detailHost.page.view).comments.list.add(detailEntry.comment);
			WeShopDetailPageView.setCommentAdapter(detailHost.page.view, new CommentAdapter(detailHost.page.view, WeShopDetailPageView.getDetail(detailHost.page.view).comments.list));
			WeShopDetailPageView.getCommentList(detailHost.page.view).setAdapter(WeShopDetailPageView.getCommentAdapter(detailHost.page.view));
		}
		// Switches the page to tab 0 so the new comment is on screen.
		detailHost.page.view.setTab(0);
	}
}
