/*
 * A click runs the first action of the result given at construction, with the extra data of the
 * view's current action result. An empty actions list makes get(0) throw.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.view.ActionView;

public final class ResultActionClickListener implements View.OnClickListener {
    private ActionView actionView;
    private ActionResult data;

    public ResultActionClickListener(ActionView view, ActionResult result) {
        this.actionView = view;
        this.data = result;
    }

    @Override
    public final void onClick(View v) {
        ActionView.performAction(actionView, ActionView.getActivity(actionView), (ActionItem) data.actions.get(0), ActionView.getActionResult(actionView).extraData);
    }
}
