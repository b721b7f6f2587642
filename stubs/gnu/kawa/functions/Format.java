// Stand-in for Kawa's gnu.kawa.functions.Format: Common Lisp style format; here ~A and ~~.
package gnu.kawa.functions;

public class Format {
    /** args holds the format, then the values that its ~A directives show in turn. */
    public static String formatToString(int column, Object... args) {
        String format = args[0].toString();
        StringBuilder out = new StringBuilder();
        int next = 1;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '~' && i + 1 < format.length()) {
                char directive = format.charAt(++i);
                // Any other directive writes its own character, so ~% gives % here, where Kawa's
                // format writes a newline.
                out.append(directive == 'A' || directive == 'a' ? String.valueOf(args[next++]) : directive);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
