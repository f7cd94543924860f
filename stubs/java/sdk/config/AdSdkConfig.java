package sdk.config;

/**
 * Stands in for the Bravonor ad SDK's init options (log and debug switches).
 */
public interface AdSdkConfig {
    boolean isLogEnabled();

    boolean isDebugEnabled();
}
