/*
 * Implements dependent drop-downs. When an option is chosen in the source field, it requests the
 * matching catalog entries from the server and loads them into the target field's spinner. The
 * request runs on a new thread. Results, server errors and exceptions are each posted to the
 * view's handler, which updates the widgets on the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.ActionView;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class CatalogSpinnerListener implements AdapterView.OnItemSelectedListener{
	final ActionView actionView;

	private FormField targetField;

	private FormField sourceField;

	public CatalogSpinnerListener(ActionView actionView, FormField first, FormField second) {
		this.actionView = actionView;
		this.targetField = first;
		this.sourceField = second;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
		// The choices are fetched on a thread of their own; the spinner is refilled on the view's handler.
		new Thread(new Runnable() { public void run() {
		try {
			BaseActivity mainActivity = ActionView.getActivity(actionView);
			int zid = ActionView.getActionItem(actionView).zid;
			int actionId = ActionView.getActionItem(actionView).actionId;
			String catalogId = targetField.formItem.catalogId;
			// The selected option comes from the source field, while the target field is the one
			// that gets refilled.
			String catalogValue = ((CatalogItem)sourceField.options.get(position)).value;
			String sourceId = ActionView.getActionItem(actionView).sourceId;
			String queryParams = ActionView.getActionItem(actionView).actionParam;
			ActionItem action = ActionView.getActionItem(actionView);
			// Example: base URL + "/action/Catalog." + extension +
			// "?ActionID=5&ZID=2&CataLogID=c1", then the common params. After that come SourceID,
			// the URL-encoded CataValue and the action parameters, each only when it is not null.
			// The action parameters are appended as they are, with no separator added.
			String url = new StringBuilder(String.valueOf(UrlBuilder.getBaseUrl(mainActivity, action.hostType))).append("/action/Catalog.")
					.append(UrlBuilder.extension).toString()
					+ "?ActionID=" + actionId + "&ZID=" + zid + "&CataLogID=" + catalogId
					+ UrlBuilder.getCommonParams(mainActivity);
			if (sourceId != null) {
				url = new StringBuilder(String.valueOf(url)).append("&SourceID=")
						.append(sourceId).toString();
			}

			if (catalogValue != null) {
				url = new StringBuilder(String.valueOf(url)).append("&CataValue=")
						.append(URLEncoder.encode(catalogValue, "UTF-8")).toString();
			}

			if (queryParams != null) {
				url = new StringBuilder(String.valueOf(url)).append(queryParams)
						.toString();
			}

			// The action's cache time is passed on, and the flag after it is true only when that
			// time is zero or more.
			final CatalogResult catalogResult = new CatalogResult(
					HttpClient.request(mainActivity, url,
							action.cacheTime,
							action.cacheTime >= 0, false));

			if (!catalogResult.status.success) {
				String error = catalogResult.status.message;
				actionView.handler.post(new ToastMessageRunnable(CatalogSpinnerListener.this, error));
				return;
			}

			actionView.handler.post(new Runnable() { public void run() {
			// If the target field's view is not a Spinner, the fetched items are dropped.
			if ((targetField.view instanceof Spinner)) {
				Spinner spinner = (Spinner)targetField.view;
				int count = catalogResult.items.size();
				// The target's options are replaced rather than merged, so each option index
				// matches the adapter label at the same position.
				targetField.options.clear();

				ArrayList values = new ArrayList();
				for (int i = 0; i < count; i++) {
					targetField.options.add(catalogResult.items.get(i));
					values.add(((CatalogItem)catalogResult.items.get(i)).label);
				}

				ArrayAdapter spinnerArray = new ArrayAdapter(
						ActionView.getActivity(actionView), R.layout.catalogitem,
						values.toArray(new String[0]));

				spinnerArray.setDropDownViewResource(R.layout.catalogitem);
				spinner.setAdapter(spinnerArray);
			}
			}});

			return;
		} catch (Exception ex) {
			// Any failure, including an out-of-range position or an encoding error, becomes a
			// toast showing the exception message.
			actionView.handler.post(new ToastExceptionRunnable(CatalogSpinnerListener.this, ex));
		}
		}}).start();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
