package unnamed;

import android.os.Binder;

import cn.ralrotra.client3240662.CheckNewService;

/**
 * The checker service's binder: hands the service to whoever binds it.
 */
public final class CheckNewBinder extends Binder {
	private CheckNewService service;

	public CheckNewBinder(CheckNewService service) {
		this.service = service;
	}

	/**
	 * Returns the service itself, for clients bound in the same process.
	 */
	public CheckNewService getService() {
		return service;
	}
}
