package unnamed;

/**
 * Told when the screen holding a view resumes, for the view to pass on.
 */
public interface ResumeListener {
	/**
	 * Takes no arguments; the view reads any state it needs itself.
	 */
	void onResume();
}
