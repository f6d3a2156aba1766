package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.R;

import com.baidu.mapapi.MKGeneralListener;

public final class GeneralNetworkListener implements MKGeneralListener {
	
	// 网络连接错误处理
	@Override
	public final void onGetNetworkState(int error) {
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + error);
		// The application context is used because this listener holds no activity.
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
	}

	// 授权状态处理
	@Override
	public final void onGetPermissionState(int error) {
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + error);
		// Only error code 0 is treated as a key failure; it marks the key invalid and shows the
		// same network error text.
		if (error == 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.keyValid = false;
		}
	}
}
