/*
 * Keeps a CShakeView, and on triggerShake hands the shake to the handler that
 * CShakeView.getShakeHandler returns for that view.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CShakeView;

/**
 * 为CShakeView提供的摇一摇功能的Helper
 * 
 */
public class CShakeViewHelper {
	public final CShakeView shakeView;

	/**
	 * 构造方法
	 * 
	 * @param shakeView
	 *            为这个View提供服务
	 */
	public CShakeViewHelper(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	/**
	 * 触发摇一摇功能的方法
	 */
	public void triggerShake() {
		CShakeView.getShakeHandler(shakeView).handleShake();
	}
}
