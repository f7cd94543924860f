package app.net.http.client.core;

/**
 * Raw HTTP answer of one upload call: status code and body text.
 */
public class RequestEnvelope {

    public int code;
    public String body;

    public RequestEnvelope(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
