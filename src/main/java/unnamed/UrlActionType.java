package unnamed;

/**
 * The kinds of app link: a home item by index, or an action group by id.
 */
public enum UrlActionType {
	ACTION, ACTIONGROUP
}
