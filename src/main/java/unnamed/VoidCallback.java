package unnamed;

/**
 * A reload callback under the name some views use.
 */
public interface VoidCallback extends ReloadCallback {
}
