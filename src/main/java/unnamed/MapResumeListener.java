/*
 * Forwards the screen's resume to the shared map view; the constructor ignores its argument.
 */
package unnamed;

import cn.ralrotra.client3240662.view.CListMapView;

public final class MapResumeListener implements ResumeListener {

	public MapResumeListener(CListMapView parent) {
		
	}

	@Override
	public final void onResume() {
		CListMapView.getMapView().onResume();
	}
}
