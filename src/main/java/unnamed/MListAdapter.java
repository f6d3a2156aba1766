/*
 * Turns ListEntry objects into rows of an inflated layout, using a view holder to reuse the found
 * child views. Each row shows an icon, title and summary when present, hides the other fields, and
 * opens the entry's action on click through MListItemClickListener. MListAdapterUpdater replaces
 * the items list when new pages arrive.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.MListView;

import java.util.List;

public final class MListAdapter extends BaseListAdapter {
  public MListAdapter(MListView mListView, BaseActivity activity,
      ListScrollStateListener config, List list) {
    super(activity, config, list);
    this.listView = mListView;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.items = list;
  }
  @Override
  public final int getCount() {
    return this.items.size();
  }
  @Override
  public final Object getItem(int position) {
    return this.items.get(position);
  }
  @Override
  public final long getItemId(int position) {
    // The position doubles as the id, so ids change when the list changes.
    return position;
  }
  @Override
  protected final View getItemView(int position, View view, ViewGroup viewgroup) {
    MListViewHolder holder;
    final ListEntry entry = (ListEntry)this.items.get(position);
    // A new row inflates the layout once and caches its child views in a holder stored as the view
    // tag; recycled rows read that holder back.
    if (view == null) {
      holder = new MListViewHolder(this.listView);
      view = inflater.inflate(R.layout.mlist_row, null);
      holder.icon = (ImageView) view.findViewById(R.id.listitem_icon);
      holder.title = (TextView) view.findViewById(R.id.listitem_title);
      holder.subtitle = (TextView) view.findViewById(R.id.listitem_summary1);
      holder.price = (TextView) view.findViewById(R.id.listitem_summary);
      holder.extra = (TextView) view.findViewById(R.id.listitem_extrainfo);
      holder.badge = (ImageView) view.findViewById(R.id.listitem_badge);
      holder.footer = (TextView) view.findViewById(R.id.listitem_footer);
      view.setTag(holder);
    } else {
      holder = (MListViewHolder)view.getTag();
    }
    // Only the first image is used, and an empty string hides the icon. Every entry needs at least
    // one image, or get(0) throws.
    if (!((String) entry.images.get(0)).equals("")){
      holder.icon.setVisibility(View.VISIBLE);
      // 95 dip is converted to pixels and used as both width and height for the resized image URL
      // and the displayed image.
      int length = MobiTool.dipToPx(this.activity, 95.0F);
      activity.imageLoader.displayImage(this.activity, ApiClient.resizeUrl(
                activity, (String) entry.images.get(0), length, length),
              holder.icon,
              activity.defaultImage, length, length,
              null, 0);
    } else {
      holder.icon.setVisibility(View.GONE);
    }
    if (!entry.title.equals("")) {
      holder.title.setVisibility(View.VISIBLE);
      holder.title.setText(Html.fromHtml(entry.title));
    } else {
      holder.title.setVisibility(View.GONE);
    }
    // The summary appears in the view named price, and a null summary hides it.
    if (entry.summary != null) {
      holder.price.setVisibility(View.VISIBLE);
      holder.price.setText(entry.summary.getText());
    } else {
      holder.price.setVisibility(View.GONE);
    }
    // These fields are hidden on every bind, including recycled rows.
    holder.subtitle.setVisibility(View.GONE);
    holder.extra.setVisibility(View.GONE);
    holder.badge.setVisibility(View.GONE);
    holder.footer.setVisibility(View.GONE);
    // A new listener on each bind ties the click to this position's entry, so a recycled row opens
    // its current entry.
    view.setOnClickListener(new MListItemClickListener(this, entry));
    return view;
  }
  
  final MListView listView;
  private BaseActivity activity;
  private LayoutInflater inflater;
  List items;
}
