/*
 * Receives an OkHttp Request.Builder so callers can adjust it.
 */
package app.callback;

import okhttp3.Request;

public interface RequestConfigurer {
    void configure(Request.Builder builder);
}
