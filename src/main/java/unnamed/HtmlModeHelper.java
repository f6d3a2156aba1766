package unnamed;

/**
 * A helper the web page screen keeps; nothing of it is used yet.
 */
public final class HtmlModeHelper {
}
