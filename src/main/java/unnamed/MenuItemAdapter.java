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

/**
 * List adapter for menu bar entries; types 100, 101, 102 and 105 are fixed entries, and any other
 * type is drawn from the item's own data.
 */
public final class MenuItemAdapter extends BaseAdapter {
    String title;
    Activity activity;
    final BaseMenuBar menuBar;
    private ArrayList items;
    private LayoutInflater inflater;

    public MenuItemAdapter(BaseMenuBar menuBar, Activity act, ArrayList itemArray, String tempTitle) {
        this.menuBar = menuBar;
        activity = act;
        items = itemArray;
        title = tempTitle;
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
        // The position doubles as the id, so ids shift when the list changes.
        return index;
    }

    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        ActionItem item = (ActionItem) items.get(index);
        View itemView = view;
        ViewHolder holder;
        // For a null item the recycled view is returned unchanged, or null when none was passed
        // in.
        if (item != null) {
            // Reuses a row only when its tag holds a ViewHolder; any other row is inflated again.
            if (view == null || view.getTag() == null || !(view.getTag() instanceof ViewHolder)) {
                holder = new ViewHolder(this);
                itemView = inflater.inflate(2130903111, null);
                holder.icon = (ImageView) itemView.findViewById(2131362091);
                holder.label = (TextView) itemView.findViewById(R.id.menu_item_label);
                itemView.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            switch (item.type) {
                case 100:
                    holder.icon.setBackgroundResource(2130837617);
                    holder.label.setText(menuBar.getResources().getString(2131165266));
                    itemView.setOnClickListener(new MainPageClickListener(this));
                    break;
                case 101:
                    holder.icon.setBackgroundResource(2130837619);
                    holder.label.setText(menuBar.getResources().getString(2131165242));
                    itemView.setOnClickListener(new OptionClickListener(this));
                    break;
                case 102:
                    holder.icon.setBackgroundResource(2130837622);
                    holder.label.setText(menuBar.getResources().getString(2131165241));
                    itemView.setOnClickListener(new MenuBarCallbackClickListener(this));
                    break;
                case 105:
                    holder.icon.setBackgroundResource(2130837625);
                    holder.label.setText(menuBar.getResources().getString(2131165342));
                    itemView.setOnClickListener(new ExtraClickListener(this));
                    break;
                default:
                    // Checks run top to bottom and the first match wins, so reordering changes
                    // which icon an item gets. Text matches use indexOf on localized strings.
                    int resId = 0;
                    try {
                        Activity activity = this.activity;
                        int zid = item.zid;
                        int actionID = item.actionId;
                        String txt = item.title;
                        // Action 401 and 800 match on id alone; ids 500 fall through to the
                        // generic icon last.
                        if (actionID == 401) {
                            resId = 2130837612;
                        } else if (zid == 5 && actionID == 1 && txt.indexOf(activity.getString(2131165239)) != -1) {
                            resId = 2130837601;
                        } else if (actionID == 500 && txt.indexOf(activity.getString(2131165324)) != -1) {
                            resId = 2130837630;
                        } else if (actionID == 500 && txt.indexOf(activity.getString(2131165240)) != -1) {
                            resId = 2130837615;
                        } else if (actionID == 800) {
                            resId = 2130837613;
                        } else if (actionID == 500 && txt.indexOf(activity.getString(2131165325)) != -1) {
                            resId = 2130837624;
                        } else if (actionID == 500 && txt.indexOf(activity.getString(2131165227)) != -1) {
                            resId = 2130837623;
                        } else if (actionID == 500 && txt.indexOf(activity.getString(2131165230)) != -1) {
                            resId = 2130837616;
                        } else if (txt.indexOf(activity.getString(2131165231)) != -1 || txt.indexOf(activity.getString(2131165232)) != -1) {
                            resId = 2130837610;
                        } else if (txt.indexOf(activity.getString(2131165233)) != -1) {
                            resId = 2130837620;
                        } else if (txt.indexOf(activity.getString(2131165234)) != -1) {
                            resId = 2130837632;
                        } else if (txt.indexOf(activity.getString(2131165235)) != -1) {
                            resId = 2130837631;
                        } else if (actionID == 500) {
                            resId = 2130837634;
                        }
                    } catch (Exception e) {
                    }
                    if (resId != 0) {
                        holder.icon.setBackgroundResource(resId);
                    } else if (!item.iconUrl.equals("")) {
                        // Requests the 64x64 variant of the image URL and stores it back on the
                        // item; a later pass finds no "32x32" left to replace.
                        item.iconUrl = item.iconUrl.replace("32x32", "64x64");
                        BaseMenuBar.getImageLoader(this.menuBar).displayImage((Context) this.activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
                    }
                    // Empty text keeps the label from the recycled row.
                    if (!item.title.equals("")) {
                        holder.label.setText(item.title);
                    }
                    itemView.setOnClickListener(new ItemClickListener(this, item));
                    break;
            }
        }
        return itemView;
    }
}
