/*
 * Feeds a list of areas to an adapter view, one row per area showing its name. Rows are inflated
 * from the area item layout and tagged with a holder, so a recycled row reuses the TextView
 * already looked up. The adapter reads the very list passed in, so changes to that list show after
 * a refresh.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundAreaAdapter extends BaseAdapter {
    private ArrayList items = new ArrayList<AreaInfo>();
    private WeShopAroundView aroundView;
    private LayoutInflater inflater;

    @Override
    public final Object getItem(int position) {
        return (AreaInfo) this.items.get(position);
    }

    public AroundAreaAdapter(WeShopAroundView view, BaseActivity activity, ArrayList items) {
        this.aroundView = view;
        // The caller's list is kept by reference, not copied.
        this.items = items;
        this.inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AroundAreaViewHolder holder;
        // The instanceof check makes sure a recycled view was built by this adapter before its tag
        // is cast.
        if ((convertView != null) && (convertView.getTag() != null)
                && (convertView.getTag() instanceof AroundAreaViewHolder)) {
            holder = (AroundAreaViewHolder) convertView.getTag();
        } else {
            convertView = this.inflater.inflate(R.layout.around_area_item, null);
            holder = new AroundAreaViewHolder(this.aroundView);
            holder.nameText = (TextView) convertView.findViewById(R.id.areaName);
            convertView.setTag(holder);
        }
        AreaInfo area = (AreaInfo) this.items.get(position);
        // A null entry leaves the row's text as it was inflated or recycled.
        if (area != null) {
            holder.nameText.setText(area.name);
        }
        return convertView;
    }
}
