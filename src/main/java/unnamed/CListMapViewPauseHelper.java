/*
 * Pauses the map returned by the static CListMapView.getMapView; the view passed to the
 * constructor is neither kept nor used.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CListMapView;

/**
 * 为CListMapView提供地图的onPause()接口
 * 
 */
public class CListMapViewPauseHelper {

	/**
	 * 构造方法
	 * 
	 * @param mapListView
	 *            为这个View提供服务
	 */
	public CListMapViewPauseHelper(CListMapView mapListView) {}

	/**
	 * 暂停地图的方法
	 */
	public void pause() {
		CListMapView.getMapView().onPause();
	}
}
