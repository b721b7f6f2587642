// Stand-in for Kawa's kawa.standard.require: loads a module by class name.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
    /** The module's one instance; running it runs the module's body. */
    public static Object find(String className) throws ReflectiveOperationException {
        return ModuleInfo.find(className);
    }
}
