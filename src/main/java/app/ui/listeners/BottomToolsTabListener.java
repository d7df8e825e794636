/*
 * Turns a tab selection in the bottom tools bar into a tool switch on the removal editor. The tab
 * position picks a ToolMode by ordinal, which is stored on the tools view and then handed to that
 * view's listener, which must wrap a RemoveObjectActivity. Each handled mode shows one of three
 * panels (object detection, manual editor, one-touch state), hides the other two and logs
 * analytics. It may also start a scan while the view model's flag for that scan is false. Every
 * path that reaches the listener ends by refreshing the activity's tool state and action buttons.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.ua_2;
import com.google.android.material.tabs.TabLayout;

import analytics.Analytics;
import app.callbacks.MultiCallback;
import app.remove.editor.AIScanCoroutineKt;
import app.remove.editor.RemoveObjectViewModel;
import app.remove.editor.ShowProgressSuspend;
import kotlin.jvm.internal.Intrinsics;
import databinding.RemoveObjectBinding;

import kotlinx.coroutines.r0_2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Tab listener for the bottom tools bar. Only onTabSelected reacts.
 */
public final class BottomToolsTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * The tools view whose mode is updated and whose listener is notified.
     */
    public final BottomToolsView toolsView;

    public BottomToolsTabListener(BottomToolsView toolsView) {
        this.toolsView = toolsView;
    }

    /**
     * Reselecting the current tab does nothing, so tapping the same tab again does not rerun a
     * scan or switch panels.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored.
        if (tab != null) {
            Integer num = tab.getPosition();
            // A negative position is turned into null, so the rest of the method is skipped.
            if (!(num.intValue() >= 0)) {
                num = null;
            }
            if (num != null) {
                int intValue = num.intValue();
                // The position indexes ToolMode directly, so the tab order must match the enum
                // order; a position past the last constant throws ArrayIndexOutOfBoundsException.
                BottomToolsView.ToolMode toolMode = BottomToolsView.ToolMode.values()[intValue];
                BottomToolsView bottomToolsView = this.toolsView;
                // The mode is stored even when no listener is set.
                bottomToolsView.mode = toolMode;
                BottomToolsView.Listener toolSelectedListener = bottomToolsView.toolSelectedListener;
                if (toolSelectedListener != null) {
                    // The listener is assumed to be a MultiCallback whose target is the editor
                    // activity; any other listener type throws ClassCastException.
                    RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) ((MultiCallback) toolSelectedListener).target;
                    int classInit = RemoveObjectActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
                    Intrinsics.checkNotNullParameter(toolMode, "tool");
                    // Ordinal 0 takes the branch that ends by selecting AUTO, 1 selects MANUAL and
                    // 2 selects ONE_TOUCH; other ordinals change no panel and go straight to the
                    // refresh calls.
                    int ordinal = toolMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            String sessionId = removeObjectActivity.getSessionId();
                            Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
                            // A missing session id is logged as an empty string, so the key is
                            // always present.
                            bundle.putString("session_id", sessionId != null ? sessionId : "");
                            Analytics.get().client.logEvent(null, "EDITOR_CLICK_MANUAL", bundle, false);
                            RemoveObjectBinding removeObjectBinding = removeObjectActivity.binding;
                            // Each read of binding repeats this check; if binding has not been
                            // set, the click throws instead of reaching the views.
                            if (removeObjectBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // In manual mode the editor panel becomes the only visible one of the
                            // three.
                            removeObjectBinding.bottomTools.selectTool(BottomToolsView.ToolMode.MANUAL);
                            RemoveObjectBinding removeObjectBinding2 = removeObjectActivity.binding;
                            if (removeObjectBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view = removeObjectBinding2.vObjectDetect;
                            Intrinsics.checkNotNullExpressionValue(view, "binding.vObjectDetect");
                            view.setVisibility(View.GONE);
                            RemoveObjectBinding removeObjectBinding3 = removeObjectActivity.binding;
                            if (removeObjectBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view2 = removeObjectBinding3.vEditor;
                            Intrinsics.checkNotNullExpressionValue(view2, "binding.vEditor");
                            view2.setVisibility(View.VISIBLE);
                            RemoveObjectBinding removeObjectBinding4 = removeObjectActivity.binding;
                            if (removeObjectBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view3 = removeObjectBinding4.oneTouchStateView;
                            Intrinsics.checkNotNullExpressionValue(view3, "binding.oneTouchStateView");
                            view3.setVisibility(View.GONE);
                        } else if (ordinal == 2) {
                            // One-touch mode hides the detection and editor panels and shows the
                            // one-touch state view before selecting the tool.
                            RemoveObjectBinding removeObjectBinding5 = removeObjectActivity.binding;
                            if (removeObjectBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view4 = removeObjectBinding5.vObjectDetect;
                            Intrinsics.checkNotNullExpressionValue(view4, "binding.vObjectDetect");
                            view4.setVisibility(View.GONE);
                            RemoveObjectBinding removeObjectBinding6 = removeObjectActivity.binding;
                            if (removeObjectBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view5 = removeObjectBinding6.vEditor;
                            Intrinsics.checkNotNullExpressionValue(view5, "binding.vEditor");
                            view5.setVisibility(View.GONE);
                            RemoveObjectBinding removeObjectBinding7 = removeObjectActivity.binding;
                            if (removeObjectBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view6 = removeObjectBinding7.oneTouchStateView;
                            Intrinsics.checkNotNullExpressionValue(view6, "binding.oneTouchStateView");
                            view6.setVisibility(View.VISIBLE);
                            RemoveObjectBinding removeObjectBinding8 = removeObjectActivity.binding;
                            if (removeObjectBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            removeObjectBinding8.bottomTools.selectTool(BottomToolsView.ToolMode.ONE_TOUCH);
                            // The scan starts only while the view model reports it not done;
                            // otherwise selecting the tab only switches panels.
                            if (!removeObjectActivity.getViewModel().oneTouchScanDone) {
                                String string = removeObjectActivity.getString(R.string.popup_loading_scan_objects);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_scan_objects)");
                                // The progress popup goes through launchWhenStarted on the
                                // activity's lifecycle scope, so it waits until the activity is at
                                // least started; the scan is started right after without waiting
                                // for the popup.
                                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(removeObjectActivity).launchWhenStarted(new ShowProgressSuspend(removeObjectActivity, string, null));
                                removeObjectActivity.getViewModel().startOneTouchScan();
                                Bundle bundle2 = new Bundle();
                                Analytics.get().client.logEvent(null, "EDITOR_1TOUCH_LAUNCH", bundle2, false);
                            }
                        }
                    } else {
                        // Auto mode logs the click with the session id before deciding whether to
                        // scan.
                        String sessionId2 = removeObjectActivity.getSessionId();
                        Bundle bundle3 = androidx.datastore.preferences.protobuf.k_2.b();
                        bundle3.putString("session_id", sessionId2 != null ? sessionId2 : "");
                        Analytics.get().client.logEvent(null, "EDITOR_CLICK_AUTO_AI", bundle3, false);
                        // While the auto scan is not done, a loading message and the detect view's
                        // loading indicator are shown before the scan coroutine is launched.
                        if (!removeObjectActivity.getViewModel().autoScanDone) {
                            String string2 = removeObjectActivity.getString(R.string.popup_loading_scan_objects);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.popup_loading_scan_objects)");
                            removeObjectActivity.showLoading(string2);
                            RemoveObjectBinding removeObjectBinding9 = removeObjectActivity.binding;
                            if (removeObjectBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            removeObjectBinding9.vObjectDetect.setLoadingVisibility(true);
                            RemoveObjectViewModel viewModel = removeObjectActivity.getViewModel();
                            viewModel.getClass();
                            // The start time is taken here, as wall-clock milliseconds held in a
                            // double, and passed into the scan.
                            double currentTimeMillis = System.currentTimeMillis();
                            // The scan is launched as a coroutine, so this method returns without
                            // waiting for it.
                            kotlinx.coroutines.h_2.g(ua_2.g(viewModel), r0_2.b, 0, (scope, continuation) -> AIScanCoroutineKt.startAIScan(viewModel, currentTimeMillis, (kotlin.coroutines.Continuation) continuation), 2);
                        }
                        // These panel changes run whether or not a scan was launched: detection
                        // becomes visible, and the editor and one-touch views are hidden.
                        RemoveObjectBinding removeObjectBinding10 = removeObjectActivity.binding;
                        if (removeObjectBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view7 = removeObjectBinding10.vObjectDetect;
                        Intrinsics.checkNotNullExpressionValue(view7, "binding.vObjectDetect");
                        view7.setVisibility(View.VISIBLE);
                        RemoveObjectBinding removeObjectBinding11 = removeObjectActivity.binding;
                        if (removeObjectBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view8 = removeObjectBinding11.vEditor;
                        Intrinsics.checkNotNullExpressionValue(view8, "binding.vEditor");
                        view8.setVisibility(View.GONE);
                        RemoveObjectBinding removeObjectBinding12 = removeObjectActivity.binding;
                        if (removeObjectBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view9 = removeObjectBinding12.oneTouchStateView;
                        Intrinsics.checkNotNullExpressionValue(view9, "binding.oneTouchStateView");
                        view9.setVisibility(View.GONE);
                        RemoveObjectBinding removeObjectBinding13 = removeObjectActivity.binding;
                        if (removeObjectBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        removeObjectBinding13.bottomTools.selectTool(BottomToolsView.ToolMode.AUTO);
                    }
                    // Runs after every branch, including ordinals with no branch, so the activity
                    // reacts to the mode change and refreshes its buttons.
                    removeObjectActivity.onToolChanged();
                    removeObjectActivity.updateActionButtons();
                }
            }
        }
    }

    /**
     * Unselect events are ignored as well.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
