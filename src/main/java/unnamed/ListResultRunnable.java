/*
 * Runs on the list's handler after a load returned a failure status. It shows the load error for
 * that status, then replaces the list adapter with a one-row SimpleAdapter whose only text is the
 * server message.
 */
package unnamed;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;
import android.widget.SimpleAdapter;

final class ListResultRunnable implements Runnable {
    private ListLoadRunnable loader;
    private StatusInfo status;
    private String message;

    ListResultRunnable(ListLoadRunnable loader, StatusInfo status, String message) {
        this.loader = loader;
        this.status = status;
        this.message = message;
    }

    @Override
    public final void run() {
        loader.listView.showLoadError(status);
        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> itemMap = new HashMap<String, String>();
        itemMap.put("text", message);
        items.add(itemMap);
        // The "text" key in the map must match the from array, so that SimpleAdapter binds the
        // message into list_message_text.
        SimpleAdapter adapter = new SimpleAdapter(CListFullView.getContext(loader.listView), items, R.layout.list_message, new String[] { "text" }, new int[] {
                R.id.list_message_text
        });
        CListFullView.getListView(loader.listView).setAdapter(adapter);
    }
}
