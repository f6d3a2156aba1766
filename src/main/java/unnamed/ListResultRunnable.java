package unnamed;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;
import android.widget.SimpleAdapter;

final class ListResultRunnable implements Runnable {
    private ListLoadRunnable outer;
    private StatusInfo item;
    private String title;

    ListResultRunnable(ListLoadRunnable outer, StatusInfo status, String message) {
        this.outer = outer;
        this.item = status;
        this.title = message;
    }

    @Override
    public final void run() {
        outer.listView.showLoadError(item);
        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> itemMap = new HashMap<String, String>();
        itemMap.put("text", title);
        items.add(itemMap);
        SimpleAdapter adapter = new SimpleAdapter(CListFullView.getContext(outer.listView), items, R.layout.list_message, new String[] { "text" }, new int[] {
                R.id.list_message_text
        });
        CListFullView.getListView(outer.listView).setAdapter(adapter);
    }
}
