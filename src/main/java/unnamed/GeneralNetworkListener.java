/*
 * Receives network and permission state callbacks from the map SDK's MKGeneralListener and logs
 * each error code through ApiClient.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3240662.MyApplication;
import cn.ralrotra.client3240662.R;

import com.baidu.mapapi.MKGeneralListener;

public final class GeneralNetworkListener implements MKGeneralListener {
	
	// 网络连接错误处理
	@Override
	public final void onGetNetworkState(int iError) {
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + iError);
		// The literal 1 is the duration argument, the value of Toast.LENGTH_LONG, and the toast
		// shows the network error text.
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), 1).show();
	}

	// 授权状态处理
	@Override
	public final void onGetPermissionState(int iError) {
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + iError);
		// Only code 0 shows the toast and sets keyValid to false; other codes are only logged.
		if (iError == 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), 1).show();
			MyApplication.instance.keyValid = false;
		}
	}
}
