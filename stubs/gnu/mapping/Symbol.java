// Stand-in for Kawa's gnu.mapping.Symbol: only what this app and the other stand-ins call.
package gnu.mapping;

/** A name. Symbols print as their name. */
public abstract class Symbol {
    final String name;

    protected Symbol(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
