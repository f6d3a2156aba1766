/*
 * Splits a scroll distance into fixed-size steps and applies them one at a time on the UI thread
 * through BaseActivity.moveBy. The activity is flagged as animating from onPreExecute until
 * onPostExecute. The worker thread only counts the steps and publishes one update per step,
 * carrying the total, the signed step size and the 1-based step index.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3240662.BaseActivity;

/**
 * 分步执行的模拟滑动任务
 */
public final class BatchProgressTask extends AsyncTask {
    private BaseActivity activity;

    /**
     * 构造方法
     * 
     * @param baseActivity
     *            这个模拟任务是为这个activity提供服务
     */
    public BatchProgressTask(BaseActivity baseActivity) {
	this.activity = baseActivity;
    }

    protected final Object doInBackground(Object[] p) {
	Integer[] param = (Integer[]) p;
	// This is ceiling division. A total of 250 with a step of 100 gives 2, and the remainder check
	// raises it to 3. A step of 0 throws ArithmeticException.
	int times = param[0] / Math.abs(param[1]);
	if (param[0] % Math.abs(param[1]) != 0) {
	    times++;
	}
	for (int count = 0; count < times; count++) {
	    // 执行一次模拟步署
	    publishProgress(new Integer[] { param[0], param[1], count + 1 });
	}
	return null;
    }

    protected final void onPostExecute(Object v) {
	Void result = (Void) v;
	BaseActivity.setAnimating(this.activity, false);
	super.onPostExecute(result);
    }

    protected final void onProgressUpdate(Object[] p) {
	Integer[] param = (Integer[]) p;
	// 局部的步移
	int stop = Math.abs(param[1]) * param[2];
	// 剩余的步移
	int remainder = param[0] - stop;
	int delta = 0;

	if (param[1] < 0) {
	    // 步移向后
	    delta = (remainder > 0) ? param[1] : -(Math.abs(param[1])
		    - Math.abs(remainder));
	} else {
	    // 步移向前
	    delta = (remainder > 0) ? param[1] : Math.abs(param[1])
		    - Math.abs(remainder);
	}

	// 每次移动delta的模拟滑动
	BaseActivity.moveBy(this.activity, delta);
    }

    protected final void onPreExecute() {
	BaseActivity.setAnimating(this.activity, true);
	Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
	super.onPreExecute();
    }

}
