/*
 * Empty class with no members or behaviour of its own.
 */
package app.config.text;

public class LayoutBase {
}
