/*
 * Value pair built by DatabaseHelper.getListhashtag from one hashtag row, plus a static
 * package-name check that the splash screen uses.
 */
package com.cynedor.likenow;

import android.content.Context;

/** One row of the hashtag table: a set's title and its hashtags string. */
public class Hashtag {
    private String title;
    private String hashtags;

    public Hashtag(String title, String hashtags) {
        this.title = title;
        this.hashtags = hashtags;
    }

    public String getTitle() {
        return title;
    }

    public String getHashtags() {
        return hashtags;
    }

    /** The splash screen's check: true only when the running app is this app's own package. */
    public static boolean secureApp(Context context) {
        // Calling equals on the literal means a null package name gives false instead of a
        // NullPointerException.
        return "com.cynedor.likenow".equals(context.getPackageName());
    }
}
