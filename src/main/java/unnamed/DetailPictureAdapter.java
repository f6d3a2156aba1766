/*
 * Adapter that shows a detail page's picture URLs as rows at full screen width. Each image is
 * 739/1000 of that width in height. A row is inflated once and its ImageView is kept as the row's
 * tag for reuse. Each image is asked from the activity's image loader at that same size, with the
 * activity's default image passed along.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.view.WeShopDetailPageView;

import java.util.List;

public final class DetailPictureAdapter extends BaseAdapter {
	public DetailPictureAdapter(WeShopDetailPageView detailPage, List urls) {
		this.detailPage = detailPage;
		this.urls = urls;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailPage));
	}

	@Override
	public final int getCount() {
		// One row per URL.
		return this.urls.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.urls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id because the rows have no ids of their own.
		return (long)position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// Only new rows are inflated and sized; recycled rows keep the size set here.
		if(convertView == null) {
			convertView = this.inflater.inflate(R.layout.picture_row, null);
			imageView = (ImageView)convertView.findViewById(R.id.option_icon);
			// full screen width, height at 739/1000 of the width
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.detailPage).screenWidth;
			// For a 1080-pixel screen, 1080 * 739 = 798120, and integer division by 1000 gives 798
			// pixels.
			imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(this.detailPage).screenWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The tag holds the ImageView itself, so recycled rows skip findViewById.
			convertView.setTag(imageView);
		} else {
			imageView = (ImageView)convertView.getTag();
		}

		// The URL is resized to the same width and height as the cell, and the same size is passed
		// to the loader, so the fetched image matches the row.
		WeShopDetailPageView.getActivity(this.detailPage).imageLoader.displayImage(WeShopDetailPageView.getActivity(this.detailPage), ApiClient.resizeUrl(WeShopDetailPageView.getActivity(this.detailPage), (String)this.urls.get(position), WeShopDetailPageView.getActivity(this.detailPage).screenWidth, WeShopDetailPageView.getActivity(this.detailPage).screenWidth * 739 / 1000), imageView, WeShopDetailPageView.getActivity(this.detailPage).defaultImage, WeShopDetailPageView.getActivity(this.detailPage).screenWidth, WeShopDetailPageView.getActivity(this.detailPage).screenWidth * 739 / 1000, null, 0);
		return convertView;
	}

	private WeShopDetailPageView detailPage;
	private List 	urls;
	private LayoutInflater inflater;
}
