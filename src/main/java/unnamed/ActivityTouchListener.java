/*
 * Notifies the owning activity through handleTouch on each touch of the attached view, then
 * returns false so the event is not consumed and the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client3240662.BaseActivity;

/**
 * 触摸时通知所属Activity的触控监听器，不消费触摸事件
 */
public final class ActivityTouchListener implements OnTouchListener {
	private BaseActivity activity;	//该监听器通知的Activity

	/**
	 * 构造方法
	 * @param activity 接收触摸通知的Activity
	 */
	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		this.activity.handleTouch();
		return false;
	}

}
