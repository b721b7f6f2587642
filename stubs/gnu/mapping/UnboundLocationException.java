// Stand-in for Kawa's gnu.mapping.UnboundLocationException: a name read where it has no value.
package gnu.mapping;

public class UnboundLocationException extends RuntimeException {
    private String where = "";

    public UnboundLocationException(Object name) {
        super("unbound location: " + name);
    }

    public void setLine(String fileName, int line, int column) {
        where = " at " + fileName + ":" + line + ":" + column;
    }

    @Override
    public String getMessage() {
        return super.getMessage() + where;
    }
}
