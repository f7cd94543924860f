/*
 * Declares an empty public class with no fields or methods.
 */
package app.common.service.ui.dialog;

public class Placeholder {
}
