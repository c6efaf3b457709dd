// Stand-in for Kawa's gnu.lists.Consumer: only what this app and the other stand-ins call.
package gnu.lists;

/** Where the results of a module body are written. */
public interface Consumer {
    void writeObject(Object value);
}
