/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.common.service.report.send.detail;

public class EmptyMarker {
}
