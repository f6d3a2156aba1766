/*
 * Pages through the comments of the action's target and lets the user send comments and replies.
 * The constructor keeps the action's parameter string as baseParams, puts an XListView with
 * CommentListAdapter into the comment_list container, routes the activity's results to
 * CommentListResultListener, wires the filter and send buttons and starts CommentListLoadTask on a
 * new thread. Load threads fill the state through the setters and call onCommentsLoaded, which
 * merges the page and updates the list's paging on the UI thread. loadNextPage advances
 * currentPage before loading, and shouldClearList tells whether the current page is the first.
 */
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
import unnamed.ListScrollStateListener;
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
	/**
	 * The action's parameter string as it was at construction.
	 */
	private String baseParams;
	private XListView list;
	/**
	 * The list the adapter shows; helpers reach it through getCommentItems.
	 */
	private ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private CommentListAdapter adapter;
	private ListScrollStateListener adapterConfig;
	private CommentPage commentPage;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * Pages count from 1; loadNextPage raises it before each further load.
	 */
	private int currentPage = 1;
	private int pageCount;
	private boolean loading;
	private boolean selfOnly;
	/**
	 * The reply target, with replyUserId and replyCommentId below; all three are set from outside
	 * through the setters.
	 */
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
		// The list gets CommentListReloadRunnable for reloads; it is built in code and added to
		// the comment_list container below.
		this.list = new XListView(activity, new CommentListReloadRunnable(this), null);
		this.adapter = new CommentListAdapter(this, activity, this.adapterConfig, this.comments);
		this.list.setAdapter(this.adapter);
		((ViewGroup) findViewById(R.id.comment_list)).addView(this.list);
		this.progressDialog = LoadingDialog.create(activity);
		// Replaces the activity's result callback, so its results go to this list's listener.
		activity.resultCallback = new CommentListResultListener(this);
		findViewById(R.id.comment_filter).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The dialog shows on the UI thread before the load thread starts.
				progressDialog.show();
				new Thread(new CommentListLoadRunnable(WeShopCommentListView.this)).start();
			}
		});
		findViewById(R.id.comment_send).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Sending runs off the UI thread in CommentSendRunnable.
				new Thread(new CommentSendRunnable(WeShopCommentListView.this)).start();
			}
		});
		// The first page loads off the UI thread as soon as the view is built.
		new Thread(new CommentListLoadTask(this)).start();
	}

	/** On the load-more thread: the next page. */
	public static void loadNextPage(WeShopCommentListView commentView) {
		// Increments before loading, so with pages 1 and 2 shown the task asks for page 3; the
		// task runs on the caller's thread and starts no new one.
		commentView.currentPage++;
		new CommentListLoadTask(commentView).run();
	}

	/** On a load thread: shows the loaded page and the list's paging on the UI thread. */
	public static void onCommentsLoaded(final WeShopCommentListView commentView) {
		commentView.handler.post(new Runnable() {
			public void run() {
				// Merges on the UI thread, then hands the list the current page and page count,
				// for example page 2 of 5.
				new CommentListMergeTask(commentView).run();
				commentView.list.setPaging(commentView.currentPage, commentView.pageCount);
			}
		});
	}

	/** A screen reported a new comment: page 1 again. */
	public static void onCommentAdded(WeShopCommentListView commentView) {
		new Thread(new CommentPageLoadTask(commentView)).start();
	}

	public static boolean shouldClearList(WeShopCommentListView commentView) {
		// True only on page 1: false after loadNextPage until setCurrentPage puts the page back to
		// 1.
		return commentView.currentPage == 1;
	}

	public static void showMessage(WeShopCommentListView commentView, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.Notice).setMessage(message).setPositiveButton(R.string.OK, new DismissDialogListener(commentView)).show();
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView commentView) {
		return commentView.progressDialog;
	}

	public static Handler getUiHandler(WeShopCommentListView commentView) {
		return commentView.handler;
	}

	public static ActionItem getActionItem(WeShopCommentListView commentView) {
		return commentView.item;
	}

	public static String getBaseParams(WeShopCommentListView commentView) {
		return commentView.baseParams;
	}

	public static BaseActivity getActivity(WeShopCommentListView commentView) {
		return commentView.activity;
	}

	public static CommentPage getCommentPage(WeShopCommentListView commentView) {
		return commentView.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView commentView, CommentPage page) {
		commentView.commentPage = page;
	}

	public static int getCurrentPage(WeShopCommentListView commentView) {
		return commentView.currentPage;
	}

	public static void setCurrentPage(WeShopCommentListView commentView, int page) {
		commentView.currentPage = page;
	}

	public static int getPageCount(WeShopCommentListView commentView) {
		return commentView.pageCount;
	}

	public static void setPageCount(WeShopCommentListView commentView, int count) {
		commentView.pageCount = count;
	}

	public static void setLoading(WeShopCommentListView commentView, boolean loading) {
		commentView.loading = loading;
	}

	public static boolean isSelfOnly(WeShopCommentListView commentView) {
		return commentView.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView commentView, boolean selfOnly) {
		commentView.selfOnly = selfOnly;
	}

	public static XListView getListView(WeShopCommentListView commentView) {
		return commentView.list;
	}

	public static ArrayList<CommentItem> getCommentItems(WeShopCommentListView commentView) {
		return commentView.comments;
	}

	public static CommentListAdapter getCommentAdapter(WeShopCommentListView commentView) {
		return commentView.adapter;
	}

	public static void setCommentAdapter(WeShopCommentListView commentView, CommentListAdapter adapter) {
		commentView.adapter = adapter;
	}

	public static ListScrollStateListener getAdapterConfig(WeShopCommentListView commentView) {
		return commentView.adapterConfig;
	}

	public static ImageView getFilterButton(WeShopCommentListView commentView) {
		return (ImageView) commentView.findViewById(R.id.comment_filter);
	}

	public static EditText getCommentInput(WeShopCommentListView commentView) {
		return (EditText) commentView.findViewById(R.id.comment_input);
	}

	public static InputMethodManager getInputManager(WeShopCommentListView commentView) {
		// Looked up from the activity on each call, not cached.
		return (InputMethodManager) commentView.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void setReplyText(WeShopCommentListView commentView, String text) {
		commentView.replyText = text;
	}

	public static String getReplyText(WeShopCommentListView commentView) {
		return commentView.replyText;
	}

	public static void setReplyUserId(WeShopCommentListView commentView, long id) {
		commentView.replyUserId = id;
	}

	public static long getReplyUserId(WeShopCommentListView commentView) {
		return commentView.replyUserId;
	}

	public static void setReplyCommentId(WeShopCommentListView commentView, long id) {
		commentView.replyCommentId = id;
	}

	public static long getReplyCommentId(WeShopCommentListView commentView) {
		return commentView.replyCommentId;
	}
}
