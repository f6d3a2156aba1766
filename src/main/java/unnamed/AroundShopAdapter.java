/*
 * Binds the view's shop list to list rows through the base list adapter, which calls getItemView
 * for each row. Each row shows a logo loaded by the activity's image loader, plus the name,
 * opening hours, distance and a discount mark. Rows are inflated once and tagged with a holder
 * that recycled rows reuse. The list passed in is kept by reference, so shops appended to it show
 * after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.RoundImageView;
import cn.ralrotra.client3240662.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter {
    private WeShopAroundView aroundView;
    private BaseActivity activity;
    private LayoutInflater inflater;
    private ArrayList items = new ArrayList<ShopInfo>();

    @Override
    public final Object getItem(int position) {
        return (ShopInfo) this.items.get(position);
    }

    AroundShopAdapter(WeShopAroundView view, BaseActivity activity, ListScrollStateListener config, ArrayList items, ListView listView) {
        super(activity, config, items);
        this.aroundView = view;
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    protected final View getItemView(int position, View convertView, ViewGroup parent) {
        AroundShopViewHolder holder;
        // The instanceof check makes sure a recycled view carries this adapter's holder before the
        // cast.
        if (convertView != null && (convertView.getTag() != null)
                && (convertView.getTag() instanceof AroundShopViewHolder)) {
            holder = (AroundShopViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.around_item, null);
            holder = new AroundShopViewHolder(this.aroundView);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.around_shop_log);
            holder.discountLabel = (TextView) convertView.findViewById(R.id.discount_label);
            holder.name = (TextView) convertView.findViewById(R.id.around_shop_name);
            holder.hours = (TextView) convertView.findViewById(R.id.around_shop_hours);
            holder.distance = (TextView) convertView.findViewById(R.id.around_shop_distance);
            convertView.setTag(holder);
        }
        // Every field is set on each call, with explicit text in the else branches, so a recycled
        // row never keeps an earlier shop's values; a null shop leaves the row as it was. The
        // name, hours and distance must be non-null, since equals is called on each.
        ShopInfo shop = (ShopInfo) this.items.get(position);
        // Empty-string fields show nothing, except hours, which falls back to "暂无".
        if (shop != null) {
            // 商家log
            // Logos are requested at 70 by 70; an empty url shows no logo.
            this.activity.imageLoader.displayImage((Context) this.activity, shop.logoUrl, (ImageView) holder.avatar, null, 70, 70, "", 0);
            // 商家名称
            if (!shop.name.equals("")) {
                holder.name.setText(shop.name);
            } else {
                holder.name.setText("");
            }
            // 营业时间
            if (!shop.hours.equals("")) {
                holder.hours.setText("营业时间: " + shop.hours);
            } else {
                holder.hours.setText("营业时间: " + "暂无");
            }
            // 距离
            if (!shop.distance.equals("")) {
                holder.distance.setText(shop.distance);
            } else {
                holder.distance.setText("");
            }
            // 折扣
            switch (shop.discountType) {
                // Discount type 1 shows the label in its color. For any other type, for example 0,
                // the label is made invisible, which keeps its space in the row.
                case 1:
                    holder.discountLabel.setText("折");
                    holder.discountLabel.setVisibility(View.VISIBLE);
                    holder.discountLabel.setBackgroundColor(this.aroundView.getResources().getColor(R.color.discount_sign));
                    break;
                default:
                    holder.discountLabel.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        return convertView;
    }
}
