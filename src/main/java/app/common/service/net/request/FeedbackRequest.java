/*
 * Posts a version code, version name, name and package name to booster/server/feedback and expects
 * a String result. It does not override needsToken, unlike most sibling requests, so the
 * BeanRequest default applies.
 */
package app.common.service.net.request;

import app.common.service.net.response.BeanRequest;

public class FeedbackRequest extends BeanRequest<String> {

    public FeedbackRequest setVersionCode(String versionCode) {
        params.versionCode = versionCode;
        return this;
    }

    public FeedbackRequest setVersionName(String versionName) {
        params.versionName = versionName;
        return this;
    }

    public FeedbackRequest setName(String name) {
        params.name = name;
        return this;
    }

    public FeedbackRequest setPackageName(String packageName) {
        params.packageName = packageName;
        return this;
    }

    @Override
    public String getPath() {
        return "booster/server/feedback";
    }
}
