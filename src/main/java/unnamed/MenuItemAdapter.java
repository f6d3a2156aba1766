/*
 * Adapter that turns a list of ActionItem entries into menu bar rows. Each row comes from the
 * menu_item layout, with a ViewHolder cached in its tag. Fixed item types get a built-in icon,
 * label and click handler. Any other item gets an icon chosen from its action id and title, or
 * else its icon URL loaded through the menu bar's image loader. The click listeners receive this
 * adapter and read its package-visible activity and menuBar fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    String title;
    /**
     * Package-visible so the click listeners created here can start activities from it.
     */
    Activity activity;
    /**
     * Package-visible; the listeners toggle the bar and read its callback through this field.
     */
    final BaseMenuBar menuBar;
    /**
     * Raw list; getView casts each element to ActionItem, so any other element type throws there.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public MenuItemAdapter(BaseMenuBar menuBar, Activity act, ArrayList itemArray, String tempTitle) {
        this.menuBar = menuBar;
        activity = act;
        items = itemArray;
        title = tempTitle;
        // The inflater is taken once from the activity and reused for every row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public final long getItemId(int index) {
        // The position doubles as the id, so an id follows the position, not the item.
        return index;
    }

    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        ActionItem item = (ActionItem) items.get(index);
        View itemView = view;
        ViewHolder holder;
        // A null entry skips all binding and returns the recycled view as it was passed in.
        if (item != null) {
            // A new row is inflated when there is nothing to recycle or the recycled tag is not a
            // ViewHolder. Otherwise the cached holder is reused, which saves the two findViewById
            // calls.
            if (view == null || view.getTag() == null || !(view.getTag() instanceof ViewHolder)) {
                holder = new ViewHolder(this);
                // Inflated with a null parent, so the row is not attached here; the list attaches
                // the returned view itself.
                itemView = inflater.inflate(R.layout.menu_item, null);
                holder.icon = (ImageView) itemView.findViewById(R.id.menu_item_icon);
                holder.label = (TextView) itemView.findViewById(R.id.menu_item_label);
                itemView.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Types 100, 101, 102 and 105 have fixed icons, labels and handlers; every other type
            // takes the default branch.
            switch (item.type) {
                case 100:
                    holder.icon.setBackgroundResource(R.drawable.menu_home);
                    holder.label.setText(menuBar.getResources().getString(R.string.menu_home));
                    // A new listener is set on every bind, so a recycled row never keeps the
                    // handler of the item it showed before.
                    itemView.setOnClickListener(new MainPageClickListener(this));
                    break;
                case 101:
                    holder.icon.setBackgroundResource(R.drawable.ic_options);
                    holder.label.setText(menuBar.getResources().getString(R.string.options));
                    itemView.setOnClickListener(new OptionClickListener(this));
                    break;
                case 102:
                    holder.icon.setBackgroundResource(R.drawable.menu_refresh);
                    holder.label.setText(menuBar.getResources().getString(R.string.menu_refresh));
                    itemView.setOnClickListener(new MenuBarCallbackClickListener(this));
                    break;
                case 105:
                    holder.icon.setBackgroundResource(R.drawable.menu_extra);
                    holder.label.setText(menuBar.getResources().getString(R.string.menu_extra));
                    itemView.setOnClickListener(new ExtraClickListener(this));
                    break;
                default:
                    // resId stays 0 when no rule matches, which sends the code to the icon URL
                    // branch below.
                    int resId = 0;
                    try {
                        Activity activity = this.activity;
                        int zid = item.zid;
                        int actionID = item.actionId;
                        String txt = item.title;
                        // Rules are tested top to bottom and the first match wins. Action id 401
                        // or 800 decides alone, and the action id 500 rules also need a resource
                        // keyword in the title. The news, photos, video and map rules go by title
                        // only. For example, actionId 500 with a title holding both the products
                        // and cases keywords gets menu_products.
                        if (actionID == 401) {
                            resId = R.drawable.menu_account;
                        } else if (zid == 5 && actionID == 1 && txt.indexOf(activity.getString(R.string.match_company)) != -1) {
                            resId = R.drawable.menu_company;
                        } else if (actionID == 500 && txt.indexOf(activity.getString(R.string.match_products)) != -1) {
                            resId = R.drawable.menu_products;
                        } else if (actionID == 500 && txt.indexOf(activity.getString(R.string.match_cases)) != -1) {
                            resId = R.drawable.menu_cases;
                        } else if (actionID == 800) {
                            resId = R.drawable.menu_favorites;
                        } else if (actionID == 500 && txt.indexOf(activity.getString(R.string.match_jobs)) != -1) {
                            resId = R.drawable.menu_jobs;
                        } else if (actionID == 500 && txt.indexOf(activity.getString(R.string.match_contact)) != -1) {
                            resId = R.drawable.menu_contact;
                        } else if (actionID == 500 && txt.indexOf(activity.getString(R.string.match_guestbook)) != -1) {
                            resId = R.drawable.menu_guestbook;
                        } else if (txt.indexOf(activity.getString(R.string.match_news)) != -1 || txt.indexOf(activity.getString(R.string.match_information)) != -1) {
                            resId = R.drawable.menu_news;
                        } else if (txt.indexOf(activity.getString(R.string.match_photos)) != -1) {
                            resId = R.drawable.menu_photos;
                        } else if (txt.indexOf(activity.getString(R.string.match_video)) != -1) {
                            resId = R.drawable.menu_video;
                        } else if (txt.indexOf(activity.getString(R.string.match_map)) != -1) {
                            resId = R.drawable.menu_map;
                        } else if (actionID == 500) {
                            resId = R.drawable.menu_module;
                        }
                    } catch (Exception e) {
                    }
                    // A matched drawable wins over the remote icon. An exception in the rules
                    // above, such as one from a null title, leaves resId at 0 and lands here.
                    if (resId != 0) {
                        holder.icon.setBackgroundResource(resId);
                    } else if (!item.iconUrl.equals("")) {
                        // The URL's 32x32 part becomes 64x64, and the new URL is written back into
                        // the item, so a later bind finds nothing left to replace.
                        item.iconUrl = item.iconUrl.replace("32x32", "64x64");
                        BaseMenuBar.getImageLoader(this.menuBar).displayImage((Context) this.activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
                    }
                    // An empty title skips setText, so the label keeps whatever text the row
                    // already held.
                    if (!item.title.equals("")) {
                        holder.label.setText(item.title);
                    }
                    // Each default row gets a listener holding this adapter and the item being
                    // bound.
                    itemView.setOnClickListener(new ItemClickListener(this, item));
                    break;
            }
        }
        return itemView;
    }
}
