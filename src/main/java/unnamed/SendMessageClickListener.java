/*
 * When the send button is clicked, calls the send listener's onSend and then hides the soft
 * keyboard for the input view. With no listener set, nothing happens and the keyboard stays open.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
    private MySendMessage sendMessage;

    public SendMessageClickListener(MySendMessage sendMessage) {
        this.sendMessage = sendMessage;
    }

	@Override
	public final void onClick(View view) {
		if (MySendMessage.getSendListener(sendMessage) != null) {
            MySendMessage.getSendListener(sendMessage).onSend();
            
            MySendMessage.getInputMethodManager(sendMessage).hideSoftInputFromWindow(
                    MySendMessage.getInputView(sendMessage).getWindowToken(),
                    0);
        }
	}
}
