package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

/**
 * Part of the Firebase stand-in (see firebase.FirebaseApp): a parsed database URL.
 */
public class ParsedUrl {
    /** The root URL (scheme://host[:port]). */
    public final String rootUrl;
    /** The path after the root. */
    public final Path path;

    ParsedUrl(String rootUrl, Path path) {
        this.rootUrl = rootUrl;
        this.path = path;
    }
}
