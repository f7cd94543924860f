/*
 * Contract for each identifier source: an availability check, then a support check, then the read.
 */
package oaid.provider;

import android.content.Context;

public interface IdProvider {
    public boolean isAvailable(Context context);
    public boolean isSupported(Context context);
    public String getOaid(Context context);
}
