/*
 * Click handler for the adapter's type-105 rows that builds a new ActionTask for the viewer's
 * current source id on each click and executes it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.ImageViewerActivity;

// 开始任务
final class ExecuteTaskClickListener implements View.OnClickListener {
	
	private ListItemAdapter adapter;

	ExecuteTaskClickListener(ListItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		ActionTask e = new ActionTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity));
		e.execute();// 执行任务
	}
}
