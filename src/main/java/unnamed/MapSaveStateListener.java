/*
 * Saves the shared map view's instance state into the given bundle; the constructor ignores its
 * argument.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3240662.view.CListMapView;

public final class MapSaveStateListener implements SaveStateListener {

	public MapSaveStateListener(CListMapView parent) {
		
	}

	@Override
	public final void onSaveState(Bundle bundle) {
		CListMapView.getMapView().onSaveInstanceState(bundle);
	}
}
