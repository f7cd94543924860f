/*
 * A content provider source with a fixed authority and path. It reads through ContentIdProvider's
 * query and shares its static cache.
 */
package oaid.provider;

public class VivoIdProvider extends ContentIdProvider {
    public VivoIdProvider() {
        super("com.vivo.vms.IdProvider", "IdentifierId/OAID");
    }
}
