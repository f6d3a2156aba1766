/*
 * Opens the bound ListEntry's action through DialogHelper when a row is clicked, using the
 * activity of the adapter's list view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.MListView;

final class MListItemClickListener implements View.OnClickListener {
  MListItemClickListener(MListAdapter adapter, ListEntry listEntry) {
    this.adapter = adapter;
    this.item = listEntry;
  }
  @Override
  public final void onClick(View view) {
    DialogHelper.openAction(MListView.getActivity(this.adapter.listView),
          this.item.action, null);
  }
  private MListAdapter adapter;
  private ListEntry item;
}
