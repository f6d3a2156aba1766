/*
 * Handles the confirm button of a redeem dialog: a non-empty entry in the text field is passed to
 * the activity's drawCoupon, and the dialog is dismissed whether or not anything was entered.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class CouponRedeemClickListener implements View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;
    private EditText text;

    public CouponRedeemClickListener(MyCouponActivity activity, EditText text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if ((text.getText().length() > 0) && (!text.getText().equals("")))
            MyCouponActivity.drawCoupon(this.activity, text.getText().toString());
        dialog.dismiss();
    }
}
