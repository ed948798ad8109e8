/*
 * Declares a contract that turns a size and an available space, both given as longs, into a long
 * result for a layout direction. It also declares two narrower int forms, one with a direction and
 * one without, and a holder of shared constant instances.
 */
package androidx.compose.ui;

import androidx.compose.ui.unit.LayoutDirection;

public interface a {
    int a_4 = 0;
    /**
     * Builds eight shared instances once, at class load. The two-argument ones take a pair of
     * floats between -1 and 1, and the one-argument ones take a single float.
     */
    final class a_2 {
        public static final androidx.compose.ui.b a = new androidx.compose.ui.b(-1.0F, -1.0F);
        public static final androidx.compose.ui.b b = new androidx.compose.ui.b(0.0F, 0.0F);
        public static final androidx.compose.ui.b c = new androidx.compose.ui.b(1.0F, 0.0F);
        public static final androidx.compose.ui.b d = new androidx.compose.ui.b(-1.0F, 1.0F);
        public static final androidx.compose.ui.b.b_2 e = new androidx.compose.ui.b.b_2(-1.0F);
        public static final androidx.compose.ui.b.b_2 f = new androidx.compose.ui.b.b_2(0.0F);
        public static final androidx.compose.ui.b.a g = new androidx.compose.ui.b.a(-1.0F);
        public static final androidx.compose.ui.b.a h = new androidx.compose.ui.b.a(0.0F);
    }
    interface b {
        int a(int size, int space, LayoutDirection layoutDirection);
    }
    interface c {
        /**
         * This is the int form with no layout direction, so it cannot vary with direction.
         */
        int a(int size, int space);
    }
    long a(long size, long space, LayoutDirection layoutDirection);
}
