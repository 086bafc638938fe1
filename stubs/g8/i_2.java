package g8;

import java.net.URI;
import java.net.URISyntaxException;

import d8.k_2;

/**
 * Part of the Firebase stand-in (see p7.d_2): URL parsing, under the obfuscated name App.onCreate
 * uses.
 */
public final class i_2 {
    private i_2() {
    }

    /** parseUrl(url): the root URL and the path part. */
    public static e_2 d(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getScheme() == null || uri.getRawAuthority() == null) {
                throw new URISyntaxException(url, "no scheme or host");
            }
            String path = uri.getPath() == null ? "" : uri.getPath();
            return new e_2(uri.getScheme() + "://" + uri.getRawAuthority(), new k_2(path));
        } catch (URISyntaxException e) {
            throw new y7.d_2("Invalid Firebase Database url specified: " + url);
        }
    }
}
