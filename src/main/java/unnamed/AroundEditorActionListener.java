/*
 * Runs a keyword search from the keyboard action key of the search box. It hides the keyboard and
 * puts the hint back when the box is empty. It stores the text as the view's keyword and, for a
 * non-empty keyword, restarts paging at page 1 with an empty shop list and runs the load task on a
 * new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopAroundView;

public final class AroundEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopAroundView aroundView;

    public AroundEditorActionListener(WeShopAroundView view) {
        this.aroundView = view;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean bool = false;
        // Only these four actions are consumed; any other returns false so the default handling
        // runs.
        if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_GO)
                || (actionId == EditorInfo.IME_ACTION_SEARCH)
                || (actionId == EditorInfo.IME_ACTION_NEXT)) {
            if (this.aroundView.inputManager.isActive()) {
                this.aroundView.inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);// 收软件盘
                if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals("")) {
                    WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.hint_input);
                    WeShopAroundView.getSearchHint(this.aroundView).setVisibility(View.VISIBLE);
                }
                WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
            }

            // 关键词
            WeShopAroundView.setKeyword(this.aroundView, WeShopAroundView.getSearchInput(this.aroundView).getText()
                    .toString());

            // An empty keyword starts no load but still consumes the action, because clearing the
            // box already reloads through the text watcher.
            if (!WeShopAroundView.getKeyword(this.aroundView).equals("")) {
                WeShopAroundView.setCurrentPage(this.aroundView, 1);
                WeShopAroundView.getShops(this.aroundView).clear();
                new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
                bool = true;
            } else
                bool = true;
        }
        return bool;
    }
}
