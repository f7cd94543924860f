/*
 * Interface with no methods, so implementing it adds no behaviour to a class.
 */
package app.ui.callbacks;

public interface EmptyMarker {
}
