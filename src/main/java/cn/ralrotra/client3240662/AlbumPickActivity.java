package cn.ralrotra.client3240662;

import android.os.Bundle;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.ralrotra.client3240662.view.WeShopAlbumCoverView;

import unnamed.SelectedPicture;

/**
 * The picture picker: the device's albums first. It ends with result 50000, the picked pictures
 * under "SelectedPics" when confirmed.
 */
public class AlbumPickActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The selection list always ends with one entry that is not a picture.
    ArrayList selectedPics = new ArrayList();
    selectedPics.add(new SelectedPicture());
    WeShopAlbumCoverView cover = new WeShopAlbumCoverView(this);
    cover.bindAlbums(this, selectedPics);
    // contentLayout is the same layout as mainLayout, so the cover sits on top of whatever
    // BaseActivity's onCreate has already put into it from the intent.
    this.contentLayout.addView(cover, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    setTopTitle(getString(R.string.album_title), null);
  }
}
