package d8;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Firebase stand-in (see p7.d_2): a database Path, under the obfuscated name
 * App.onCreate uses.
 */
public class k_2 {
    private final List<String> segments = new ArrayList<>();

    public k_2(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /** "/" for the root, else "/a/b". */
    @Override
    public String toString() {
        return isEmpty() ? "/" : "/" + String.join("/", segments);
    }
}
