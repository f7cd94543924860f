/*
 * Plain holder for a single package name string.
 */
package app.floatwindow.model;

public class PackageRecord {
    public String packageName;
}
