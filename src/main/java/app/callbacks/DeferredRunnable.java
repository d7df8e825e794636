/*
 * Runs one of five deferred actions on a target chosen by type. 0 executes a PendingOperation, and
 * 1 refits a collapsing toolbar's views between its primary and overflow containers. 2 calls the
 * static b0 on the target, and 3 performs Firebase Messaging's one-time notification delegation
 * setup. Any other value scrolls the premium plan screen to its bottom. The target must be of the
 * class its type expects, or the cast fails.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import databinding.PremiumPlanBinding;
import notifications.DelegationSetupTask;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import toolbar.CollapsingToolbarHelper;

/**
 * Shared runnable; {@code type} selects which deferred action runs.
 */
public final class DeferredRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DeferredRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int type = this.type;
        // Index for the loop in case 1 that moves collected views into the overflow container.
        int i = 0;
        Object target = this.target;
        switch (type) {
            case 0:
                ((PendingOperation) target).execute();
                return;
            case 1:
                {
                    CollapsingToolbarHelper helper = (CollapsingToolbarHelper) target;
                    ViewGroup primary = helper.primaryContainer;
                    if (primary != null) {
                        ViewGroup overflow = helper.overflowContainer;
                        if (overflow != null) {
                            View root = helper.rootView;
                            // Space left for children once horizontal padding is removed: a root
                            // 400 px wide with 16 px padding on each side leaves 368.
                            int availableWidth = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
                            // Move all overflowed views except the last one back to the primary container
                            while (overflow.getChildCount() > 1) {
                                // Taking the child just before the last and inserting it at index
                                // 0 of primary keeps the original order. For example, overflow [A,
                                // B, X] moves B and then A, giving primary [A, B, ...], while X
                                // stays in overflow.
                                int index = overflow.getChildCount() - 2;
                                View child = overflow.getChildAt(index);
                                overflow.removeViewAt(index);
                                primary.addView(child, 0);
                            }
                            View overflowButton = helper.overflowButton;
                            if (overflowButton != null) {
                                // The button is hidden before measuring, so the first sum counts
                                // only the leading view and primary's children.
                                overflowButton.setVisibility(View.GONE);
                            }
                            int usedWidth = CollapsingToolbarHelper.widthOf(helper.leadingView);
                            // The last child of primary is left out of both the width sum and the
                            // set of views that can move.
                            int count = primary.getChildCount() - 1;
                            for (int j = 0; j < count; j++) {
                                usedWidth += CollapsingToolbarHelper.widthOf(primary.getChildAt(j));
                            }
                            if (usedWidth > availableWidth) {
                                // Once overflow is needed, the button's width counts too, and
                                // children are then taken from the front until the total fits.
                                // Example: available 300, total 380 including the button, front
                                // widths 50 and 40. After 50 the total is 330, after 40 it is 290,
                                // so two views move.
                                if (overflowButton != null) {
                                    overflowButton.setVisibility(View.VISIBLE);
                                    usedWidth += CollapsingToolbarHelper.widthOf(overflowButton);
                                }
                                // Collect leading views until the rest fits
                                ArrayList list = new ArrayList<>();
                                for (int j = 0; j < count; j++) {
                                    View child = primary.getChildAt(j);
                                    usedWidth -= CollapsingToolbarHelper.widthOf(child);
                                    list.add(child);
                                    if (usedWidth <= availableWidth) {
                                        break;
                                    }
                                }
                                if (!list.isEmpty()) {
                                    // The collected views are removed from primary in one call,
                                    // and each is inserted before overflow's last child in its
                                    // original order.
                                    primary.removeViews(0, list.size());
                                    for (; i < list.size(); i++) {
                                        int position = overflow.getChildCount() - 1;
                                        overflow.addView((View) list.get(i), position);
                                    }
                                }
                                // The overflow path ends here, so the hint animation below runs
                                // only when everything fits.
                                return;
                            }
                            View hintView = helper.hintView;
                            // Visibility 0 is View.VISIBLE. The hide animator is cancelled before
                            // the show animator starts so the two never run together, and a show
                            // already under way is not restarted.
                            if (hintView != null && hintView.getVisibility() == 0) {
                                ValueAnimator showAnimator = helper.showAnimator;
                                if (!showAnimator.isStarted()) {
                                    helper.hideAnimator.cancel();
                                    showAnimator.start();
                                }
                            }
                        }
                    }
                    return;
                }
            case 2:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) target);
                return;
            case 3:
                {
                    Context context = ((FirebaseMessaging) target).d;
                    Context applicationContext = context.getApplicationContext();
                    // The whole setup is skipped once proxy_notification_initialized is true in
                    // the com.google.firebase.messaging preferences. The application context is
                    // used for the preferences when there is one.
                    if (!(applicationContext == null ? context : applicationContext)
                            .getSharedPreferences("com.google.firebase.messaging", 0)
                            .getBoolean("proxy_notification_initialized", false)) {
                        boolean delegationEnabled;
                        // Delegation defaults to true. Only a
                        // firebase_messaging_notification_delegation_enabled entry in the app's
                        // manifest metadata sets it to that entry's value. A missing package
                        // manager, application info, metadata or key, or a NameNotFoundException,
                        // all leave it true.
                        try {
                            Context appContext = context.getApplicationContext();
                            PackageManager packageManager = appContext.getPackageManager();
                            if (packageManager != null) {
                                // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                                // applicationInfo.metaData to be filled.
                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(),
                                        128);
                                if (applicationInfo != null) {
                                    BaseBundle metaData = applicationInfo.metaData;
                                    if (metaData != null
                                            && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                        delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                    } else {
                                        delegationEnabled = true;
                                    }
                                } else {
                                    delegationEnabled = true;
                                }
                            } else {
                                delegationEnabled = true;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            delegationEnabled = true;
                        }
                        // Below Android 10 (API 29) no setup task runs. From that version on,
                        // DelegationSetupTask runs on the current thread with a fresh completion
                        // source.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            Tasks.forResult(null);
                        } else {
                            TaskCompletionSource source = new TaskCompletionSource<>();
                            new DelegationSetupTask(context, delegationEnabled, source).run();
                            source.getTask();
                        }
                    }
                    return;
                }
            default:
                {
                    PremiumPlanActivity activity = (PremiumPlanActivity) target;
                    // Scrolls the premium plan's scroll view to the bottom (130 is
                    // View.FOCUS_DOWN), but only if it can still scroll downward. The binding is
                    // read and null-checked again before its second use.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    PremiumPlanBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding.scrollView.canScrollVertically(1)) {
                        PremiumPlanBinding currentBinding = activity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        currentBinding.scrollView.fullScroll(130);
                    }
                    return;
                }
        }
    }
}
