package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3240662.AlarmAlert;
import cn.ralrotra.client3240662.main;

/**
 * Opens the main screen with the notice's identifiers, then closes the alert.
 */
public final class AlarmOpenListener implements DialogInterface.OnClickListener {
	private AlarmAlert alert;
	private ZhuiNoticeInfo zinfo;
	
	public AlarmOpenListener(AlarmAlert alert, ZhuiNoticeInfo notice) {
		this.alert = alert;
		this.zinfo = notice;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which){
    	Intent intent = new Intent();  
		intent.setClass(alert, main.class);
		// Needed because the alert may not sit in an existing task when it starts main.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", zinfo.scid);
		bundle.putInt("SoftID", zinfo.softId);
		bundle.putLong("NewLastID", zinfo.newLastId);
		bundle.putString("NewContent", zinfo.newContent);
		bundle.putInt("ZhuiType", zinfo.zhuiType);
		bundle.putInt("ZhuiID", zinfo.zhuiId);
		// The extras keys must match the names main reads.
		intent.putExtras(bundle);
		alert.startActivity(intent);
		// Finishing after the start leaves the alert off the back stack.
		alert.finish();
	}
}
