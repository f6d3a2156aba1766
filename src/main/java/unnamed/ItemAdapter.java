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

/**
 * Grid adapter for action items whose last cell opens the options list, except in flavor 26.
 */
public final class ItemAdapter extends BaseAdapter
{
    public ItemAdapter(main activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(final int position, View view, ViewGroup parent)
    {
        ItemViewHolder itemViewHolder;
        ActionItem item = (ActionItem)items.get(position);
        // Reuses a recycled view only when its tag holds our holder.
        if(view != null && view.getTag() != null && (view.getTag() instanceof ItemViewHolder))
        {
            itemViewHolder = (ItemViewHolder)view.getTag();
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
        String iconUrl = item.iconUrl;
        String sizedUrl;
        // pick the icon size matching the screen density
        if(displaymetrics.density == 0.75D)
        {
            sizedUrl = iconUrl.replace("32x32", "48x48");
        }
        else
        {
            if(displaymetrics.density == 1.0D)
            {
                sizedUrl = iconUrl.replace("32x32", "64x64");
            }
            else
            {
                if(displaymetrics.density == 1.5D)
                {
                    sizedUrl = iconUrl.replace("32x32", "96x96");
                }
                else
                {
                    if(displaymetrics.density == 2D)
                    {
                        sizedUrl = iconUrl.replace("32x32", "128x128");
                    }
                    else
                    {
                        sizedUrl = iconUrl.replace("32x32", "64x64");
                    }
                }
            }
        }
        itemViewHolder.title.setText(item.title);
        // Flavor 26 treats every cell as an item, including the last, and shows a badge count on
        // type 250 items for VIP users.
        if(MyApplication.buildFlavor == 26)
        {
            activity.imageLoader.displayImage(context, ApiClient.resizeUrl(context, sizedUrl, 0, 0), itemViewHolder.icon, null, 0, 0, null, 0);
            if(main.isVip(activity) && item.type == 250 && MyApplication.badgeCount > 0)
            {
                itemViewHolder.badge.setVisibility(View.VISIBLE);
                itemViewHolder.badge.setText("" + MyApplication.badgeCount);
            } else
            {
                itemViewHolder.badge.setVisibility(View.GONE);
            }
            view.setOnClickListener(new ActionClickListener(this, item));
        } else
        if(position != items.size() - 1)
        {
            activity.imageLoader.displayImage(context, ApiClient.resizeUrl(context, sizedUrl, 0, 0), itemViewHolder.icon, null, 0, 0, null, 0);
            view.setOnClickListener(new ActionClickListener(this, item));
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
