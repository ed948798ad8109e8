/*
 * Holds one static method with an empty body, so calling it has no effect.
 */
package androidx.compose.ui.autofill;

public final class f {
    public static void f() {
    }
}
