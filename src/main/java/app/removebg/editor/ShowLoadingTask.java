/*
 * Coroutine body that puts the editor into its loading state. It resolves an optional message
 * resource to text, asks a BaseActivity host to show loading with it, shows the fragment's block
 * view, and hides the retry button. HideLoadingTask undoes the block view and the progress display
 * but does not bring the retry button back.
 */
package app.removebg.editor;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import databinding.RemoveBackgroundEditorBinding;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment$showLoading$1", f = "RemoveBackgroundMainEditorFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // A string resource id, or null for no message.
    public final Integer messageResId;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ShowLoadingTask(Integer messageResId2, RemoveBackgroundMainEditorFragment fragment2, Continuation<? super ShowLoadingTask> continuation) {
        super(2, (Continuation) continuation);
        this.messageResId = messageResId2;
        this.fragment = fragment2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new task carrying the same message id and fragment.
        return (Continuation) new ShowLoadingTask(this.messageResId, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.navigation.y_2.i(obj);
        BaseActivity baseActivity = null;
        Integer messageResId2 = this.messageResId;
        String string = messageResId2 != null ? this.fragment.getString(messageResId2.intValue()) : null;
        // A null id, or a null string, becomes the empty string, so showLoading receives non-null
        // text.
        if (string == null) {
            string = "";
        }
        FragmentActivity activity = this.fragment.getActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        // A host that is not a BaseActivity, or a missing activity, shows no loading message, yet
        // the views below still change.
        if (baseActivity != null) {
            baseActivity.showLoading(string);
        }
        RemoveBackgroundEditorBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        View root = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.blockView");
        // The block view is shown before the retry button is hidden; both steps need the binding
        // set, or checkNotNull throws.
        root.setVisibility(View.VISIBLE);
        RemoveBackgroundEditorBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        View root2 = binding2.btnRetry;
        Intrinsics.checkNotNullExpressionValue(root2, "binding.btnRetry");
        root2.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
