/*
 * Inflates or wraps the activity_home layout and exposes the home screen's menu button, logo and
 * badge texts, two service lists, tools panel, add-photo button and tutorial stub as final fields.
 * Three of these views are also stored under second names, so both names reach the same object.
 * bind looks the children up in a fixed order and throws a NullPointerException naming the first
 * ID it cannot find. Only when all are present is the root cast to ConstraintLayout and the
 * binding built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.R;

/** View binding for layout activity_home.xml, written in the shape of the generated code. */
public final class HomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton ibMenu;

    @NonNull
    public final TextView imgLogo;

    @NonNull
    public final TextView ivProBadge;

    @NonNull
    public final TextView ivProBadgeSetting;

    @NonNull
    public final EpoxyRecyclerView rcvHomeService;

    @NonNull
    public final EpoxyRecyclerView rvServices;

    @NonNull
    public final BottomSheetToolsView toolsView;

    @NonNull
    public final RotationFloatingActionButton vAddPhoto;

    @NonNull
    public final ViewStub viewStubTutorial;

    /** Same view as vAddPhoto, under the name the home code reads. */
    @NonNull
    public final RotationFloatingActionButton addPhotoButton;

    /** Same view as viewStubTutorial, under the name the home code reads. */
    @NonNull
    public final ViewStub tutorialStub;

    /** Same view as toolsView, under the name the home code reads. */
    @NonNull
    public final BottomSheetToolsView servicePanel;

    public HomeBinding(@NonNull ConstraintLayout root, @NonNull ImageButton ibMenu, @NonNull TextView imgLogo, @NonNull TextView ivProBadge, @NonNull TextView ivProBadgeSetting, @NonNull EpoxyRecyclerView rcvHomeService, @NonNull EpoxyRecyclerView rvServices, @NonNull BottomSheetToolsView toolsView, @NonNull RotationFloatingActionButton vAddPhoto, @NonNull ViewStub viewStubTutorial) {
        this.root = root;
        this.ibMenu = ibMenu;
        this.imgLogo = imgLogo;
        this.ivProBadge = ivProBadge;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.rcvHomeService = rcvHomeService;
        this.rvServices = rvServices;
        this.toolsView = toolsView;
        this.vAddPhoto = vAddPhoto;
        this.viewStubTutorial = viewStubTutorial;
        this.addPhotoButton = vAddPhoto;
        this.tutorialStub = viewStubTutorial;
        this.servicePanel = toolsView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // This form passes no parent and never attaches, leaving the caller to place the root, for
        // example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand, so the returned View is always the
        // layout root that bind casts; passing true to inflate would return the parent instead.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so at a break it names exactly the view that was not
        // found. The starting 0 is always overwritten before use.
        int id = 0;
        missingId: {
            id = R.id.ibMenu;
            ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
            if (ibMenu == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            TextView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.ivProBadge;
            TextView ivProBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivProBadge == null) {
                break missingId;
            }

            id = R.id.ivProBadgeSetting;
            TextView ivProBadgeSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivProBadgeSetting == null) {
                break missingId;
            }

            id = R.id.rcv_home_service;
            EpoxyRecyclerView rcvHomeService = ViewBindings.findChildViewById(rootView, id);
            if (rcvHomeService == null) {
                break missingId;
            }

            id = R.id.rvServices;
            EpoxyRecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
            if (rvServices == null) {
                break missingId;
            }

            // bind also requires rvServicesBottomSheet and throws without it, although the binding
            // has no field for this view.
            id = R.id.rvServicesBottomSheet;
            EpoxyRecyclerView rvServicesBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (rvServicesBottomSheet == null) {
                break missingId;
            }

            id = R.id.tools_view;
            BottomSheetToolsView toolsView = ViewBindings.findChildViewById(rootView, id);
            if (toolsView == null) {
                break missingId;
            }

            id = R.id.vAddPhoto;
            RotationFloatingActionButton vAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (vAddPhoto == null) {
                break missingId;
            }

            id = R.id.viewStubTutorial;
            // A ViewStub leaves the hierarchy once inflated, so this lookup finds it only if bind
            // runs before the tutorial stub is inflated.
            ViewStub viewStubTutorial = ViewBindings.findChildViewById(rootView, id);
            if (viewStubTutorial == null) {
                break missingId;
            }

            // A root other than a ConstraintLayout throws ClassCastException here, after all
            // lookups have passed.
            return new HomeBinding((ConstraintLayout) rootView, ibMenu, imgLogo, ivProBadge, ivProBadgeSetting, rcvHomeService, rvServices, toolsView, vAddPhoto, viewStubTutorial);
        }
        // getResourceName turns the numeric ID into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
