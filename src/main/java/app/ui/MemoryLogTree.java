/*
 * Keeps log calls in memory. Each call to h appends one formatted line to a static LinkedList
 * shared by the whole process. Appends lock on that list.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;

import jm.a_2;

public final class MemoryLogTree extends a_2.b_2 {
    public static final MemoryLogTree INSTANCE = new MemoryLogTree();
    public static final LinkedList<String> logs = new LinkedList<>();

    @Override
    public final void h(int priority, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        String errorMessage = throwable != null ? throwable.getMessage() : null;
        synchronized (logs) {
            // For example, priority 6, tag "Net", message "fail" and no throwable give "[6] -
            // [Net] - fail - ". A null tag prints as "null".
            logs.add("[" + priority + "] - [" + tag + "] - " + message + " - " + (errorMessage == null ? "" : errorMessage));
        }
    }
}
