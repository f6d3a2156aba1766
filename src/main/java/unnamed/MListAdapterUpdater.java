/*
 * Merges a fetched page into the list's items on the UI thread, then binds or refreshes the
 * adapter.
 */
package unnamed;

import cn.ralrotra.client3240662.view.MListView;

public final class MListAdapterUpdater implements Runnable {
  public MListAdapterUpdater(MListView mListView) {
    this.listView = mListView;
  }
  @Override
  public final void run() {
    // Pages after the first are appended; page 1 replaces the items, so a reload starts from the
    // new results.
    if (MListView.getPage(this.listView) > 1)
      MListView.getItems(listView).addAll(MListView.getResult(this.listView).items);
    else
      MListView.setItems(
              this.listView,
              MListView.getResult(this.listView).items);
    // The first update creates the adapter and attaches it to the list, while later ones repoint
    // its items and notify it.
    if (MListView.getAdapter(this.listView) == null) {
      MListView.setAdapter(this.listView, new MListAdapter(listView,
            MListView.getActivity(this.listView),
            MListView.getAdapterConfig(this.listView),
            MListView.getItems(listView)));
      MListView.getListView(this.listView).setAdapter(
            MListView.getAdapter(this.listView));
    } else {
      MListView.getAdapter(this.listView).items = MListView.getItems(this.listView);
      MListView.getAdapter(this.listView).notifyDataSetChanged();
    }}
  
  private MListView listView;
}
