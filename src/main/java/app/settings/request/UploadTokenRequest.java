/*
 * Fetches upload tokens from a path chosen by the caller, with file names placed in params.
 */
package app.settings.request;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.settings.UploadTokenBean;

public class UploadTokenRequest extends ListRequest<UploadTokenBean> {

    public String apiPath;

    /**
     * fileNames - 文件名
     */
    public void setFileNames(String fileNames) {
        params.fileNames = fileNames;
    }

    public void setFileName(String fileName) {
        params.fileName = fileName;
    }

    public void setApiPath(String apiPath) {
        this.apiPath = apiPath;
    }

    @Override
    public String getPath() {
        // Returns whatever setApiPath stored, or null if it was never called, so set the path
        // before the request runs.
        return apiPath;
    }
}
