/*
 * A coroutine context element that exposes one float, with the nested a as the key used to look it
 * up in a context.
 */
package androidx.compose.ui;

public interface i extends kotlin.coroutines.g.b {
    int j1 = 0;

    final class a implements kotlin.coroutines.g.c<i> {
        public static final i.a a = new i.a();
    }
    float Z();
}
