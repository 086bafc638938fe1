package y7;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k8.m_2;

/**
 * Part of the Firebase stand-in (see p7.d_2): the Iterable that DataSnapshot.getChildren() returns,
 * under the obfuscated name AdConfigListener uses. It lists the child snapshots when printed.
 */
public class a_2 implements Iterable<b_2> {
    private final List<b_2> children = new ArrayList<>();

    public a_2(b_2 snapshot, Iterator<m_2> nodes) {
        while (nodes.hasNext()) {
            m_2 node = nodes.next();
            children.add(new b_2(node.key, node.value));
        }
    }

    @Override
    public Iterator<b_2> iterator() {
        return children.iterator();
    }

    @Override
    public String toString() {
        return children.toString();
    }
}
