/*
 * Keeps a WeShopMyOrderView and passes each order result given to setOrder straight to its
 * showOrders method, without checking it.
 */
package unnamed;

import cn.ralrotra.client3240662.view.WeShopMyOrderView;

/**
 * 为WeShopMyOrderView提供的Helper
 * 
 */
public class WeShopMyOrderViewHelper {
	public final WeShopMyOrderView orderView;

	/**
	 * 构造方法
	 * 
	 * @param orderView
	 *            为这个View提供服务
	 */
	public WeShopMyOrderViewHelper(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	/**
	 * 设置订单的列表
	 * 
	 * @param bl
	 *            订单结果列表
	 */
	public void setOrder(final MyOrderResult bl) {
		orderView.showOrders(bl);
	}
}
