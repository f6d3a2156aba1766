/*
 * Creates the activity's ListView, fills this layout with it, and shows the external storage root
 * through FileListActivity.showFiles.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3240662.FileListActivity;

/**
 * The file list's screen: a list that starts at the storage's root folder.
 */
public final class FileListLayout extends RelativeLayout {

	public FileListLayout(FileListActivity activity, Context context) {
		super(context);
		// The list is stored on the activity, so it can be reached outside this layout.
		activity.listView = new ListView(context);
		addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// listFiles returns null if the root can't be read, and that null goes to showFiles as is.
		java.io.File root = Environment.getExternalStorageDirectory();
		FileListActivity.showFiles(activity, root.getPath(), root.listFiles());
	}
}
