// Stand-in for Kawa's gnu.mapping.ThreadLocation: a dynamic binding of a symbol, one value a thread.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class ThreadLocation extends Location {
    private static final ConcurrentHashMap<Symbol, ThreadLocation> instances = new ConcurrentHashMap<>();
    private static final Object UNBOUND = new Object();
    private final Symbol name;
    /**
     * Each thread starts unbound here; Kawa's ThreadLocation falls back to a global value, which
     * this stub lacks.
     */
    private final ThreadLocal<Object> value = ThreadLocal.withInitial(() -> UNBOUND);

    private ThreadLocation(Symbol name) {
        this.name = name;
    }

    /** The one location of this symbol; property names no property here. */
    public static ThreadLocation getInstance(Symbol name, Object property) {
        return instances.computeIfAbsent(name, ThreadLocation::new);
    }

    @Override
    public Object get() {
        Object current = value.get();
        if (current == UNBOUND) {
            throw new UnboundLocationException(name);
        }
        return current;
    }

    public void set(Object newValue) {
        value.set(newValue);
    }
}
