/*
 * Reload callback that asks ModulePageView to reload the page it was created with.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ModulePageView;

public final class ModuleRefreshCallback implements ReloadCallback {
  private ModulePageView view;
  
  public ModuleRefreshCallback(ModulePageView paramModulePageView) {
    view = paramModulePageView;
  }
  
  public final void onReload() {
    ModulePageView.reload(view);
  }
}
