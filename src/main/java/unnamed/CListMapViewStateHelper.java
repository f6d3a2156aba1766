/*
 * Restores saved instance state into the map returned by the static CListMapView.getMapView. The
 * constructor discards its view argument, so every instance acts on that same shared map.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3240662.view.CListMapView;

/**
 * 为CListMapView提供的地图状态恢复的Helper
 * 
 */
public class CListMapViewStateHelper {

    /**
     * 构造方法
     * 
     * @param mapListView
     *            为这个View提供服务
     */
    public CListMapViewStateHelper(CListMapView mapListView) {}

    /**
     * 恢复地图状态的方法
     * 
     * @param savedInstanceState
     *            保存的状态参数
     */
    public void restoreState(Bundle savedInstanceState) {
	CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
    }
}
