package app.main.util.common;

/**
 * Common base of the app's singleton managers; it carries no state of its own.
 */
public class BaseManager {
}
