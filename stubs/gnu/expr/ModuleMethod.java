// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module runs by selector.
package gnu.expr;

import gnu.mapping.Procedure;

public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;
    final Object name;

    /** numArgs packs min | (max << 12); the module's applyN turns away other counts. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        // numArgs is not kept here, while Kawa's ModuleMethod stores it for its argument-count
        // checks.
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        return module.applyN(this, args);
    }
}
