/*
 * Closes the alarm alert activity when the dialog button this listener is attached to is pressed,
 * whatever the button index.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3240662.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
	private AlarmAlert alert;
	
	public AlarmDismissListener(AlarmAlert la) {
		this.alert = la;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		alert.finish();
	}
}
