/*
 * Reload callback that passes onReload to ModulePageView.reload for its page, the same way
 * ModuleRefreshCallback does.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ModulePageView;

public final class ModuleReloadCallback implements ReloadCallback {
	private ModulePageView view;
	
	public ModuleReloadCallback(ModulePageView paramModulePageView) {
		this.view = paramModulePageView;
	}
	
	public final void onReload() {
		ModulePageView.reload(this.view);
	}
}
