/*
 * Holds the child views of one list row, found once and kept as the row's tag so MListAdapter can
 * rebind recycled rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.view.MListView;

public final class MListViewHolder {
  MListViewHolder(MListView mListView) {}
  ImageView icon;
  TextView title;
  TextView subtitle;
  TextView price;
  TextView extra;
  ImageView badge;
  TextView footer;
}
