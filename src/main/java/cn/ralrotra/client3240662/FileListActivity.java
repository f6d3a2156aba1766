/*
 * Lists the files of a directory. onCreate installs a FileListLayout, and showFiles, given a
 * directory path and its entries, sets the title, rebuilds paths and attaches a new
 * FileListAdapter to listView.
 */
package cn.ralrotra.client3240662;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

public class FileListActivity extends BaseActivity
{
  private ArrayList paths = null;
  public ListView listView;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    mainLayout.removeAllViews();
    mainLayout.addView(new FileListLayout(this, this));
  }

  public static ArrayList getPaths(FileListActivity fileListActivity)
  {
    return fileListActivity.paths;
  }

  public static void showFiles(FileListActivity fileListActivity, String dirPath, File[] files) {
    try {
      fileListActivity.titleText.setText(dirPath);
      // Index 0 holds dirPath itself and index i+1 holds files[i].getPath(), so a directory with
      // two files gives three entries.
      fileListActivity.paths = new ArrayList();
      fileListActivity.paths.add(dirPath);
      for (File file : files)
        fileListActivity.paths.add(file.getPath());
      FileListAdapter adapter = new FileListAdapter(fileListActivity, fileListActivity, fileListActivity.paths);
      fileListActivity.listView.setAdapter(adapter);
    } catch (Exception e) {
      // Any failure, such as a null files array or a listView not yet set, shows the exception
      // message in a long toast instead of crashing.
      Toast.makeText(fileListActivity, e.getMessage(), Toast.LENGTH_LONG).show();
    }
  }
}
