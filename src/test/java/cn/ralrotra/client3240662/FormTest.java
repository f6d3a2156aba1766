/*
 * Robolectric tests drive the form screen opened from home item 4 against the server that setUp
 * prepares through server() before each test. The tests fill and toggle its fields, press Send,
 * and check what the server recorded in its submissions and requests lists. form waits for the
 * ActionView to finish loading. field finds a view by its form item name, while child and labelled
 * walk the form layout depth-first by view type, by index or by text. Tests that stop the server
 * or change its data restore it in finally blocks, so the change does not outlast the test.
 */
package cn.ralrotra.client3240662;

import static cn.ralrotra.client3240662.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import cn.ralrotra.client3240662.view.ActionView;

import unnamed.ActionItem;
import unnamed.CommentInputLayout;
import unnamed.FormField;

@RunWith(RobolectricTestRunner.class)
public class FormTest {
	/**
	 * Intent for home item 4, built again in setUp before each test; most tests open the form
	 * screen from it.
	 */
	private Intent formIntent;

	@Before
	public void setUp() throws Exception {
		server();
		formIntent = homeItem(4);
	}

	/**
	 * Takes the first child of the page's main layout as the form and blocks until ActionView
	 * reports it loaded, so callers can read fields built from the server's answer.
	 */
	private static ActionView form(BaseActivity page) throws Exception {
		final ActionView view = (ActionView) page.mainLayout.getChildAt(0);
		waitUntil(() -> ActionView.isLoaded(view));
		return view;
	}

	/**
	 * Returns the view of the first form field, in getFormFields order, whose item name equals
	 * name, or null when none matches.
	 */
	private static View field(ActionView view, String name) {
		for (Object f : ActionView.getFormFields(view))
			if (((FormField) f).formItem.name.equals(name))
				return ((FormField) f).view;
		return null;
	}

	/**
	 * Returns the nth view of the given type, counting from zero, among all descendants of the
	 * form layout in the order collect produces; an n past the last match makes found.get throw
	 * IndexOutOfBoundsException.
	 */
	private static <T extends View> T child(ActionView view, Class<T> type, int n) {
		ArrayList<View> found = new ArrayList<View>();
		collect(ActionView.getFormLayout(view), type, found);
		return type.cast(found.get(n));
	}

	/**
	 * Depth-first pre-order walk: a matching view is added before its own descendants, so a
	 * matching ViewGroup comes ahead of the views inside it.
	 */
	private static void collect(ViewGroup group, Class<?> type, ArrayList<View> found) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (type.isInstance(group.getChildAt(i)))
				found.add(group.getChildAt(i));
			if (group.getChildAt(i) instanceof ViewGroup)
				collect((ViewGroup) group.getChildAt(i), type, found);
		}
	}

	/**
	 * Tries index 0, 1, 2 and so on of child until a view's text equals text exactly, and returns
	 * that first match; the views are collected again on every step, and once the index passes the
	 * last view of the type, child throws instead of this returning null.
	 */
	private static <T extends TextView> T labelled(ActionView view, Class<T> type, String text) {
		for (int i = 0; ; i++)
			if (child(view, type, i).getText().toString().equals(text))
				return child(view, type, i);
	}

	/**
	 * Submits by clicking the first Button whose label reads Send.
	 */
	private static void send(ActionView view) {
		labelled(view, Button.class, "Send").performClick();
	}

	@Test
	public void formShowsServerFieldsAndParentChoiceRefillsChild() throws Exception {
		BaseActivity page = OpeningTest.open(formIntent);
		ActionView view = form(page);
		assertEquals("Feedback", page.titleText.getText().toString());
		assertTrue(field(view, "Name") instanceof EditText);
		Spinner province = (Spinner) field(view, "Province");
		final Spinner city = (Spinner) field(view, "City");
		// Picking the second province (index 1) must replace the city list with a one-entry list;
		// the refill is awaited rather than read at once.
		province.setSelection(1);
		waitUntil(() -> city.getAdapter() != null && city.getAdapter().getCount() == 1);
		assertEquals("Hangzhou", city.getAdapter().getItem(0));
		// Check boxes are found in tree order, so the first one is the Shops option.
		assertEquals("Shops", child(view, CheckBox.class, 0).getText().toString());
	}

	@Test
	public void parentChoiceLoadsWhileTheScreenStaysFree() throws Exception {
		ActionView view = form(OpeningTest.open(formIntent));
		Spinner province = (Spinner) field(view, "Province");
		final Spinner city = (Spinner) field(view, "City");
		// Two cities is the list for the initial province; waiting for it first means the later
		// drop to one entry can only come from the new choice.
		waitUntil(() -> city.getAdapter().getCount() == 2);
		// The server answers only after the screen's thread has let go of its request list.
		synchronized (server.requests) {
			// The listener is called directly with position and id 1, the same second province
			// that setSelection(1) picks in the test above; this call has to return while the lock
			// is still held.
			province.getOnItemSelectedListener().onItemSelected(province, null, 1, 1);
		}
		waitUntil(() -> city.getAdapter().getCount() == 1);
		assertEquals("Hangzhou", city.getAdapter().getItem(0));
	}

	@Test
	public void eachFieldsCheckedBoxesAreSentWhole() throws Exception {
		// Reads the form items the server holds for form 40, so that one more field can be
		// appended for this test only.
		JSONArray items = server.data.getJSONObject("forms").getJSONObject("40").getJSONArray("formItems");
		// The appended field has two options; each is expected to appear as a check box showing
		// its label and to be sent as its value.
		items.put(new JSONObject("{type: 5, name: 'Wrapping', label: 'Wrapping', options: [{value: 'giftwrap', label: 'Gift wrap'}, {value: 'wrap', label: 'Wrap'}]}"));
		try {
			final ActionView view = form(OpeningTest.open(homeItem(4)));
			// Waits for the form's dependent city list to fill before touching any field.
			waitUntil(() -> ((Spinner) field(view, "City")).getAdapter().getCount() == 2);
			((EditText) field(view, "Name")).setText("Mei");
			labelled(view, CheckBox.class, "Gift wrap").setChecked(true);
			// "wrap" is a part of "giftwrap": checked, unchecked and checked again, it stands beside it.
			labelled(view, CheckBox.class, "Wrap").setChecked(true);
			labelled(view, CheckBox.class, "Wrap").setChecked(false);
			labelled(view, CheckBox.class, "Wrap").setChecked(true);
			// Delivery belongs to the form's own Topics field, which shows that the boxes of one
			// field do not leak into the value of another.
			labelled(view, CheckBox.class, "Delivery").setChecked(true);
			// Submissions are counted before sending, so the wait below sees only the record this
			// Send adds, and the last record is then read.
			int before = server.submissions.size();
			send(view);
			waitUntil(() -> server.submissions.size() > before);
			Map<String, String> sent = server.submissions.get(server.submissions.size() - 1);
			// Each checked value is followed by a comma: two checked values give giftwrap,wrap,
			// and one gives delivery,.
			assertEquals("giftwrap,wrap,", sent.get("Wrapping"));
			assertEquals("delivery,", sent.get("Topics"));
		} finally {
			// Removes the appended item even when an assertion fails, so the server data does not
			// keep the extra field after this test.
			items.remove(items.length() - 1);
		}
	}

	@Test
	public void commentStopsAt140CharactersWithRedCounter() throws Exception {
		ActionView view = form(OpeningTest.open(formIntent));
		CommentInputLayout comment = child(view, CommentInputLayout.class, 0);
		// Builds 150 'a' characters by replacing the NUL chars of a fresh char array; of the 150,
		// the field must keep 140 and drop 10.
		comment.inputField.setText(new String(new char[150]).replace('\0', 'a'));
		assertEquals(140, comment.inputField.getText().length());
		assertEquals(Color.RED, comment.counterView.getCurrentTextColor());
	}

	@Test
	public void submitSendsValuesAndShowsAnswerFailureAndRetry() throws Exception {
		BaseActivity page = OpeningTest.open(formIntent);
		final ActionView view = form(page);
		// Sending with Name empty must stop at the check and show the Please fill in Name dialog.
		send(view);
		waitUntil(() -> shown("Please fill in Name") != null);
		((EditText) field(view, "Name")).setText("Mei");
		// The second check box is the option sent as delivery, in Topics below.
		child(view, CheckBox.class, 1).setChecked(true);
		// With the server stopped, the send fails with Connection refused; the finally block
		// restarts it on the same port so the retry below, and later tests, can reach it.
		server.stop();
		try {
			send(view);
			waitUntil(() -> shown("Connection refused") != null);
		} finally {
			server.start(port());
		}
		int before = server.submissions.size();
		// The positive button of the error dialog repeats the send, which now reaches the
		// restarted server.
		shown("Connection refused").getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> server.submissions.size() > before);
		Map<String, String> sent = server.submissions.get(server.submissions.size() - 1);
		assertEquals("Mei", sent.get("Name"));
		assertEquals("delivery,", sent.get("Topics"));
		// The answer is a result page whose button opens its action.
		waitUntil(() -> child(view, TextView.class, 0).getText().toString().equals("We got your message, Mei."));
		assertEquals("Thank you", page.titleText.getText().toString());
		Button news = labelled(view, Button.class, "News");
		assertEquals("News", news.getText().toString());
		news.performClick();
		Intent opened = OpeningTest.started(page);
		assertEquals("News", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
		// The News action's request must carry id=news and from=feedback in its query.
		assertTrue(server.requests.get(server.requests.size() - 1).contains("&id=news&from=feedback"));
	}

	@Test
	public void photoAndFileGoWithTheFormUnderTheirFieldsNames() throws Exception {
		// External storage is marked mounted before the files are written under it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File plan = new File(Environment.getExternalStorageDirectory(), "plan.txt");
		// The camera photo is an empty file under the app's external files directory, while
		// plan.txt holds the five bytes of plans.
		File photo = new File(Environment.getExternalStorageDirectory(), "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/files/camera.jpg");
		photo.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(plan);
		out.write("plans".getBytes());
		out.close();
		new FileOutputStream(photo).close();
		BaseActivity page = OpeningTest.open(formIntent);
		final ActionView view = form(page);
		// Request code 1 is the camera answer and carries no intent, so the photo sent is the
		// empty camera.jpg written above; code 3 is the file pick, whose intent points at
		// plan.txt.
		page.onActivityResult(1, Activity.RESULT_OK, null);
		page.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(plan)));
		((EditText) field(view, "Name")).setText("Mei");
		int before = server.submissions.size();
		send(view);
		waitUntil(() -> server.submissions.size() > before);
		Map<String, String> sent = server.submissions.get(server.submissions.size() - 1);
		// Each file is recorded under its field's name as its file name and byte count: 0 for the
		// empty photo and 5 for plans.
		assertEquals("camera.jpg, 0 bytes", sent.get("Picture"));
		assertEquals("plan.txt, 5 bytes", sent.get("Attachment"));
	}

	@Test
	public void pickedFileAndCameraPhotoShowAndClear() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File root = Environment.getExternalStorageDirectory();
		new File(root, "docs").mkdirs();
		new FileOutputStream(new File(root, "docs/plan.txt")).close();
		BaseActivity page = OpeningTest.open(formIntent);
		ActionView view = form(page);
		labelled(view, Button.class, "Choose file").performClick();
		// Choose file starts an activity for result; its intent is fed to a real FileListActivity
		// so the pick can be made there.
		Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
		ListView list = files.listView;
		int docs = -1;
		// Finds the row whose item ends with docs; the loop does not break, so the last such row
		// wins.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i).toString().endsWith("docs"))
				docs = i;
		list.getAdapter().getView(docs, null, list).performClick();
		assertEquals(new File(root, "docs").getPath(), files.titleText.getText().toString());
		// Row 1 of the docs listing picks the file and finishes the list with a result intent.
		files.listView.getAdapter().getView(1, null, files.listView).performClick();
		assertTrue(files.isFinishing());
		// The list's result goes back to the form under request code 3, as a real pick would.
		page.onActivityResult(3, Activity.RESULT_OK, shadowOf(files).getResultIntent());
		assertEquals(View.VISIBLE, ActionView.getFileInfoView(view).getVisibility());
		assertEquals("plan.txt", ((TextView) ((LinearLayout) ActionView.getFileInfoView(view)).getChildAt(0)).getText().toString());
		((LinearLayout) ActionView.getFileInfoView(view)).getChildAt(1).performClick();
		assertEquals(View.GONE, ActionView.getFileInfoView(view).getVisibility());

		// The camera's answer (request 1) shows its photo.
		page.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, ActionView.getPhotoHolder(view).photoLayout.getVisibility());
		((LinearLayout) ActionView.getPhotoHolder(view).photoLayout).getChildAt(1).performClick();
		assertEquals(View.GONE, ActionView.getPhotoHolder(view).photoLayout.getVisibility());
	}

	@Test
	public void resultBeforeBuildIsReplayedAndValuesSurviveSavedState() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// create() runs only onCreate, so the camera answer below arrives before the form is
		// built; it must be kept and applied once the form loads.
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, formIntent).create();
		BaseActivity page = controller.get();
		page.onActivityResult(1, Activity.RESULT_OK, null);
		ActionView view = form(page);
		assertEquals(View.VISIBLE, ActionView.getPhotoHolder(view).photoLayout.getVisibility());
		((EditText) field(view, "Name")).setText("Lin");
		Bundle state = new Bundle();
		// The saved state is given to a fresh activity through setup(state), and Name must come
		// back with the typed text.
		controller.saveInstanceState(state);
		BaseActivity again = Robolectric.buildActivity(BaseActivity.class, formIntent).setup(state).get();
		assertEquals("Lin", ((EditText) field(form(again), "Name")).getText().toString());
	}

	@Test
	public void imageLinkOpensPreviewWhoseButtonOpensViewer() throws Exception {
		BaseActivity page = OpeningTest.open(formIntent);
		ActionView view = form(page);
		// The link opens a preview activity, which is built from the started intent so its buttons
		// can be clicked.
		labelled(view, TextView.class, "See the sample picture").performClick();
		ImageViewDialogActivity preview = Robolectric.buildActivity(ImageViewDialogActivity.class, OpeningTest.started(page)).setup().get();
		// The open button starts the full viewer and finishes the preview.
		preview.findViewById(R.id.dialog_open).performClick();
		Intent full = OpeningTest.started(preview);
		assertTrue(preview.isFinishing());
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, full).setup().get();
		// Only the path ending is checked, because the host and port come from the test server.
		assertTrue(shadowOf((android.webkit.WebView) viewer.findViewById(R.id.viewer_web)).getLastLoadedUrl().endsWith("/img/sample_400x300.png"));
		viewer.findViewById(R.id.viewer_toggle).performClick();
		ListView actions = (ListView) viewer.findViewById(R.id.viewer_actions);
		// The toggle reveals the actions list, and its row 1 opens the Products action.
		actions.getAdapter().getView(1, null, actions).performClick();
		assertEquals("Products", ((ActionItem) OpeningTest.started(viewer).getSerializableExtra("ActionItem")).title);
		// A second preview, built from the viewer's intent, checks that a touch-down at (1, 1)
		// closes the preview.
		ImageViewDialogActivity other = Robolectric.buildActivity(ImageViewDialogActivity.class, full).setup().get();
		other.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(other.isFinishing());
	}
}
