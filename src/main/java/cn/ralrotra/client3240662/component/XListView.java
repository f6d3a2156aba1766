package cn.ralrotra.client3240662.component;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.ScrollListener;
import unnamed.XListFooterView;
import unnamed.XListViewClickListener;

/**
 * A list with a footer that tells whether more pages follow; a tap on it, or scrolling to the
 * end, loads the next page until the last.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	public boolean lastPage;
	private XListFooterView footer;
	private ScrollListener scrollListener;
	private Runnable loadMore;
	private int lastEnd = -1;

	public XListView(Context context, Runnable loadMore, ScrollListener scrollListener) {
		super(context);
		this.loadMore = loadMore;
		this.scrollListener = scrollListener;
		this.footer = new XListFooterView(this, context);
		this.footer.setOnClickListener(new XListViewClickListener(this));
		addFooterView(this.footer, null, false);
		setOnScrollListener(this);
	}

	public void startLoadMore() {
		if (this.lastPage)
			return;
		this.footer.setFooterState(2);
		new Thread(this.loadMore).start();
	}

	/** After a page: hides the footer at the last page, else offers the next; page 1 starts over. */
	public void setPaging(int page, int totalPages) {
		if (page == 1)
			this.lastEnd = -1;
		this.lastPage = page >= totalPages;
		this.footer.setFooterState(this.lastPage ? 0 : 3);
	}

	public XListFooterView getFooter() {
		return this.footer;
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (this.scrollListener != null) {
			this.scrollListener.onScroll(first, visible, total);
		} else if (visible < total && first + visible == total && first != this.lastEnd) {
			this.lastEnd = first;
			startLoadMore();
		}
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
