/*
 * Declares a single callback that receives a draw scope, where implementers do their drawing.
 */
package androidx.compose.ui.draw;

public interface h extends androidx.compose.ui.g.b {
    void q(androidx.compose.ui.graphics.drawscope.c drawScope);
}
