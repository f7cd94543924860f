/*
 * Form-encodes a string in UTF-8, turning spaces into plus signs.
 */
package app.util2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Form encoding (application/x-www-form-urlencoded) in UTF-8.
 */
public class UrlCodec {

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so in practice this fallback is never reached.
            return text;
        }
    }
}
