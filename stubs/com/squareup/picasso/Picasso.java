package com.squareup.picasso;

/** Stand-in for the Picasso image loader: get() is its singleton. */
public class Picasso {
    public static Picasso instance;

    public static synchronized Picasso get() {
        if (instance == null) {
            instance = new Picasso();
        }
        return instance;
    }

    /**
     * Unlike Picasso, this stub does not reject a blank path.
     */
    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }
}
