/*
 * Stateless singleton implementation of interface a in this package, whose three getters each
 * return a constant that is fixed at class load.
 */
package androidx.compose.ui.draw;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

// Fixed parameters: density 1, font scale 1, left-to-right layout.
public final class l implements a {
    public static final long b = androidx.compose.ui.geometry.f.c;
    public static final LayoutDirection c = LayoutDirection.Ltr;
    public static final androidx.compose.ui.unit.d d = new androidx.compose.ui.unit.d(1.0f, 1.0f);
    /**
     * This is the only instance; since the class has no state, one is enough.
     */
    public static final l a = new l();

    @Override
    public final long b() {
        return b;
    }

    @Override
    public final Density getDensity() {
        return d;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return c;
    }
}
