package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3240662.MyCouponActivity;

public final class CouponHandler extends Handler {

	private MyCouponActivity activity;

	public CouponHandler(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only what == 1 triggers a refresh; other messages go straight to the default handling.
		if (msg.what == 1) {
			MyCouponActivity.refreshList(activity); // 刷新列表
		}
		super.handleMessage(msg);
	}
}
