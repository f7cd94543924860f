/*
 * Holds one API call's outcome as public fields with accessors: body, URL, status code and header
 * map, plus a helper that flattens the headers into a string.
 */
package app.download;

import java.util.Map;

public class ApiResult {
    public static final String REQUEST_ID_HEADER = "X-Reqid";
    public String body;
    public String url;
    public int code;
    public Map<String, String> headers;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Headers must be set first, since the map is iterated directly; each entry ends with a
     * separator, so {A=1} gives "A : 1 , ".
     */
    public String describeHeaders() {
        StringBuilder s = new StringBuilder();
        for (Object key : this.headers.keySet()) {
            s.append(key).append(" : ").append(this.headers.get(key)).append(" , ");
        }
        return s.toString();
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return this.body;
    }
}
