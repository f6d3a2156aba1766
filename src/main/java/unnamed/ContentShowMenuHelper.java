/*
 * Gives a ContentShowView the activity's menu and asks it to reload. The flag passed is true only
 * when the view's originalUrl is not the empty string.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3240662.view.ContentShowView;

/**
 * 为内容View提供的菜单更新Helper
 * 
 */
public class ContentShowMenuHelper {
	public final ContentShowView contentView;

	/**
	 * 构造方法
	 * 
	 * @param contentView
	 *            这个Helper类是为这个ContentView提供服务的
	 */
	public ContentShowMenuHelper(ContentShowView contentView) {
		this.contentView = contentView;
	}

	/**
	 * 更新菜单的方法
	 * 
	 * @param menu
	 *            Activity中的menu接口
	 */
	public void updateMenu(Menu menu) {
		contentView.mMenu = menu;
		contentView.reloadMenu(!contentView.originalUrl.equals(""));
	}
}
