/*
 * Declares an empty class with no fields or methods.
 */
package app.config.device;

public class Placeholder {
}
