package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3240662.FileListActivity;

/**
 * The rows of a folder: its parent first, then its folders and files. A folder opens in the
 * list; a file goes back to the screen that asked for it.
 */
public final class FileListAdapter extends BaseAdapter {
	private FileListActivity activity;
	private Context context;
	private ArrayList paths;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList paths) {
		this.activity = activity;
		this.context = context;
		this.paths = paths;
	}

	public final int getCount() {
		return paths.size();
	}

	public final Object getItem(int position) {
		return paths.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		File file = new File((String) paths.get(position));
		// Row 0 is the folder itself, and goes up to its parent.
		final File target = position == 0 ? file.getParentFile() : file;
		// A recycled view is reused only when it is a TextView, since every row here is one.
		TextView row = view instanceof TextView ? (TextView) view : new TextView(context);
		// Padding is in pixels, not dp.
		row.setPadding(12, 16, 12, 16);
		row.setTextColor(0xff222222);
		row.setText(position == 0 ? ".." : file.getName() + (file.isDirectory() ? "/" : ""));
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A path with no parent gives a null target, and its row does nothing when tapped.
				if (target != null && target.isDirectory()) {
					// A folder reloads this list with its contents. listFiles gives null for a
					// folder it can't read, and that null is passed on.
					FileListActivity.showFiles(activity, target.getPath(), target.listFiles());
				} else if (target != null) {
					// A file ends the screen with RESULT_OK and its file: uri as the data.
					activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
					activity.finish();
				}
			}
		});
		return row;
	}
}
