/*
 * Reloads the shop list without a keyword once the search box is emptied; only onTextChanged acts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3240662.view.WeShopAroundView;

public final class AroundTextWatcher implements TextWatcher {
    private WeShopAroundView aroundView;

    public AroundTextWatcher(WeShopAroundView view) {
        this.aroundView = view;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        // For example, deleting the last character gives length 0. The keyword becomes empty,
        // paging restarts at page 1 with a cleared list, and the load task runs on a new thread.
        if (s.length() <= 0) {
            WeShopAroundView.setKeyword(this.aroundView, "");
            WeShopAroundView.setCurrentPage(this.aroundView, 1);

            WeShopAroundView.getShops(this.aroundView).clear();
            new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
        }
    }
}
