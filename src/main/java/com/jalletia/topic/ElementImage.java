package com.jalletia.topic;

import org.jsoup.nodes.Element;

/**
 * Finds the image of a page element.
 */
public class ElementImage {

    /**
     * The absolute URL of el's image: el itself when it is an img, else the first img inside it;
     * a lazy-load attribute wins over src. Null when there is no image.
     */
    public static String getUrl(Element el) {
        if (el == null)
            return null;
        Element img = el.is("img") ? el : el.selectFirst("img");
        if (img == null)
            return null;
        for (String a : new String[] { "data-original", "data-src", "src" }) {
            if (img.hasAttr(a)) {
                String url = img.absUrl(a);
                return url.length() > 0 ? url : img.attr(a);
            }
        }
        return null;
    }
}
