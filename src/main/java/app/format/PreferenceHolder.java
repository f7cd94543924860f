/*
 * Provides a lazily created shared instance through double-checked locking; the class holds no
 * state and offers no other methods.
 */
package app.format;

public class PreferenceHolder {

    public volatile static PreferenceHolder instance;

    public static PreferenceHolder getInstance() {
        if (instance == null) {
            synchronized(PreferenceHolder.class) {
                if (instance == null) {
                    instance = new PreferenceHolder();
                }
            }
        }
        return instance;
    }

}
