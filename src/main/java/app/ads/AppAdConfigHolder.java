/*
 * Config bean read by fastjson that maps the plugInAdvertisingSwitch and bravonorConfig JSON keys
 * to an on/off flag and an AdConfig.
 */
package app.ads;

import app.config.store.ConfigBase;

import com.alibaba.fastjson.annotation.JSONField;

public class AppAdConfigHolder extends ConfigBase {

    @JSONField(name = "plugInAdvertisingSwitch")
    public boolean pluginAdvertisingSwitch = false;

    @JSONField(name = "bravonorConfig")
    public AdConfig bravonorConfig = AdConfig.createDefault();

    public AdConfig getBravonorConfig() {
        // A JSON null can overwrite the field's default, so a null field is replaced with a fresh
        // default before it is returned.
        if (this.bravonorConfig == null) {
            this.bravonorConfig = AdConfig.createDefault();
        }
        return this.bravonorConfig;
    }
}
