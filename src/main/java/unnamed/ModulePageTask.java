/*
 * Loads a module page in the background and then shows it. The constructor shows a loading dialog
 * right away. doInBackground asks ApiClient for the page at the action's api path, passing the
 * action parameter joined with the extra parameters. onPostExecute then starts BaseActivity with
 * the page and action details as extras, builds a ModulePageView into the given container, or
 * shows an error dialog. It dismisses the loading dialog on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.LayoutRelative;
import cn.ralrotra.client3240662.view.ModulePageView;

public final class ModulePageTask extends AsyncTask {

    private Context context;
    private ActionItem action;
    private ModulePage page;
    /**
     * Mode 0 starts the activity, mode 1 starts it for a result with request code 60234, and a
     * negative value embeds the page in container instead.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Created and shown in the constructor, so it is visible for the whole request; it is
     * dismissed at the end of onPostExecute.
     */
    private LoadingDialog progressDialog;
    private Intent intent;
    private String params;

    @Override
    protected final Object doInBackground(Object[] args1) {
        return fetchPage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ModulePage page2 = (ModulePage) result;
        // The page field set in fetchPage is tested. It is null when the request threw, which
        // leads to the generic load error message.
        if (page != null) {
            if (page.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ModulePage", page);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // Unless the action keeps history, the started activity is left out of the
                    // back stack once the user leaves it.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {

                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // For a negative mode the page is shown in place. This casts context to
                    // BaseActivity and uses container and layoutParams, so those must be set.
                    ModulePageView view = new ModulePageView(context);
                    view.setLayoutParams(layoutParams);
                    view.load((BaseActivity) context, action, page);
                    container.addView(view);
                }
            } else {
                DialogHelper.showError((Activity) context, page.status.message, page.status);
            }
        } else {
            DialogHelper.showError((Activity) context, context.getString(R.string.app_loaderror), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(page2);
    }

    public ModulePageTask(Context context, ActionItem action, String actionParams, int mode, InnerItem item, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = item;
        this.container = container;
        this.layoutParams = layoutParams;
        this.params = actionParams;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ModulePage fetchPage() {
        try {
            // actionParam and params are joined as strings; by Java string rules a null params
            // appends the text null.
            page = ApiClient.requestPage(context, action.apiPath, action.actionParam + params);
        } catch (Exception e) {
            // Failures are printed and swallowed, leaving page null for onPostExecute to report.
            e.printStackTrace();
        }
        return page;
    }
}
