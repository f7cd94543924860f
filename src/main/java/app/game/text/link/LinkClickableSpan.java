/*
 * Clickable text span that, when tapped, hands its stored URL and context to the scheme router and
 * picks the link kind from the URL's ending.
 */
package app.game.text.link;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.format.SchemeRouter;

public class LinkClickableSpan extends ClickableSpan {

    public String url;

    public Context context;

    public LinkClickableSpan(String url, Context context) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Links ending with "#" are routed as outer links
        if(!url.endsWith("#")) {
            // The URL is passed as both the third and the last argument, with empty strings
            // between; a null url throws on endsWith.
            SchemeRouter.handleScheme(context, "inner_link", url, "", "", url);
        }else {
            SchemeRouter.handleScheme(context, "outer_link", url, "", "", url);
        }
    }
}
