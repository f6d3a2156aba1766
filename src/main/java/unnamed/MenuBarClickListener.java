/*
 * Click listener that toggles the given BaseMenuBar each time its view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
    private BaseMenuBar menuBar;

    public MenuBarClickListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public final void onClick(View v) {
        menuBar.toggle();
    }
}
