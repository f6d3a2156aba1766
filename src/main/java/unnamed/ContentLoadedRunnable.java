package unnamed;

/**
 * A loaded page, on the UI thread: adds it to the pages read, shows them, and takes its title,
 * addresses and share button.
 */
final class ContentLoadedRunnable implements Runnable {
	private ContentLoader loader;

	ContentLoadedRunnable(ContentLoader loader) {
		this.loader = loader;
	}

	public final void run() {
		ContentInfo info = loader.view.contentInfo;
		// The HTML is appended, not replaced, so each loaded page adds to the pages already read.
		loader.view.pageHtml.append(info.html);
		loader.view.webUrl = info.webUrl;
		loader.view.originalUrl = info.orgUrl;
		loader.view.context.showContentInfo(info);
		loader.view.findViewById(cn.ralrotra.client3240662.R.id.content_share)
				.setOnClickListener(new ShareItemClickListener(loader.view, loader.view.item, info.pageInfo));
		// run is called directly, so this task runs here on the UI thread, not on a new thread.
		new ContentLoadDataTask(loader.view).run();
	}
}
