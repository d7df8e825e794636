/*
 * Gives each View one coroutine scope stored in its tag under R.id.view_scope. getViewScope
 * returns the stored scope when there is one. Otherwise it builds a scope on a SupervisorJob,
 * saves it in the tag and adds a detach listener. On detach, the listener clears the tag and
 * closes the scope, so the next call after detaching creates a new one. Unexpected tag values and
 * a false k0_2.g_2.b check are logged under the ViewScope tag.
 */
package app.ui;

import android.view.View;

import kotlinx.coroutines.SupervisorKt;
import androidx.lifecycle.c_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

import jm.a_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.r0_2;
import kotlinx.coroutines.internal.m_2;

import o0.j1_2;
import o0.k0_2;

import ixvelio.app.remove.R;

import kotlin.coroutines.CoroutineContext;

public final class ViewScopeKt {
    public static final CoroutineScope getViewScope(final View view) {
        Object tag = view.getTag(R.id.view_scope);
        if (tag != null) {
            // An existing scope is returned as is, so repeated calls before detach share one
            // scope.
            if (tag instanceof CoroutineScope) {
                return (CoroutineScope) tag;
            }
            // A tag of any other type is logged and then replaced by a new scope.
            StringBuilder sb = new StringBuilder("check why the value of KEY_VIEW_SCOPE is ");
            sb.append(tag.getClass().getName());
            String message = sb.toString();
            Intrinsics.checkNotNullParameter(message, "message");
            a_2.a_3 logTreeBuilder = a_2.a;
            logTreeBuilder.j("ViewScope");
            logTreeBuilder.d(message);
        }
        // SupervisorJob keeps one failing child from cancelling the other coroutines in the scope.
        Job job = SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = r0_2.a;
        CoroutineContext context = job.plus(m_2.a.K0());
        final c_2 closeableCoroutineScope = new c_2(context, 1);
        // Storing the scope in the tag is what lets later calls find and reuse it.
        view.setTag(R.id.view_scope, closeableCoroutineScope);
        WeakHashMap<View, j1_2> viewMap = k0_2.a;
        // When this check is false, a message is logged, and the detach listener below is still
        // added.
        if (!k0_2.g_2.b(view)) {
            String message2 = "Creating a CoroutineScope before " + view.getClass().getName() + " attaches to a window. Coroutine jobs won't be canceled if the view has never been attached to a window.";
            Intrinsics.checkNotNullParameter(message2, "message");
            a_2.a_3 logTreeBuilder2 = a_2.a;
            logTreeBuilder2.j("ViewScope");
            logTreeBuilder2.a(message2);
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attachedView) {
                Intrinsics.checkNotNullParameter(attachedView, "view");
            }

            @Override
            public void onViewDetachedFromWindow(View detachedView) {
                Intrinsics.checkNotNullParameter(detachedView, "view");
                View scopedView = view;
                scopedView.removeOnAttachStateChangeListener(this);
                scopedView.setTag(R.id.view_scope, null);
                closeableCoroutineScope.close();
            }
        });
        return closeableCoroutineScope;
    }
}
