/*
 * Holds a response's url, etag and file name, each starting empty.
 */
package app.progress;

public class ResponseInfo2 {
    public String url = "";
    public String etag = "";
    public String fileName = "";
}
