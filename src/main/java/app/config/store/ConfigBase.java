/*
 * Empty superclass that every FileBackedConfig bean type must extend.
 */
package app.config.store;

public class ConfigBase {
}
