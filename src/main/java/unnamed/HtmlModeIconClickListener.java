package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.HtmlModeActivity;

/**
 * Handles a tap on the splash icon. If the task has items, it opens the first item's action and
 * cancels the pending splash fade.
 */
final class HtmlModeIconClickListener implements View.OnClickListener {
	private LoadIconTask task;

	HtmlModeIconClickListener(LoadIconTask task) {
		this.task = task;
	}

	// 主动触发动作任务
	@Override
	public final void onClick(View v) {
		// With no items the tap does nothing and the splash stays.
		if (task.items.size() > 0) {
			// Only the first item is opened.
			DialogHelper.openAction(task.activity, (ActionItem) task.items.get(0), null);
			// removeCallbacks matches by Runnable identity, and drops the load task only if it is
			// still waiting on the handler.
			task.activity.handler.removeCallbacks(HtmlModeActivity.getLoadTask(task.activity));
			// Hides the content layout at once, instead of waiting for the delayed load task.
			HtmlModeActivity.getContentLayout(task.activity).setVisibility(View.GONE);
		}
	}
}
