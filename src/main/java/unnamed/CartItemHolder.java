package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.view.WeShopCartView;

/**
 * Row view holder for cart entries; the constructor ignores its view argument and every field is
 * filled in by whoever builds the row.
 */
public final class CartItemHolder {
    ImageView icon;
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    ImageView thumbnail;
    TextView title;
    TextView price;
    TextView oldPrice;
    TextView quantity;
    TextView subtitle;
    TextView remove;
    TextView extra;

    CartItemHolder(WeShopCartView view) {

    }
}
