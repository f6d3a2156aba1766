/*
 * Opens a tapped shop. The position indexes the view's shop list, the same list the shop adapter
 * shows, and a ShopRequestTask runs with a new action item of type 281 and that shop's id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3240662.view.WeShopAroundView;

public final class AroundItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView aroundView;

    public AroundItemClickListener(WeShopAroundView view) {
        this.aroundView = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 281;

        new ShopRequestTask(WeShopAroundView.getActivity(this.aroundView), actionItem, 1,
                ((ShopInfo) WeShopAroundView.getShops(this.aroundView).get(position)).id, null, null, null)
                .execute();
    }
}
