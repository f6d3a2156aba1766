package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ActionView;

import java.util.ArrayList;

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
                // A form item that throws is skipped, and the rest of the form is still built.
                try {
                    ActionView.addFormItem(actionView, ActionView.getFormLayout(actionView),
                            (ActionFormItem) ActionView.getActionResult(actionView).formItems.get(i), i);
                } catch (Exception localException) {
                }
            }
            ActionView.completeForm(actionView);

            LinearLayout linearLayout = new LinearLayout(ActionView.getActivity(actionView));
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            // Horizontal row with gravity 53, which is top and right, so the buttons line up at
            // the top right.
            linearLayout.setOrientation(0);
            linearLayout.setGravity(53);

            if ((ActionView.getActionResult(actionView).actions != null) && (ActionView.getActionResult(actionView).actions.size() > 0)) {
                for (int i = 0; i < ActionView.getActionResult(actionView).actions.size(); i++) {
                    Button button = new Button(ActionView.getActivity(actionView));
                    button.setBackgroundResource(R.drawable.actionbutton);
                    button.setTextColor(actionView.getResources().getColor(
                            R.color.actionbutton));
                    button.setText(((ActionItem) ActionView.getActionResult(actionView).actions.get(i)).title);
                    button.setTextSize(20.0F);
                    button.setPadding(60, 15, 60, 15);
                    ActionItem actionAction = (ActionItem) ActionView.getActionResult(actionView).actions
                            .get(i);
                    final ArrayList FormItems = ActionView.getActionResult(actionView).formItems;
                    button.setOnClickListener(new ActionButtonClickListener(this, actionAction,
                            FormItems));
                    LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(-2, -2);

                    linear.setMargins(0, 20, 8, 0);
                    linearLayout.addView(button, linear);
                    // The row is removed and re-added on each loop so that it stays last in the
                    // form layout and is never added twice.
                    ActionView.getFormLayout(actionView).removeView(linearLayout);
                    ActionView.getFormLayout(actionView).addView(linearLayout, new LinearLayout.LayoutParams(
                            -1, -2));
                }
            }
        } else {
            ActionView.addResultView(actionView, ActionView.getFormLayout(actionView), ActionView.getActionResult(actionView));
        }
        ActionView.getActivity(actionView).setTopTitle(
                ActionView.getActionResult(actionView).title, null);
        // The loaded flag is set before replaying the stored result, so ActivityResultHandler
        // handles later results directly.
        ActionView.setLoaded(actionView, Boolean.valueOf(true));
        if (ActionView.isResultPending(actionView)) {
            actionView.handleActivityResult(ActionView.getRequestCode(actionView),
                    ActionView.getResultCode(actionView), ActionView.getResultData(actionView));
            ActionView.setResultPending(actionView, Boolean.valueOf(false));
        }
    }
}
