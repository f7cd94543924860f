/*
 * Holds a response's data in public fields with getters and setters: method, URL, message, content
 * as bytes, stream or file, length, type, headers and params. Callers fill and read it directly;
 * nothing here validates or links the fields, so the content fields can be set independently.
 */
package app.download;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpResponse {
    
    public HttpMethod method;

    public String url;
    
    public String message;

    public byte[] bytes;
    
    public InputStream stream;

    public long contentLength;

    public File file;
    
    public String contentType;

    /**
     * Headers start as an empty HashMap, so their iteration order is not kept; setHeaders replaces
     * the map rather than merging into it.
     */
    public Map<String, String> headers = new HashMap<String, String>();

    /**
     * Params use a LinkedHashMap so they iterate in insertion order; setParams swaps in the
     * caller's map, which may not keep that order.
     */
    public Map<String, String> params = new LinkedHashMap<String, String>();
    
    public byte[] getBytes() {
        return bytes;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getMessage() {
        return message;
    }

    public InputStream getStream() {
        return stream;
    }
    
    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Only a non-empty array is released; an empty array or null stays as it was.
     */
    public void clearBytes() {

        if (bytes != null && bytes.length > 0) {

            bytes = null;
        }
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public File getFile() {
        return file;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setStream(InputStream stream) {
        this.stream = stream;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    
    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }
}
