package app.ui;

import java.util.Stack;

public final class ParamsStack<Params> {
    public final Stack<Params> backStack = new Stack<>();
    public final Stack<Params> forwardStack = new Stack<>();

    // The same two stacks under the undo / redo names the click dispatchers use
    public final Stack<Params> undoStack = this.backStack;
    public final Stack<Params> redoStack = this.forwardStack;

    /**
     * Returns the top of the back stack without removing it, or null when it is empty.
     */
    public final Params current() {
        if (!this.backStack.isEmpty()) {
            return this.backStack.peek();
        }
        return null;
    }
}
