/*
 * Shows a five-star rating dialog whose views are inflated lazily on the first getBinding call.
 * Every required view is checked, and a NullPointerException names the first one missing. onCreate
 * logs the launch, onCreateView sets the rounded background and returns the binding root, onStart
 * widens the window to the screen minus a margin on each side, and onViewCreated attaches click
 * listeners to the close, exit, rate, star and animation views. setRating stores rating and
 * redraws the stars; the rate button's ActionClickListener4 with action 0 later reads rating and
 * onRatedListener to decide what happens. onExitListener must be assigned before the view is
 * created for the exit button to appear.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.gms.internal.ads.ua_2;

import analytics.Analytics;
import kotlin.Lazy;
import kotlin.Unit;
import databinding.DialogRatingBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;
import androidx.fragment.app.DialogFragment;

public final class RatingDialogFragment extends DialogFragment {
    /**
     * rating holds this value until a star is chosen, and the rate click treats this value or
     * anything below it as no rating.
     */
    public static final int NO_RATING = 0;
    /**
     * Lazy holder of the DialogRatingBinding built by BindingFactory; read it only through
     * getBinding.
     */
    public final Lazy binding;
    public int rating;
    /**
     * Called by the rate click for any positive rating, just before the dialog is dismissed.
     */
    public Function0<Unit> onRatedListener;
    /**
     * Checked only once, in onViewCreated, to decide whether btnExit is visible; setting it later
     * does not show the button.
     */
    public Function0<Unit> onExitListener;

    public RatingDialogFragment() {
        // Inflates the dialog layout and binds its views, failing on the first one that is missing.
        final class BindingFactory extends Lambda implements Function0 {
            public BindingFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Inflated without a parent and not attached; onCreateView returns this root for
                // the fragment to attach.
                View view = RatingDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_rating, null, false);
                // missingId is advanced before each lookup, so when a check fails it names the
                // view that failed.
                int missingId = R.id.btnClose;
                ImageButton btnClose = (ImageButton) oi0.d(R.id.btnClose, view);
                if (btnClose != null) {
                    missingId = R.id.btnExit;
                    LinearLayout btnExit = (LinearLayout) oi0.d(R.id.btnExit, view);
                    if (btnExit != null) {
                        missingId = R.id.btnRate;
                        LinearLayout btnRate = (LinearLayout) oi0.d(R.id.btnRate, view);
                        if (btnRate != null) {
                            missingId = R.id.btnStar1;
                            ImageView btnStar1 = (ImageView) oi0.d(R.id.btnStar1, view);
                            if (btnStar1 != null) {
                                missingId = R.id.btnStar2;
                                ImageView btnStar2 = (ImageView) oi0.d(R.id.btnStar2, view);
                                if (btnStar2 != null) {
                                    missingId = R.id.btnStar3;
                                    ImageView btnStar3 = (ImageView) oi0.d(R.id.btnStar3, view);
                                    if (btnStar3 != null) {
                                        missingId = R.id.btnStar4;
                                        ImageView btnStar4 = (ImageView) oi0.d(R.id.btnStar4, view);
                                        if (btnStar4 != null) {
                                            missingId = R.id.btnStar5;
                                            ImageView btnStar5 = (ImageView) oi0.d(R.id.btnStar5, view);
                                            if (btnStar5 != null) {
                                                missingId = R.id.lottieStar;
                                                LottieAnimationView lottieStar = (LottieAnimationView) oi0.d(R.id.lottieStar, view);
                                                if (lottieStar != null) {
                                                    missingId = R.id.tvCancel;
                                                    // These four text views are only checked for
                                                    // presence; the binding does not keep them.
                                                    if ((TextView) oi0.d(R.id.tvCancel, view) != null) {
                                                        missingId = R.id.tvConfirm;
                                                        if ((TextView) oi0.d(R.id.tvConfirm, view) != null) {
                                                            missingId = R.id.tvRatingBody;
                                                            if ((TextView) oi0.d(R.id.tvRatingBody, view) != null) {
                                                                missingId = R.id.tvRatingTitle;
                                                                if ((TextView) oi0.d(R.id.tvRatingTitle, view) != null) {
                                                                    return new DialogRatingBinding((ConstraintLayout) view, btnClose,
                                                                            btnExit, btnRate, btnStar1, btnStar2, btnStar3, btnStar4,
                                                                            btnStar5, lottieStar);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Only BindingFactory is created here; inflation waits until the Lazy value is first read
        // through getBinding.
        binding = oi0.g(new BindingFactory());
    }

    @Override // androidx.fragment.app.m_2
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle params = new Bundle();
        // Logged on each creation of the fragment, including recreation after a configuration
        // change.
        Analytics.getInstance().logEvent("POPUP_RATE_APP_LAUNCH", params);
    }

    @Override // androidx.fragment.app.m_2
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rounded background is applied only when the fragment has a dialog with a window.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // This first getBinding call triggers the lazy inflation.
        ConstraintLayout constraintLayout = getBinding().root;
        return constraintLayout;
    }

    @Override // androidx.fragment.app.m_2
    public final void onStart() {
        super.onStart();
        // Width is the screen width minus margin_2 on each side; for example, 1080 px with a 32 px
        // margin gives 1016. Height -2 is WRAP_CONTENT.
        int i = getResources().getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.margin_2) * 2);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(i, -2);
            }
        }
    }

    @Override // androidx.fragment.app.m_2
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each control gets a listener object with an action index, and btnRate's
        // ActionClickListener4 with index 0 runs the rate logic.
        getBinding().btnClose.setOnClickListener(new NavClickListener(this, 0));
        LinearLayout linearLayout = getBinding().btnExit;
        boolean hasExitListener = this.onExitListener != null;
        // 0 is VISIBLE and 8 is GONE, so without an exit listener the exit row takes up no space.
        linearLayout.setVisibility(hasExitListener ? 0 : 8);
        getBinding().btnExit.setOnClickListener(new ActionClickListener3(this, 0));
        getBinding().btnRate.setOnClickListener(new ActionClickListener4(this, 0));
        getBinding().btnStar1.setOnClickListener(new app.ui.listeners.ActionClickListener2(this, 1));
        getBinding().btnStar2.setOnClickListener(new ClickDispatcher2(this, 0));
        getBinding().btnStar3.setOnClickListener(new ViewClickListener(this, 1));
        getBinding().btnStar4.setOnClickListener(new UndoClickListener(this, 1));
        getBinding().btnStar5.setOnClickListener(new ActionClickListener(this, 1));
        getBinding().lottieStar.setOnClickListener(new app.ui.listeners.ButtonClickListener(this, 2));
    }

    /**
     * Throws NullPointerException naming the missing view if the layout lacks a required one.
     */
    public final DialogRatingBinding getBinding() {
        return (DialogRatingBinding) this.binding.getValue();
    }

    /**
     * Stars before index newRatingStar are highlighted, e.g. 3 highlights stars 1–3; values of 0
     * or less highlight none.
     */
    // setRating under the name the star buttons' click listeners use
    public final void onRatingSelected(int newRatingStar) {
        setRating(newRatingStar);
    }

    /**
     * Updates both rating and the star images without bounding the value, so 7 highlights all five
     * stars and -1 highlights none.
     */
    public final void setRating(int newRatingStar) {
        this.rating = newRatingStar;
        int i = 0;
        // Stars are visited in order from btnStar1 to btnStar5, with index i starting at 0.
        for (Object obj : ua_2.j(new ImageView[]{getBinding().btnStar1, getBinding().btnStar2, getBinding().btnStar3, getBinding().btnStar4, getBinding().btnStar5})) {
            int i2 = i + 1;
            if (i < 0) {
                ua_2.q();
                throw null;
            }
            ImageView imageView = (ImageView) obj;
            if (i < newRatingStar) {
                imageView.setImageResource(R.drawable.ic_star_highlight);
            } else {
                imageView.setImageResource(R.drawable.ic_star_normal);
            }
            i = i2;
        }
        // Only a rating of exactly 5 shows the fifth star image. For any other value the Lottie
        // animation takes its place and btnStar5 is hidden; for example, rating 4 highlights stars
        // 1 to 4 and shows the animation in slot five.
        if (newRatingStar == 5) {
            LottieAnimationView lottieAnimationView = getBinding().lottieStar;
            lottieAnimationView.setVisibility(View.INVISIBLE);
            ImageView imageView2 = getBinding().btnStar5;
            imageView2.setVisibility(View.VISIBLE);
            return;
        }
        LottieAnimationView lottieAnimationView2 = getBinding().lottieStar;
        lottieAnimationView2.setVisibility(View.VISIBLE);
        ImageView imageView3 = getBinding().btnStar5;
        imageView3.setVisibility(View.INVISIBLE);
    }
}
