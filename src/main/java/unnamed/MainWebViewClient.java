/*
 * Drives the activity's main web view. When a page finishes, it reveals the content views, hides
 * progress, marks the activity ready and not loading, and syncs cookies. Link clicks are parsed by
 * ApiClient into a UrlAction that opens an action by index, opens a group by id, lets the web view
 * load the URL, or is blocked. Any SSL error cancels the load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.main;

public final class MainWebViewClient extends WebViewClient
{
    public MainWebViewClient(main activity)
    {
        this.activity = activity;
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        ApiClient.logDebug("AppDebug", "onPageStarted:" + url);
    }

    public final void onPageFinished(WebView view, String url)
    {
            ApiClient.logDebug("AppDebug", "onPageFinished");
        super.onPageFinished(view, url);
        // Images are enabled again only now, after the page itself has loaded.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(0);
        activity.findViewById(R.id.main_progress).setVisibility(8);
        activity.findViewById(R.id.main_progress_text).setVisibility(8);
        activity.findViewById(R.id.main_web_top).setVisibility(0);
        activity.findViewById(R.id.main_web_bottom).setVisibility(0);
        main.setReady(true);
        main.setLoading(activity, false);
        CookieSyncManager.getInstance().sync();
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        ApiClient.logDebug("AppDebug", "shouldOverrideUrlLoading:" + url);
        // Returning true keeps the web view from loading the URL, and false lets it load normally.
        UrlAction urlaction = ApiClient.parseUrl(activity, url);
        if(urlaction.type == UrlActionType.ACTION)
        {
            // The value is an index into the app's item list. An out-of-range index does nothing,
            // a non-numeric value throws NumberFormatException, and otherwise the method ends by
            // returning true.
            if(main.getAppData(activity).items.size() > Integer.parseInt(urlaction.value))
            {
                ActionItem actionitem = ((ActionItem)main.getAppData(activity).items.get(Integer.parseInt(urlaction.value)));
                DialogHelper.openAction(activity, actionitem, null);
            }
        }
        else
        if(urlaction.type == UrlActionType.ACTIONGROUP)
        {
            boolean flag = false;
            // Every group whose id matches is opened, not only the first. Groups with several
            // items pass an InnerItem for the whole group, and an empty matching group opens
            // nothing yet still counts as found. If no group matches, the id is shown in a
            // message.
            int i = Integer.parseInt(urlaction.value);
            for(int j = 0; j < main.getAppData(activity).groups.size(); j++)
            {
                if(((ActionGroup)main.getAppData(activity).groups.get(j)).id != i)
                    continue;
                flag = true;
                if(((ActionGroup)main.getAppData(activity).groups.get(j)).items.size() > 1)
                {
                    InnerItem inneritem = new InnerItem(true, (ActionGroup)main.getAppData(activity).groups.get(j), null);
                    DialogHelper.openAction(activity, (ActionItem)((ActionGroup)main.getAppData(activity).groups.get(j)).items.get(0), inneritem);
                    continue;
                }
                if(((ActionGroup)main.getAppData(activity).groups.get(j)).items.size() == 1)
                {
                    DialogHelper.openAction(activity, (ActionItem)((ActionGroup)main.getAppData(activity).groups.get(j)).items.get(0), null);
                }
            }

            if(!flag)
            {
                ApiClient.showMessage(activity, "actionitems:" + i);
            }
            return true;
        }
        else
        if(urlaction.loadInWebView)
        {
            super.shouldOverrideUrlLoading(view, url);
            return false;
        }
        return true;
    }

    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        handler.cancel();
    }

    private main activity;
}
