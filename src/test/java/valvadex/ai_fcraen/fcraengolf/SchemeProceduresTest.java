/*
 * Calls the Scheme-callable procedure fields of the flights screen directly. It checks binding,
 * lookup with and without a default, handler lookup, the argument type check and
 * flights.symbolAppend.
 */
package valvadex.ai_fcraen.fcraengolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import kawa.standard.Scheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchemeProceduresTest {
    @Test
    public void theFormsProceduresReachItsEnvironment() throws Throwable {
        flights form = Robolectric.buildActivity(flights.class).setup().get();
        SimpleSymbol answer = SimpleSymbol.valueOf("answer");
        SimpleSymbol missing = SimpleSymbol.valueOf("missing");
        // Scheme.applyToArgs calls its first argument with the rest, as compiled Scheme code calls
        // a procedure.
        Scheme.applyToArgs.apply3(form.addToFormEnvironment, answer, 42);
        assertEquals(42, form.lookupInFormEnvironment.apply1(answer));
        assertEquals(Boolean.TRUE, form.isBoundInFormEnvironment.apply1(answer));
        assertEquals(Boolean.FALSE, form.isBoundInFormEnvironment.apply1(missing));
        // An unbound name gives the default when one is passed, and false rather than an exception
        // when none is passed.
        assertEquals("default", form.lookupInFormEnvironment.apply2(missing, "default"));
        assertEquals(Boolean.FALSE, form.lookupInFormEnvironment.apply1(missing));
        // The handler is bound under Label1$Click, the full event name, and lookupHandler finds it
        // from the two separate names.
        form.addToFormEnvironment.apply2(SimpleSymbol.valueOf(EventDispatcher.makeFullEventName("Label1", "Click")), form.androidLogForm);
        assertSame(form.androidLogForm, form.lookupHandler.apply2("Label1", "Click"));

        // A String where a symbol is expected is rejected with WrongType, which names argument 1
        // and the procedure's Scheme name.
        WrongType wrongType = assertThrows(WrongType.class, () -> form.addToFormEnvironment.apply2("answer", 1));
        assertTrue(wrongType.getMessage(), wrongType.getMessage().matches("Argument #1 .*'add-to-form-environment'.*"));
    }

    @Test
    public void symbolAppendJoinsTheNamesInOrder() throws Throwable {
        Object[] symbols = {SimpleSymbol.valueOf("foo"), SimpleSymbol.valueOf("bar"), SimpleSymbol.valueOf("baz")};
        // The joined name is interned, so the result is the very symbol that valueOf returns.
        assertSame(SimpleSymbol.valueOf("foobarbaz"), flights.symbolAppend(symbols));
        // Every element must be a symbol; a String fails the cast.
        assertThrows(ClassCastException.class, () -> flights.symbolAppend(new Object[] {SimpleSymbol.valueOf("foo"), "bar"}));
    }
}
