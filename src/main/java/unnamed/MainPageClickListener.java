/*
 * Menu click handler that toggles the menu bar and then returns to the main activity. CLEAR_TOP
 * with SINGLE_TOP reuses an existing main instance instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.main;

// 主页
final class MainPageClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MainPageClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.menuBar.toggle();
        Intent intent = new Intent(adapter.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
    }
}
