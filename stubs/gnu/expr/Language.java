// Stand-in for Kawa's gnu.expr.Language: only what this app and the other stand-ins call.
package gnu.expr;

/** A language the runtime runs; one is the default. */
public abstract class Language {
    static Language defaultLanguage;

    public static void setDefaults(Language language) {
        defaultLanguage = language;
    }
}
