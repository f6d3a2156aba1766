package unnamed;

/**
 * Loads the message history on a worker thread and shows it, or the server's message, on the UI
 * thread.
 */
final class HistoryLoadRunnable implements Runnable {
	private HistoryListController controller;

	HistoryLoadRunnable(HistoryListController controller) {
		this.controller = controller;
	}

	public final void run() {
		try {
			// The network call runs on this worker thread; only showing the result is posted to
			// the UI thread.
			final JsonNode answer = ApiClient.sns(controller.listView.getContext(), "WsMessageHistory", controller.listView.getParam());
			controller.listView.post(new Runnable() {
				public void run() {
					controller.listView.showMessages(answer);
				}
			});
		} catch (Exception e) {
			// On failure nothing is shown; the error is only printed.
			e.printStackTrace();
		}
	}
}
