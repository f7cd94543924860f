/*
 * Lists the HTTP verbs a request or response can carry.
 */
package app.download;

public enum HttpMethod {

    DELETE, GET, HEAD, POST, PUT, OPTIONS;

}
