/*
 * Adds one no-argument method on top of interface h, so implementers must also supply its draw
 * callback.
 */
package androidx.compose.ui.draw;

public interface g extends h {
    void z();
}
