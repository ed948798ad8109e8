/*
 * Exposes a long value together with the density and layout direction that a caller works with.
 */
package androidx.compose.ui.draw;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface a {
    long b();

    Density getDensity();

    LayoutDirection getLayoutDirection();
}
