/*
 * Holds one insertion-ordered map, so iteration returns entries in the order they were first put.
 */
package androidx.compose.ui.autofill;

import java.util.LinkedHashMap;

public final class s {
    public final LinkedHashMap a = new LinkedHashMap<>();
}
