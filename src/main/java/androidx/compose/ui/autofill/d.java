package androidx.compose.ui.autofill;

/**
 * Declares no members, so any class can implement it.
 */
public interface d {
}
