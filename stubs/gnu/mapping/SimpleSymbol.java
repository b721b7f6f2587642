// Stand-in for Kawa's gnu.mapping.SimpleSymbol: an interned symbol, one object a name.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
    private static final ConcurrentHashMap<String, SimpleSymbol> table = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    /** The shared symbol of this name. */
    public Object readResolve() {
        SimpleSymbol shared = table.putIfAbsent(getName(), this);
        return shared == null ? this : shared;
    }

    public static SimpleSymbol valueOf(String name) {
        return (SimpleSymbol) new SimpleSymbol(name).readResolve();
    }
}
