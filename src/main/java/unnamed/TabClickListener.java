/*
 * Turns a tab click into a call to the activity's openMenuItem, passing the index fixed at
 * construction and true. The listener keeps no other state, so each tab needs its own instance.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3240662.BaseActivity;

/**
 * 点击后把序号交给Activity处理的按钮点击监听器
 */
public final class TabClickListener implements OnClickListener {
	private BaseActivity activity;	//处理点击的Activity
	private int index;

	/**
	 * 构造方法
	 * @param activity 处理点击的Activity
	 * @param request 点击时传给Activity的序号
	 */
	public TabClickListener(BaseActivity activity, int request) {
		this.activity = activity;
		this.index = request;
	}
	
	public void onClick(View v) {
		activity.openMenuItem(this.index, true);
	}

}
