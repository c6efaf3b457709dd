// Stand-in for Kawa's gnu.mapping.Values: only what this app and the other stand-ins call.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple values; only the empty result of a procedure that returns nothing is used. */
public class Values {
    public static final Values empty = new Values();

    private Values() {
    }

    /** Writes a result to the consumer; the empty result writes nothing. */
    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
