/*
 * Callback that receives the brush undo and redo stacks, refreshes the fragment's undo and redo
 * state, then stores both stacks on the view model.
 */
package app.removebg.editor;

import java.util.Stack;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class UpdateHistoryFunction extends Lambda<Unit> implements Function2<Stack<EditAction>, Stack<EditAction>, Unit> {
    public final RemoveBackgroundMainEditorFragment fragment;

    public UpdateHistoryFunction(RemoveBackgroundMainEditorFragment fragment2) {
        super(2);
        this.fragment = fragment2;
    }

    @Override
    public final Unit invoke(Stack<EditAction> obj, Stack<EditAction> obj2) {
        Stack undoStack = (Stack) obj;
        Stack redoStack = (Stack) obj2;
        // Both stacks must be non-null; a null one throws before any state changes.
        Intrinsics.checkNotNullParameter(undoStack, "undoStack");
        Intrinsics.checkNotNullParameter(redoStack, "redoStack");
        int i = RemoveBackgroundMainEditorFragment.INIT_STATE;
        RemoveBackgroundMainEditorFragment fragment2 = this.fragment;
        fragment2.updateUndoRedoState();
        // The view model takes these Stack references directly rather than copies, so later pushes
        // by the caller show up there too.
        fragment2.getMainViewModel().undoStack = undoStack;
        fragment2.getMainViewModel().redoStack = redoStack;
        return Unit.INSTANCE;
    }
}
