/*
 * Click handler that asks the given XListView to start loading more items through startLoadMore.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.component.XListView;

public final class XListViewClickListener implements View.OnClickListener {
    private XListView listView;

    public XListViewClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        listView.startLoadMore();
    }
}
