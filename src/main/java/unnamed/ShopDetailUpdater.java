/*
 * Runnable that copies a loaded ShopInfo into the shop detail views; it does nothing if no
 * ShopInfo is stored yet. Most text fields are set only when non-empty, so empty ones keep what
 * the layout already shows. The exceptions are hours and phone, which show fallback text, and the
 * name, which falls back to a title resource. It also loads the logo and the page URL when present
 * and sets up the discount badge.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopAroundDetailView;

public final class ShopDetailUpdater implements Runnable {
    
    private WeShopAroundDetailView view;
    
    public ShopDetailUpdater(WeShopAroundDetailView view) {
        this.view = view;
    }
    
    public final void run() {
        if (WeShopAroundDetailView.getShopInfo(this.view) != null) {
            // A named shop sets both the name view and the header title. Without a name, only the
            // activity title is set, to NoDetailView.
            if (!WeShopAroundDetailView.getShopInfo(this.view).name.equals("")) {
                WeShopAroundDetailView.getNameView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).name);
                WeShopAroundDetailView.getActivity(this.view).setHeaderTitle(WeShopAroundDetailView.getShopInfo(this.view).name);
            } 
            else {
                WeShopAroundDetailView.getActivity(this.view).setTitle(R.string.NoDetailView);
            } 
            if (!WeShopAroundDetailView.getShopInfo(this.view).logoUrl.equals("")) {
                WeShopAroundDetailView.getActivity(this.view).imageLoader.displayImage(WeShopAroundDetailView.getActivity(this.view), WeShopAroundDetailView.getShopInfo(this.view).logoUrl,
                                                          WeShopAroundDetailView.getLogoView(this.view), null, 70, 70, "", 0);
            } 
            // Hours appear after a fixed label. When the hours string is empty, a placeholder text
            // follows the same label.
            if (!WeShopAroundDetailView.getShopInfo(this.view).hours.equals("")) {
                WeShopAroundDetailView.getHoursView(this.view).setText("营业时间: " + WeShopAroundDetailView.getShopInfo(this.view).hours);
            } else {
                WeShopAroundDetailView.getHoursView(this.view).setText("营业时间: 暂无");
            } 
            if (!WeShopAroundDetailView.getShopInfo(this.view).summary.equals("")) {
                WeShopAroundDetailView.getSummaryView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).summary);
            } 
            if (!WeShopAroundDetailView.getShopInfo(this.view).detail.equals("")) {
                WeShopAroundDetailView.getDetailView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).detail);
            } 
            // An empty phone shows the NoMobile resource, which matches PhoneDialClickListener
            // ignoring clicks when the number is empty.
            if (!WeShopAroundDetailView.getShopInfo(this.view).phone.equals("")) {
                WeShopAroundDetailView.getPhoneView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).phone);
            } 
            else {
                WeShopAroundDetailView.getPhoneView(this.view).setText(R.string.NoMobile);
            } 
            if (!WeShopAroundDetailView.getShopInfo(this.view).pageUrl.equals("")) {
                // A non-empty page URL is loaded into the detail web view.
                WeShopAroundDetailView.getWebView(this.view).loadUrl(WeShopAroundDetailView.getShopInfo(this.view).pageUrl);
            } 
            if (!WeShopAroundDetailView.getShopInfo(this.view).remark.equals("")) {
                WeShopAroundDetailView.getRemarkView(this.view).setText(WeShopAroundDetailView.getShopInfo(this.view).remark);
            } 
            // Only discountType 1 shows the badge, with its label and a red background. Any other
            // value hides the badge, and because INVISIBLE still counts in layout, the badge keeps
            // its space.
            switch (WeShopAroundDetailView.getShopInfo(this.view).discountType) {
                case 1:
                    WeShopAroundDetailView.getDiscountView(this.view).setText("折");
                    WeShopAroundDetailView.getDiscountView(this.view).setBackgroundColor(this.view.getResources()
                                                                                   .getColor(R.color.RedDiscountBackColor));
                    break;
                default:
                    WeShopAroundDetailView.getDiscountView(this.view).setVisibility(View.INVISIBLE);
                    break;
            } 
            return;
        } 
    }
}
