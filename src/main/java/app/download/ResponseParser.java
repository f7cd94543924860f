/*
 * Turns an OkHttp Response into a typed value, possibly throwing.
 */
package app.download;

import okhttp3.Response;

public interface ResponseParser<T> {

    T parse(Response response) throws Exception;
}
