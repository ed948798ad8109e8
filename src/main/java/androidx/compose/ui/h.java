/*
 * A cancellation exception that carries no stack trace, so it is cheap to create and throw.
 */
package androidx.compose.ui;

import java.util.concurrent.CancellationException;

public final class h extends CancellationException {
    // Skips capturing the stack trace.
    @Override
    public final Throwable fillInStackTrace() {
        // Overriding without calling super skips the stack walk, and the empty array means
        // printing shows no frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public h(String str) {
        super(str);
    }
}
