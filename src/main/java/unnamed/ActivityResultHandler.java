package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client3240662.view.ActionView;

public final class ActivityResultHandler implements ActivityResultCallback {
    private ActionView actionView;

    public ActivityResultHandler(ActionView actionView) {
        this.actionView = actionView;
    }

    // A result that arrives before the view is loaded is stored and handled once loading finishes
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; cancelled results are dropped.
        if (resultCode == Activity.RESULT_OK) {
            // Only one pending result is kept, so a second result that arrives before loading
            // finishes replaces the first.
            if (!ActionView.isLoaded(actionView)) {
                ActionView.setRequestCode(actionView, requestCode);
                ActionView.setResultCode(actionView, resultCode);
                ActionView.setResultData(actionView, data);
                ActionView.setResultPending(actionView, Boolean.valueOf(true));
            } else {
                ActionView.setResultPending(actionView, Boolean.valueOf(false));
                actionView.handleActivityResult(requestCode, resultCode, data);
            }

        }
    }
}
