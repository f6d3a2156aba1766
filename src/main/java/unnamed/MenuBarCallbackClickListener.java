/*
 * Click handler for the menu's refresh row. It calls onRefresh on the menu bar's callback and does
 * nothing when no callback is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.BaseMenuBar;

final class MenuBarCallbackClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MenuBarCallbackClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (BaseMenuBar.getCallback(adapter.menuBar) != null) {
            BaseMenuBar.getCallback(adapter.menuBar).onRefresh();
        }
    }
}
