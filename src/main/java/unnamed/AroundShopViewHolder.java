/*
 * Caches the five views of one shop row; the shop adapter fills them once when it inflates the
 * row.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3240662.component.RoundImageView;
import cn.ralrotra.client3240662.view.WeShopAroundView;

public final class AroundShopViewHolder {
    RoundImageView avatar;// 商家图片
    TextView name;// 商家名称
    TextView hours;// 营业时间
    TextView distance;// 距离
    TextView discountLabel;// 折扣
    public AroundShopViewHolder(WeShopAroundView view) {

    }
}
