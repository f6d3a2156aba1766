/*
 * Grid adapter that turns ActionItem entries into icon-and-title cells for the main activity. Each
 * cell reuses its view holder when possible, picks an icon URL sized for the screen density and
 * loads it through the activity's image loader. Clicks open the item through ActionClickListener,
 * except that outside buildFlavor 26 the last position becomes an options cell.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter
{
    public ItemAdapter(main activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(final int i, View view, ViewGroup viewgroup)
    {
        ItemViewHolder itemViewHolder;
        ActionItem actioniItem = (ActionItem)items.get(i);
        // A recycled view is reused only when its tag is an ItemViewHolder. Otherwise a new cell
        // is inflated and its holder is stored as the tag, so later calls skip the findViewById
        // lookups.
        if(view != null && view.getTag() != null && (view.getTag() instanceof ItemViewHolder))
        {
            ItemViewHolder itemViewHolder1 = (ItemViewHolder)view.getTag();
            itemViewHolder = itemViewHolder1;
        }
        else
        {
            itemViewHolder = new ItemViewHolder(this);
            view = inflater.inflate(R.layout.main_item, null);
            view.findViewById(R.id.item_frame);
            itemViewHolder.icon = (ImageView)view.findViewById(R.id.item_icon);
            itemViewHolder.title = (TextView)view.findViewById(R.id.item_title);
            itemViewHolder.badge = (TextView)view.findViewById(R.id.item_badge);
            view.setTag(itemViewHolder);
        }
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        String s = actioniItem.iconUrl;
        String s1;
        // pick the icon size matching the screen density
        if(displaymetrics.density == 0.75D)
        {
            s1 = s.replace("32x32", "48x48");
        }
        else
        {
            if(displaymetrics.density == 1.0D)
            {
                s1 = s.replace("32x32", "64x64");
            }
            else
            {
                if(displaymetrics.density == 1.5D)
                {
                    s1 = s.replace("32x32", "96x96");
                }
                else
                {
                    if(displaymetrics.density == 2D)
                    {
                        s1 = s.replace("32x32", "128x128");
                    }
                    else
                    {
                        s1 = s.replace("32x32", "64x64");
                    }
                }
            }
        }
        itemViewHolder.title.setText(actioniItem.title);
        // With buildFlavor 26 every position is a normal item. The badge shows the application's
        // badge count only for VIP users, on items of type 250, when the count is positive.
        // Visibility 0 is VISIBLE and 8 is GONE.
        if(MyApplication.buildFlavor == 26)
        {
            activity.imageLoader.displayImage(context, ApiClient.resizeUrl(context, s1, 0, 0), itemViewHolder.icon, null, 0, 0, null, 0);
            if(main.isVip(activity) && actioniItem.type == 250 && MyApplication.badgeCount > 0)
            {
                itemViewHolder.badge.setVisibility(0);
                itemViewHolder.badge.setText("" + MyApplication.badgeCount);
            } else
            {
                itemViewHolder.badge.setVisibility(8);
            }
            view.setOnClickListener(new ActionClickListener(this, actioniItem));
        } else
        if(i != items.size() - 1)
        {
            activity.imageLoader.displayImage(context, ApiClient.resizeUrl(context, s1, 0, 0), itemViewHolder.icon, null, 0, 0, null, 0);
            view.setOnClickListener(new ActionClickListener(this, actioniItem));
        } else
        {
            itemViewHolder.icon.setImageResource(R.drawable.ic_options);
            itemViewHolder.title.setText(activity.getResources().getString(R.string.options));
            view.setOnClickListener(new OptionListClickListener(this));
        }
        return view;
    }

    final main activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;
}
