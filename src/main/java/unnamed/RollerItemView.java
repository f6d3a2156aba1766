/*
 * Inflates R.layout.my_roller into this LinearLayout and exposes the MyRoller inside it as a
 * public field, which callers set up.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.component.ModulePageLayout;
import cn.ralrotra.client3240662.component.MyRoller;
import cn.ralrotra.client3240662.R;

public final class RollerItemView extends LinearLayout {
	public MyRoller roller;
	
	public RollerItemView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.my_roller, this);
		roller = (MyRoller)this.findViewById(R.id.roller_view);
	}
}
