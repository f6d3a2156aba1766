/*
 * Handles a tap in the area popup: the tapped area becomes the current one and the popup closes.
 * Paging restarts at page 1 with an empty shop list, the label shows the area name, and the view's
 * load task runs on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3240662.view.WeShopAroundView;

public final class AroundAreaItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView aroundView;

    public AroundAreaItemClickListener(WeShopAroundView view) {
        this.aroundView = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WeShopAroundView.setArea(this.aroundView, (AreaInfo) WeShopAroundView.getAreas(this.aroundView).get(position));
        WeShopAroundView.getAreaPopup(this.aroundView).dismiss();
        WeShopAroundView.setCurrentPage(this.aroundView, 1);
        WeShopAroundView.getShops(this.aroundView).clear();
        WeShopAroundView.getAreaLabel(this.aroundView).setText(WeShopAroundView.getArea(this.aroundView).name);
        new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
    }
}
