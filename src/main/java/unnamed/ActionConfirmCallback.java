/*
 * On confirmation, copies the result's title to the host activity's top title bar; a null title
 * leaves the bar unchanged.
 */
package unnamed;

import cn.ralrotra.client3240662.view.ActionView;

public final class ActionConfirmCallback implements ConfirmCallback {
    private ActionView actionView;

    private ActionResult result;

    public ActionConfirmCallback(ActionView actionView, ActionResult result) {
        this.actionView = actionView;
        this.result = result;
    }

    @Override
    public final void onConfirm() {
        if (result.title != null) {
            ActionView.getActivity(actionView).setTopTitle(result.title, null);
        }
    }
}
