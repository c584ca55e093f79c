package com.jalletia.topic;

import org.jsoup.nodes.Element;

/**
 * Finds the image of a page element.
 */
public class ElementImage {

    /**
     * The absolute URL of el's image: el itself when it is an img, else the first img inside it.
     * Null when there is no image.
     */
    public static String getUrl(Element el) {
        Element img = el.is("img") ? el : el.selectFirst("img");
        return img == null ? null : img.absUrl("src");
    }
}
