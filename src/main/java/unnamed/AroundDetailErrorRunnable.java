/*
 * Shows a long toast with the connection error text, then ": ", then the WebView's error
 * description; the web view client posts it to the UI handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopAroundDetailView;

final class AroundDetailErrorRunnable implements Runnable {
    private AroundDetailWebViewClient owner;
    private String message;
    AroundDetailErrorRunnable(AroundDetailWebViewClient owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    @TargetApi(8)
    public final void run() {
        Toast.makeText(WeShopAroundDetailView.getActivity(this.owner.view), WeShopAroundDetailView.getActivity(this.owner.view).getString(R.string.connect_error) + ": " + message, Toast.LENGTH_LONG).show();
    }
}
