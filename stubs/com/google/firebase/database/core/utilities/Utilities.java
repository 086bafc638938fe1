package com.google.firebase.database.core.utilities;

import java.net.URI;
import java.net.URISyntaxException;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): URL parsing.
 */
public final class Utilities {
    private Utilities() {
    }

    /** The root URL and the path part. */
    public static ParsedUrl parseUrl(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getScheme() == null || uri.getRawAuthority() == null) {
                throw new URISyntaxException(url, "no scheme or host");
            }
            String path = uri.getPath() == null ? "" : uri.getPath();
            return new ParsedUrl(uri.getScheme() + "://" + uri.getRawAuthority(), new Path(path));
        } catch (URISyntaxException e) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
    }
}
