/*
 * Returns to the app's main activity: with CLEAR_TOP and SINGLE_TOP, an existing main instance in
 * the task has the activities above it removed and receives the intent instead of being recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3240662.main;
import cn.ralrotra.client3240662.view.CListView;

public final class ToMainClickListener implements View.OnClickListener {
    private CListView listView;

    public ToMainClickListener(CListView _listView) {
        this.listView = _listView;
    }

    @Override
    public final void onClick(View v) {
        Intent mainIntent = new Intent(CListView.getContext(listView), main.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        CListView.getContext(listView).startActivity(mainIntent);
    }
}
