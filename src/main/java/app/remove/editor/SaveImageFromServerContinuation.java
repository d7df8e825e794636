/*
 * Holds the state of a suspended saveImageFromServer call on a RemoveObjectViewModel. Its fields
 * carry the view model, the request, a label and the last result from one suspension to the next.
 */
package app.remove.editor;

// Continuation of RemoveObjectViewModel.saveImageFromServer
@wh.e_2(c = "ixvelio.app.remove.screen.editor.RemoveObjectViewModel", f = "RemoveObjectViewModel.kt", l = {526, 546, 548, 549, 555, 560}, m = "saveImageFromServer")
public final class SaveImageFromServerContinuation extends wh.c_2 {
    public RemoveObjectViewModel L$0;
    public SaveImageRequest L$1;
    public int label;
    public final RemoveObjectViewModel outerViewModel;
    public Object result;

    public SaveImageFromServerContinuation(RemoveObjectViewModel removeObjectViewModel, uh.d_2<? super SaveImageFromServerContinuation> continuation) {
        super((uh.d_2) continuation);
        this.outerViewModel = removeObjectViewModel;
    }

    @Override
    public final Object n(Object p0) {
        // Stores the resumed value, sets the sign bit of label, and calls saveImageFromServer
        // again with a null request and this object. The call then continues from the stored state
        // rather than from its arguments.
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return RemoveObjectViewModel.saveImageFromServer(this.outerViewModel, null, this);
    }
}
