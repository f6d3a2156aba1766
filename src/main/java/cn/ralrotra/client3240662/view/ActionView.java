package cn.ralrotra.client3240662.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;

import unnamed.TextFieldEditorListener;
import unnamed.NumberFieldEditorListener;
import unnamed.PasswordFieldEditorListener;
import unnamed.ActionFormItem;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemLayout;
import unnamed.ResultActionClickListener;
import unnamed.ActionConfirmCallback;
import unnamed.ActionResult;
import unnamed.StatusInfo;
import unnamed.ActionSubmitRunnable;
import unnamed.ActionViewBuilder;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.CameraClickListener;
import unnamed.CatalogItem;
import unnamed.CatalogSpinnerListener;
import unnamed.CharLimitWatcher;
import unnamed.CheckBoxLayout;
import unnamed.CheckedChangeListener;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.CommentInputLayout;
import unnamed.DialogHelper;
import unnamed.FormBundleSaver;
import unnamed.FormField;
import unnamed.FormRequest;
import unnamed.ImageOpenClickListener;
import unnamed.LoadingDialog;
import unnamed.PhotoHolder;
import unnamed.PickFileClickListener;
import unnamed.StringPair;
import unnamed.UrlBuilder;

/**
 * A server-described screen: a form of fields with its action buttons, or a result page. The
 * form builds on the UI thread from the loaded result; submits and reloads run on worker threads
 * that reach the view through the static accessors.
 */
public class ActionView extends ScrollView {
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionResult actionResult;
	private LinearLayout formLayout;
	private ArrayList formFields = new ArrayList();
	private ArrayList checkedValues = new ArrayList();
	private FormRequest request;
	private LoadingDialog progressDialog;
	private Runnable submitRunnable = new ActionSubmitRunnable(this);
	private Runnable actionRunnable;
	private boolean ready = true;
	private boolean loaded = false;
	private boolean resultPending = false;
	private int requestCode;
	private int resultCode;
	private Intent resultData;
	private Uri fileUri;
	private Uri photoUri;
	private String fileField;
	private String photoField;
	private View filePickerView;
	private View fileInfoView;
	private PhotoHolder photoHolder = new PhotoHolder();

	public ActionView(Context context) {
		super(context);
		this.formLayout = new LinearLayout(context);
		this.formLayout.setOrientation(LinearLayout.VERTICAL);
		this.formLayout.setPadding(12, 12, 12, 12);
		addView(this.formLayout);
		this.progressDialog = LoadingDialog.create(context);
	}

	public void setup(BaseActivity activity, ActionItem item, ActionResult result, int shareType) {
		this.activity = activity;
		this.actionItem = item;
		this.actionResult = result;
		activity.resultCallback = new ActivityResultHandler(this);
		activity.bundleSaver = new FormBundleSaver(this);
		activity.confirmCallback = new ActionConfirmCallback(this, result);
		this.actionRunnable = new Runnable() {
			public void run() {
				reload();
			}
		};
		this.handler.post(new ActionViewBuilder(this));
	}

	/** Loads the action again and rebuilds the screen from the answer. */
	private void reload() {
		try {
			final ActionResult result = ApiClient.loadAction(this.activity, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam, this.actionItem, false);
			this.handler.post(new Runnable() {
				public void run() {
					progressDialog.dismiss();
					rebuild(result);
				}
			});
		} catch (Exception e) {
			this.handler.post(new Runnable() {
				public void run() {
					progressDialog.dismiss();
					DialogHelper.showError(activity, activity.getString(R.string.app_loaderror), null);
				}
			});
		}
	}

	private void rebuild(ActionResult result) {
		this.actionResult = result;
		this.activity.confirmCallback = new ActionConfirmCallback(this, result);
		this.formLayout.removeAllViews();
		this.formFields.clear();
		this.checkedValues.clear();
		new ActionViewBuilder(this).run();
	}

	/** The results of the camera (request 1) and of the file list (request 3). */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			this.photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Android/data/" + this.activity.getPackageName() + "/files/camera.jpg"));
			this.photoHolder.photoView.setImageBitmap(BitmapFactory.decodeFile(this.photoUri.getPath()));
			this.photoHolder.photoLayout.setVisibility(VISIBLE);
		} else if (requestCode == 3) {
			this.fileUri = data.getData();
			((TextView)((LinearLayout)this.fileInfoView).getChildAt(0)).setText(this.fileUri.getLastPathSegment());
			this.filePickerView.setVisibility(GONE);
			this.fileInfoView.setVisibility(VISIBLE);
		}
	}

	/** A failed submit: its message, with the actions it offers, a reload entry and close. */
	public void showResult(StatusInfo result) {
		CharSequence[] labels = DialogHelper.labels(result.items, result.isLastPage ? null : this.activity.getString(R.string.Retry), this.activity.getString(R.string.close));
		new AlertDialog.Builder(this.activity).setTitle(result.message)
				.setItems(labels, new ActionItemClickListener(this, result, labels)).show();
	}

	public static void addFormItem(ActionView actionView, LinearLayout layout, ActionFormItem item, int index) {
		Context context = actionView.activity;
		if (!item.label.equals("")) {
			TextView label = new TextView(context);
			label.setText(item.label);
			label.setTextColor(0xff222222);
			layout.addView(label);
		}
		View view = null;
		switch (item.type) {
		case 1:
		case 2:
		case 3:
			EditText edit = new EditText(context);
			edit.setText(item.value);
			edit.setSingleLine(true);
			if (item.type == 1) {
				edit.setOnEditorActionListener(new TextFieldEditorListener(actionView));
			} else if (item.type == 2) {
				edit.setInputType(InputType.TYPE_CLASS_NUMBER);
				edit.setOnEditorActionListener(new NumberFieldEditorListener(actionView));
			} else {
				edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				edit.setOnEditorActionListener(new PasswordFieldEditorListener(actionView));
			}
			view = edit;
			break;
		case 4:
			Spinner spinner = new Spinner(context);
			ArrayList labels = new ArrayList();
			for (int i = 0; i < item.options.size(); i++)
				labels.add(((CatalogItem)item.options.get(i)).label);
			ArrayAdapter adapter = new ArrayAdapter(context, R.layout.catalogitem, labels);
			adapter.setDropDownViewResource(R.layout.catalogitem);
			spinner.setAdapter(adapter);
			view = spinner;
			// A drop-down filled by another: choosing in the parent fetches this one's choices.
			for (int i = 0; i < actionView.formFields.size(); i++) {
				FormField parent = (FormField)actionView.formFields.get(i);
				if (parent.formItem.name.equals(item.parent))
					((Spinner)parent.view).setOnItemSelectedListener(new CatalogSpinnerListener(actionView, new FormField(item, spinner, item.options), parent));
			}
			break;
		case 5:
			for (int i = 0; i < item.options.size(); i++) {
				CheckBoxLayout box = new CheckBoxLayout(actionView, context);
				box.checkBox.setText(((CatalogItem)item.options.get(i)).label);
				box.checkBox.setTag(item.options.get(i));
				box.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(actionView, item));
				layout.addView(box);
			}
			return;
		case 6:
			CommentInputLayout comment = new CommentInputLayout(actionView, context);
			comment.inputField.addTextChangedListener(new CharLimitWatcher(actionView, comment));
			comment.inputField.setText(item.value);
			layout.addView(comment);
			actionView.formFields.add(new FormField(item, comment.inputField, null));
			return;
		case 7:
			actionView.photoField = item.name;
			Button camera = new Button(context);
			camera.setText(R.string.take_photo);
			camera.setOnClickListener(new CameraClickListener(actionView));
			layout.addView(camera);
			LinearLayout photoLayout = new LinearLayout(context);
			actionView.photoHolder.photoView = new ImageView(context);
			photoLayout.addView(actionView.photoHolder.photoView, new LinearLayout.LayoutParams(200, 200));
			photoLayout.addView(clearButton(context, new ClearPhotoClickListener(actionView)));
			photoLayout.setVisibility(GONE);
			actionView.photoHolder.photoLayout = photoLayout;
			layout.addView(photoLayout);
			return;
		case 8:
			actionView.fileField = item.name;
			Button pick = new Button(context);
			pick.setText(R.string.choose_file);
			pick.setOnClickListener(new PickFileClickListener(actionView));
			actionView.filePickerView = pick;
			layout.addView(pick);
			LinearLayout info = new LinearLayout(context);
			info.addView(new TextView(context), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			info.addView(clearButton(context, new ClearImageClickListener(actionView)));
			info.setVisibility(GONE);
			actionView.fileInfoView = info;
			layout.addView(info);
			return;
		case 9:
			TextView link = new TextView(context);
			link.setText(item.value);
			link.setTextColor(0xff2a7ae2);
			link.setPadding(0, 8, 0, 8);
			link.setOnClickListener(new ImageOpenClickListener(actionView, item));
			layout.addView(link);
			return;
		}
		layout.addView(view);
		actionView.formFields.add(new FormField(item, view, item.options));
	}

	private static Button clearButton(Context context, View.OnClickListener listener) {
		Button clear = new Button(context);
		clear.setText(R.string.clear);
		clear.setOnClickListener(listener);
		return clear;
	}

	/** Puts back the values the screen saved, when it is built again. */
	public static void completeForm(ActionView actionView) {
		Bundle saved = actionView.activity.savedState;
		for (int i = 0; saved != null && i < actionView.formFields.size(); i++) {
			FormField field = (FormField)actionView.formFields.get(i);
			if (!saved.containsKey(field.formItem.name))
				continue;
			if (field.view instanceof EditText)
				((EditText)field.view).setText(saved.getString(field.formItem.name));
			else if (field.view instanceof Spinner)
				((Spinner)field.view).setSelection(saved.getInt(field.formItem.name));
		}
	}

	/** A result page: its text, and a row whose button opens its first action. */
	public static void addResultView(ActionView actionView, LinearLayout layout, ActionResult result) {
		TextView text = new TextView(actionView.activity);
		text.setText(result.text);
		text.setTextColor(0xff222222);
		text.setTextSize(16);
		layout.addView(text);
		if (result.actions.isEmpty())
			return;
		ActionItemLayout row = new ActionItemLayout(actionView, actionView.activity);
		row.actionButton.setText(((ActionItem)result.actions.get(0)).title);
		row.actionButton.setOnClickListener(new ResultActionClickListener(actionView, result));
		layout.addView(row);
	}

	/** Gathers the form's values and submits them for the pressed action. */
	public static void runAction(ActionView actionView, Context context, ActionItem action, ArrayList formItems) {
		if (!actionView.ready)
			return;
		actionView.ready = false;
		StringBuilder query = new StringBuilder("ZID=" + actionView.actionItem.zid + "&ActionID=" + actionView.actionItem.actionId + "&SourceID=" + actionView.actionItem.sourceId + "&ButtonID=" + action.actionId);
		try {
			for (int i = 0; i < actionView.formFields.size(); i++) {
				FormField field = (FormField)actionView.formFields.get(i);
				// A drop-down whose choices are still loading has no selection and sends an empty value.
				String value = field.view instanceof Spinner
						? (((Spinner)field.view).getSelectedItemPosition() < 0 ? "" : ((CatalogItem)field.options.get(((Spinner)field.view).getSelectedItemPosition())).value)
						: ((EditText)field.view).getText().toString();
				query.append("&" + field.formItem.name + "=" + URLEncoder.encode(value, "UTF-8"));
			}
			for (int i = 0; i < actionView.checkedValues.size(); i++) {
				StringPair pair = (StringPair)actionView.checkedValues.get(i);
				query.append("&" + pair.first + "=" + URLEncoder.encode(pair.second, "UTF-8"));
			}
		} catch (Exception e) {
			ApiClient.logError("ActionView", "form values", e);
		}
		actionView.request = new FormRequest("/action/Submit", actionView.actionItem.hostType, query.toString(), UrlBuilder.token);
		// The photo and the file go with the form, under their own fields' names.
		if (actionView.photoUri != null)
			actionView.request.files.add(new StringPair(actionView, actionView.photoField, actionView.photoUri.getPath()));
		if (actionView.fileUri != null)
			actionView.request.files.add(new StringPair(actionView, actionView.fileField, actionView.fileUri.getPath()));
		actionView.progressDialog.show();
		new Thread(actionView.submitRunnable).start();
	}

	/** Runs on the submit thread: shows the answer's page, its actions, or closes the screen. */
	public static void finishSubmit(final ActionView actionView) {
		actionView.handler.post(new Runnable() {
			public void run() {
				if (actionView.actionResult.formItems.size() > 0 || !actionView.actionResult.text.equals(""))
					actionView.rebuild(actionView.actionResult);
				else if (actionView.actionResult.status.items.size() > 0)
					actionView.showResult(actionView.actionResult.status);
				else
					actionView.activity.finish();
			}
		});
	}

	/** A result page's action, opened with the parameters the page carries on. */
	public static void performAction(ActionView actionView, BaseActivity activity, ActionItem item, String extraData) {
		DialogHelper.open(activity, item, extraData, 0, null, null, null);
	}

	public static BaseActivity getActivity(ActionView actionView) {
		return actionView.activity;
	}

	public static ActionItem getActionItem(ActionView actionView) {
		return actionView.actionItem;
	}

	public static ActionResult getActionResult(ActionView actionView) {
		return actionView.actionResult;
	}

	public static void setActionResult(ActionView actionView, ActionResult result) {
		actionView.actionResult = result;
	}

	public static LinearLayout getFormLayout(ActionView actionView) {
		return actionView.formLayout;
	}

	public static ArrayList getFormFields(ActionView actionView) {
		return actionView.formFields;
	}

	public static ArrayList getCheckedValues(ActionView actionView) {
		return actionView.checkedValues;
	}

	public static FormRequest getRequest(ActionView actionView) {
		return actionView.request;
	}

	public static LoadingDialog getProgressDialog(ActionView actionView) {
		return actionView.progressDialog;
	}

	public static Runnable getSubmitRunnable(ActionView actionView) {
		return actionView.submitRunnable;
	}

	public static Runnable getActionRunnable(ActionView actionView) {
		return actionView.actionRunnable;
	}

	public static void setReady(ActionView actionView, boolean ready) {
		actionView.ready = ready;
	}

	public static boolean isLoaded(ActionView actionView) {
		return actionView.loaded;
	}

	public static void setLoaded(ActionView actionView, Boolean loaded) {
		actionView.loaded = loaded;
	}

	public static boolean isResultPending(ActionView actionView) {
		return actionView.resultPending;
	}

	public static void setResultPending(ActionView actionView, Boolean pending) {
		actionView.resultPending = pending;
	}

	public static int getRequestCode(ActionView actionView) {
		return actionView.requestCode;
	}

	public static void setRequestCode(ActionView actionView, int requestCode) {
		actionView.requestCode = requestCode;
	}

	public static int getResultCode(ActionView actionView) {
		return actionView.resultCode;
	}

	public static void setResultCode(ActionView actionView, int resultCode) {
		actionView.resultCode = resultCode;
	}

	public static Intent getResultData(ActionView actionView) {
		return actionView.resultData;
	}

	public static void setResultData(ActionView actionView, Intent data) {
		actionView.resultData = data;
	}

	public static void setFileUri(ActionView actionView, Uri uri) {
		actionView.fileUri = uri;
	}

	public static View getFilePickerView(ActionView actionView) {
		return actionView.filePickerView;
	}

	public static View getFileInfoView(ActionView actionView) {
		return actionView.fileInfoView;
	}

	public static void setPhotoUri(ActionView actionView, Uri uri) {
		actionView.photoUri = uri;
	}

	public static PhotoHolder getPhotoHolder(ActionView actionView) {
		return actionView.photoHolder;
	}
}
