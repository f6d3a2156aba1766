/*
 * Fills an ActionView once its result is available. For formType 0 it adds one form row per form
 * item and completes the form. It then adds a right-aligned row with one button per result action,
 * each wired to ActionButtonClickListener. Any other formType renders the result through
 * addResultView. Afterwards it sets the activity title from the result, marks the view loaded and
 * replays any activity result that arrived while the view was still loading.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ActionView;

public final class ActionViewBuilder implements Runnable {
    final ActionView actionView;

    public ActionViewBuilder(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void run() {
        if (ActionView.getActionResult(actionView).formType == 0) {
            int size = ActionView.getActionResult(actionView).formItems.size();
            for (int i = 0; i < size; i++) {
                // An item that throws while being added is skipped, so the remaining items still
                // appear.
                try {
                    ActionView.addFormItem(actionView, ActionView.getFormLayout(actionView),
                            (ActionFormItem) ActionView.getActionResult(actionView).formItems.get(i), i);
                } catch (Exception e) {
                }
            }
            ActionView.completeForm(actionView);

            LinearLayout linearLayout = new LinearLayout(ActionView.getActivity(actionView));
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // Horizontal row with top and right gravity, so the buttons line up at the top right.
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.TOP | Gravity.RIGHT);

            // With a null or empty action list, no button row is added.
            if ((ActionView.getActionResult(actionView).actions != null) && (ActionView.getActionResult(actionView).actions.size() > 0)) {
                for (int i = 0; i < ActionView.getActionResult(actionView).actions.size(); i++) {
                    Button button = new Button(ActionView.getActivity(actionView));
                    button.setBackgroundResource(R.drawable.actionbutton);
                    button.setTextColor(actionView.getResources().getColor(
                            R.color.actionbutton));
                    button.setText(((ActionItem) ActionView.getActionResult(actionView).actions.get(i)).title);
                    button.setTextSize(20.0F);
                    // Padding and margins here are raw pixel values, not scaled for screen
                    // density.
                    button.setPadding(60, 15, 60, 15);
                    button.setOnClickListener(new ActionButtonClickListener(this, (ActionItem) ActionView.getActionResult(actionView).actions
                            .get(i), ActionView.getActionResult(actionView).formItems));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    params.setMargins(0, 20, 8, 0);
                    linearLayout.addView(button, params);
                    // The row is removed and re-added after each button, so it is attached only
                    // once, at the end of the form, whatever the number of buttons.
                    ActionView.getFormLayout(actionView).removeView(linearLayout);
                    ActionView.getFormLayout(actionView).addView(linearLayout, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        } else {
            ActionView.addResultView(actionView, ActionView.getFormLayout(actionView), ActionView.getActionResult(actionView));
        }
        ActionView.getActivity(actionView).setTopTitle(
                ActionView.getActionResult(actionView).title, null);
        // The view must be marked loaded before the pending check, so any result arriving from now
        // on goes straight to handleActivityResult instead of being stored.
        ActionView.setLoaded(actionView, Boolean.valueOf(true));
        if (ActionView.isResultPending(actionView)) {
            actionView.handleActivityResult(ActionView.getRequestCode(actionView),
                    ActionView.getResultCode(actionView), ActionView.getResultData(actionView));
            // Clearing the flag keeps the stored result from being replayed a second time.
            ActionView.setResultPending(actionView, Boolean.valueOf(false));
        }
    }
}
