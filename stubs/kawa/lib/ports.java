// Stand-in for Kawa's kawa.lib.ports: the current output port is standard output.
package kawa.lib;

public class ports {
    public static void display(Object value) {
        // This prints Java's toString, so true shows as true, not Kawa's #t.
        System.out.print(value);
    }

    public static void forceOutput() {
        System.out.flush();
    }
}
