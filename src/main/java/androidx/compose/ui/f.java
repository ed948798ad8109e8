/*
 * When U0 is called, hands the field n to whatever k.e returns for this node.
 */
package androidx.compose.ui;

import androidx.compose.runtime.L;
import androidx.compose.ui.node.k;

public final class f extends g.c {
    public L n;

    @Override
    public final void U0() {
        k.e(this).j(this.n);
    }
}
