/*
 * Wraps one mutable boolean that any holder of the instance can read and change.
 */
package app.util.flag;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
