/*
 * Click handler that opens the phone dialer with the shop's number filled in as a tel: URI. If the
 * number is empty, the click does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3240662.view.WeShopAroundDetailView;

public final class PhoneDialClickListener implements View.OnClickListener {
    
    private WeShopAroundDetailView view;
    private ShopInfo detail;
    
    public PhoneDialClickListener(WeShopAroundDetailView view,
                                  ShopInfo detail) {
        this.view = view;
        this.detail = detail;
    }
    
    public final void onClick(View v) {
        if (!this.detail.phone.equals("")) {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.detail.phone));
            // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
            return;
        }
    }
}
