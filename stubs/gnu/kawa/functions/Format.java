// Stand-in for Kawa's gnu.kawa.functions.Format: only what this app and the other stand-ins call.
package gnu.kawa.functions;

/** Scheme's format, with the ~A directive only. */
public class Format {
    /** args[0] is the format; each ~A in it is replaced by the next argument as displayed. */
    public static String formatToString(int column, Object... args) {
        String format = args[0].toString();
        StringBuilder out = new StringBuilder();
        int next = 1;
        for (int i = 0; i < format.length(); i++) {
            // Other directives are copied as text here; Kawa's format interprets them.
            if (format.startsWith("~A", i)) {
                out.append(args[next++]);
                i++;
            } else {
                out.append(format.charAt(i));
            }
        }
        return out.toString();
    }
}
