/*
 * Extends another interface with one method that takes no arguments and returns nothing.
 */
package androidx.compose.ui.draw;

import androidx.compose.ui.node.p;

public interface b extends p {
    void F();
}
