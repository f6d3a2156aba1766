/*
 * Holds the views of one cart row in public fields for direct use by other code; the constructor
 * leaves every field null until a caller assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.view.WeShopCartView;

public final class CartItemHolder {
    public ImageView icon;
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public ImageView thumbnail;
    public TextView title;
    public TextView price;
    public TextView oldPrice;
    public TextView quantity;
    public TextView subtitle;
    public TextView remove;
    public TextView extra;

    public CartItemHolder(WeShopCartView view) {

    }
}
