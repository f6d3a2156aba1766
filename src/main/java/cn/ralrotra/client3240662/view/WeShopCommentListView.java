package cn.ralrotra.client3240662.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3240662.BaseActivity;
import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.component.XListView;

import unnamed.ActionItem;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListLoadRunnable;
import unnamed.CommentListLoadTask;
import unnamed.CommentListMergeTask;
import unnamed.CommentListReloadRunnable;
import unnamed.CommentListResultListener;
import unnamed.CommentPage;
import unnamed.CommentPageLoadTask;
import unnamed.CommentSendRunnable;
import unnamed.DismissDialogListener;
import unnamed.ListAdapterConfig;
import unnamed.LoadingDialog;

/**
 * The comments of the target that the action's parameters name ("&TargetID=..&RefID=.."), 20 a
 * page, with a box to write a comment or a reply and a button that shows only the user's own.
 * Type 222 lists an album's comments with their approvals. Loads run on worker threads that reach
 * the view through the static accessors.
 */
public class WeShopCommentListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private String baseParams;
	private XListView list;
	private ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private CommentListAdapter adapter;
	private ListAdapterConfig adapterConfig;
	private CommentPage commentPage;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private int currentPage = 1;
	private int pageCount;
	private boolean loading;
	private boolean selfOnly;
	private String replyText;
	private long replyUserId;
	private long replyCommentId;

	public WeShopCommentListView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.item = item;
		this.baseParams = item.actionParam;
		inflate(activity, R.layout.comment_list, this);
		this.list = new XListView(activity, new CommentListReloadRunnable(this), null);
		this.adapter = new CommentListAdapter(this, activity, this.adapterConfig, this.comments);
		this.list.setAdapter(this.adapter);
		((ViewGroup) findViewById(R.id.comment_list)).addView(this.list);
		this.progressDialog = LoadingDialog.create(activity);
		activity.resultCallback = new CommentListResultListener(this);
		findViewById(R.id.comment_filter).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				progressDialog.show();
				new Thread(new CommentListLoadRunnable(WeShopCommentListView.this)).start();
			}
		});
		findViewById(R.id.comment_send).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new Thread(new CommentSendRunnable(WeShopCommentListView.this)).start();
			}
		});
		new Thread(new CommentListLoadTask(this)).start();
	}

	/** On the load-more thread: the next page. */
	public static void loadComments(WeShopCommentListView v) {
		v.currentPage++;
		new CommentListLoadTask(v).run();
	}

	/** On a load thread: shows the loaded page and the list's paging on the UI thread. */
	public static void onCommentsLoaded(final WeShopCommentListView v) {
		v.handler.post(new Runnable() {
			public void run() {
				new CommentListMergeTask(v).run();
				v.list.setPaging(v.currentPage, v.pageCount);
			}
		});
	}

	/** A screen reported a new comment: page 1 again. */
	public static void onCommentAdded(WeShopCommentListView v) {
		new Thread(new CommentPageLoadTask(v)).start();
	}

	public static boolean shouldClearList(WeShopCommentListView v) {
		return v.currentPage == 1;
	}

	public static void showMessage(WeShopCommentListView v, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.Notice).setMessage(message).setPositiveButton(R.string.OK, new DismissDialogListener(v)).show();
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView v) {
		return v.progressDialog;
	}

	public static Handler getUiHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static ActionItem getActionItem(WeShopCommentListView v) {
		return v.item;
	}

	public static String getBaseParams(WeShopCommentListView v) {
		return v.baseParams;
	}

	public static BaseActivity getActivity(WeShopCommentListView v) {
		return v.activity;
	}

	public static CommentPage getCommentPage(WeShopCommentListView v) {
		return v.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView v, CommentPage page) {
		v.commentPage = page;
	}

	public static int getCurrentPage(WeShopCommentListView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopCommentListView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopCommentListView v, int count) {
		v.pageCount = count;
	}

	public static void setLoading(WeShopCommentListView v, boolean loading) {
		v.loading = loading;
	}

	public static boolean isSelfOnly(WeShopCommentListView v) {
		return v.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView v, boolean selfOnly) {
		v.selfOnly = selfOnly;
	}

	public static XListView getListView(WeShopCommentListView v) {
		return v.list;
	}

	public static ArrayList<CommentItem> getCommentItems(WeShopCommentListView v) {
		return v.comments;
	}

	public static CommentListAdapter getCommentAdapter(WeShopCommentListView v) {
		return v.adapter;
	}

	public static void setCommentAdapter(WeShopCommentListView v, CommentListAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListAdapterConfig getAdapterConfig(WeShopCommentListView v) {
		return v.adapterConfig;
	}

	public static ImageView getFilterButton(WeShopCommentListView v) {
		return (ImageView) v.findViewById(R.id.comment_filter);
	}

	public static EditText getCommentInput(WeShopCommentListView v) {
		return (EditText) v.findViewById(R.id.comment_input);
	}

	public static InputMethodManager getInputManager(WeShopCommentListView v) {
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void setReplyText(WeShopCommentListView v, String text) {
		v.replyText = text;
	}

	public static String getReplyText(WeShopCommentListView v) {
		return v.replyText;
	}

	public static void setReplyId(WeShopCommentListView v, long id) {
		v.replyUserId = id;
	}

	public static long getReplyUserId(WeShopCommentListView v) {
		return v.replyUserId;
	}

	public static void setReplyCommentId(WeShopCommentListView v, long id) {
		v.replyCommentId = id;
	}

	public static long getReplyCommentId(WeShopCommentListView v) {
		return v.replyCommentId;
	}
}
