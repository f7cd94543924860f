/*
 * Collects common HTTP header names as string constants, declared in an interface so they are
 * implicitly public, static and final and need no instance.
 */
package app.download;

// 通用HTTP头
public interface HttpHeaders {
    String CONTENT_TYPE = "Content-Type";
    String CONTENT_DISPOSITION = "Content-Disposition";
    String DATE = "Date";
    String ETAG = "ETag";
    String EXPIRES = "Expires";
    String CONTENT_ENCODING = "Content-Encoding";
    String HOST = "Host";
    String CONTENT_LENGTH = "Content-Length";
    String USER_AGENT = "User-Agent";
    String AUTHORIZATION = "Authorization";
    String LAST_MODIFIED = "Last-Modified";
    String CONTENT_MD5 = "Content-MD5";
    String RANGE = "Range";
    String CACHE_CONTROL = "Cache-Control";
    String LOCATION = "Location";
}
