package cn.ralrotra.client3240662.component;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3240662.BaseActivity;

import unnamed.ModulePage;

/**
 * The native layout of a module page whose server data has no HTML.
 */
public class ModulePageLayout extends LinearLayout {

	public ModulePageLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void render(ModulePage page, BaseActivity activity) {
	}
}
