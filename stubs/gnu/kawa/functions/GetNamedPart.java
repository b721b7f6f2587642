// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart: object:name, here a public method of the
// object as a procedure.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public class GetNamedPart {
    /** (get-named-part object name): a procedure that calls object's method name. */
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            Object target = args[0];
            String name = args[1].toString();
            return new Procedure() {
                @Override
                public Object applyN(Object[] methodArgs) throws Throwable {
                    // Reaches only public methods, chosen by how the arguments fit; Kawa's
                    // object:name can also reach fields.
                    return Invoke.call(target.getClass(), target, name, methodArgs);
                }
            };
        }
    };
}
