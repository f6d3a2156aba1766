/*
 * Chrome client for the HTML mode screen that answers the WebView's file-upload requests and
 * JavaScript alerts. Each openFileChooser overload stores the upload callback on the activity and
 * launches a system chooser with request code 1, so all three forms reach the activity as the same
 * request. The three- and two-argument forms always replace the stored callback and limit the
 * picker to images. The one-argument form accepts any file type, but it starts only when no
 * callback is stored. Alerts appear as a native dialog that the user cannot cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3240662.HtmlModeActivity;
import cn.ralrotra.client3240662.MyWebChromeClient;
import cn.ralrotra.client3240662.R;

final class FileChooserChromeClient extends MyWebChromeClient {

	private HtmlModeInitTask owner;
	
	FileChooserChromeClient(HtmlModeInitTask owner, WebChromeClient webView) {
		super(webView);
		this.owner = owner;
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		// 保存上传文件的回调
		HtmlModeActivity.setFilePathCallback(owner.holder.activity, uploadMsg);

		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*"); // 指定image类型

		owner.holder.activity.startActivityForResult(Intent.createChooser(i, owner.holder.activity
				.getString(R.string.choose_picture)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		HtmlModeActivity.setFilePathCallback(owner.holder.activity, uploadMsg);

		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");

		owner.holder.activity.startActivityForResult(Intent.createChooser(i, owner.holder.activity
				.getString(R.string.choose_picture)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// A stored callback means an earlier pick is still outstanding, so this request is ignored
		// and its callback is left unanswered here.
		if (HtmlModeActivity.getFilePathCallback(owner.holder.activity) == null) {
			HtmlModeActivity.setFilePathCallback(owner.holder.activity, uploadMsg);

			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*"); // 所有的文件类型

			owner.holder.activity.startActivityForResult(
					Intent.createChooser(i,
							owner.holder.activity.getString(R.string.choose_file)), 1);
		}
	}

	// 处理JS Alert主要函数
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		// 构建一个builder来显示网页中的对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.holder.activity).setTitle(R.string.notice)
				.setMessage(message)
				.setNegativeButton(R.string.exit_form, new AlertDismissListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The alert result is cancelled at once rather than when the dialog closes, so the page's
		// alert call returns while the native dialog is still showing. Returning true stops the
		// WebView from showing its own dialog.
		result.cancel();
		return true;
	}
}
