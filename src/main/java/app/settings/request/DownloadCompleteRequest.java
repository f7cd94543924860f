/*
 * Reports a finished download to download/complete with a type and a version id; the reply is a
 * String.
 */
package app.settings.request;

import app.common.service.net.response.BeanRequest;

/**
 * 下载完成
 */
public class DownloadCompleteRequest extends BeanRequest<String> {

    @Override
    public String getPath() {
        return "download/complete";
    }

    /**
     * Both setters return this, so they can be chained.
     */
    public DownloadCompleteRequest setType(int type) {
        params.type = type;
        return this;
    }

    public DownloadCompleteRequest setVersionId(String versionId) {
        params.versionId = versionId;
        return this;
    }
}
