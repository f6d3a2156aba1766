/*
 * Caches an area row's name TextView so recycled rows skip the lookup.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3240662.view.WeShopAroundView;

public final class AroundAreaViewHolder {
    TextView nameText;
    public AroundAreaViewHolder(WeShopAroundView view) {

    }
}
