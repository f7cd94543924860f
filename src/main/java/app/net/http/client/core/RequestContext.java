package app.net.http.client.core;

/**
 * The call a result belongs to; handed back to each callback unchanged.
 */
public class RequestContext {
}
