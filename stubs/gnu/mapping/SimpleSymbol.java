// Stand-in for Kawa's gnu.mapping.SimpleSymbol: only what this app and the other stand-ins call.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** A symbol with no namespace. There is one interned symbol for each name. */
public class SimpleSymbol extends Symbol {
    private static final ConcurrentMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    /** Gives the interned symbol of this name, interning this one if the name is new. */
    public Object readResolve() {
        return interned.computeIfAbsent(name, key -> this);
    }
}
