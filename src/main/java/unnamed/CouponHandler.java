package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.ralrotra.client3240662.MyCouponActivity;
import cn.ralrotra.client3240662.R;

public final class CouponHandler extends Handler {

	private MyCouponActivity activity;

	public CouponHandler(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// what == 1 triggers a refresh; what == 2, a failed request, closes the progress and says so.
		if (msg.what == 1) {
			MyCouponActivity.refreshList(activity); // 刷新列表
		} else if (msg.what == 2) {
			MyCouponActivity.getProgressDialog(activity).dismiss();
			Toast.makeText(activity, R.string.app_loaderror, Toast.LENGTH_SHORT).show();
		}
		super.handleMessage(msg);
	}
}
