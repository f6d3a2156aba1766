/*
 * Opens the main activity from an alarm alert dialog, copies the attached notice's fields into the
 * launch extras, and then closes the alert. The button index passed to onClick is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3240662.AlarmAlert;
import cn.ralrotra.client3240662.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {
	private AlarmAlert alert;
	private ZhuiNoticeInfo notice;
	
	public AlarmOpenListener(AlarmAlert alert, ZhuiNoticeInfo notice) {
		this.alert = alert;
		this.notice = notice;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which){
    	Intent intent = new Intent();  
		intent.setClass(alert, main.class);
		// FLAG_ACTIVITY_NEW_TASK places main in a task that matches its affinity instead of
		// stacking it on the alert.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", notice.scid);
		bundle.putInt("SoftID", notice.softId);
		bundle.putLong("NewLastID", notice.newLastId);
		bundle.putString("NewContent", notice.newContent);
		bundle.putInt("ZhuiType", notice.zhuiType);
		bundle.putInt("ZhuiID", notice.zhuiId);
		intent.putExtras(bundle);
		alert.startActivity(intent);
		// The alert is finished only after startActivity has been called, so the launch can still
		// use it as its context.
		alert.finish();
	}
}
