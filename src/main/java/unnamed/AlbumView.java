/*
 * Builds the album screen. It reads the "piclist" string array from the activity's launching
 * intent and stores the paths, gallery, label and adapter on the activity through its static
 * setters. The gallery then shows the pictures through ImageAdapter and reports selection changes
 * to AlbumSelectListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3240662.AlbumActivity;
import cn.ralrotra.client3240662.R;

import java.util.ArrayList;

public final class AlbumView extends RelativeLayout {
	public AlbumView(AlbumActivity ACT, Context context) {
			super(context);
			this.activity = ACT;	
			View.inflate(context, R.layout.ablumview, this);
			AlbumActivity.setAlbumPaths(activity, activity.getIntent().getStringArrayExtra("piclist"));
			AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.gallery));
			AlbumActivity.setLabel(activity, (TextView) findViewById(R.id.label));
			// The label starts at "1/N", where N is the number of paths. A missing "piclist" extra
			// leaves the paths null, and this length lookup would then throw NullPointerException.
			AlbumActivity.getLabel(activity).setText("1/" +AlbumActivity.getAlbumPaths(activity).length); 
			AlbumActivity.setImageAdapter(activity, new ImageAdapter(activity, activity, AlbumActivity.getAlbumPaths(activity))); 
			AlbumActivity.getGallery(activity).setSpacing(-1);  
			AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getImageAdapter(activity)); 
			AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectListener(this, activity));
			
			activity.setTopTitle((String) null, (ArrayList) null);
	}
	
	final AlbumActivity activity;
}
