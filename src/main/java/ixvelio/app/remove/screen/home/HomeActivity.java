/*
 * Runs the home screen. onCreate checks every required view, then fills three Epoxy lists from
 * remote config: a deduplicated main grid of at most eight cells, a tools sheet of up to seven,
 * and use-case sections filtered by pro status. It then wires the listeners and starts the view
 * model. A tool tap goes through checkStoragePermission; on a grant PermissionResultListener
 * starts one of the picker launchers, and every launcher's result returns to openPickedService.
 * Shares are forwarded by handleShareIntent, the banner lives from onResume to onPause, and back
 * deletes temp_ files before finishing.
 */
package ixvelio.app.remove.screen.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.w0_2;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.y_2;
import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.android.facebook.ads;
import com.applovin.exoplayer2.a.v_2;
import com.google.android.gms.internal.ads.oi0;
import com.google.android.gms.internal.ads.u71;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import app.home.events.AppOpenEventCollector;
import app.home.events.CollapseFabAction;
import app.home.events.EmptyAction;
import app.home.events.FixedSpanSizeCallback;
import app.home.events.HomeAdListener;
import app.home.events.HomeScreenSetup;
import app.home.events.HomeStateCollector;
import app.home.events.HomeViewModel;
import app.home.events.InvokeHomeAction;
import app.home.events.OpenAppSettingsAction;
import app.home.events.ProBadgeCollector;
import app.home.events.ServiceGridBuilder;
import app.home.events.ServiceItemClickHandler;
import app.home.events.ServiceRowsBuilder;
import app.home.events.ToolsSheetListener;

import app.callbacks.CallbackWrapper;
import app.callbacks.ServiceClickCallback;

import app.base.BaseActivity;

import app.dialog.ActionClickListener3;
import app.dialog.ActionClickListener4;
import app.dialog.ClickDispatcher2;
import app.dialog.PermissionDialog;
import app.dialog.RatingDialogFragment;
import app.dialog.ViewClickListener;

import app.ui.ActivityExtKt;
import app.ui.IsProUserLambda;
import app.ui.listeners.ActionClickListener2;

import app.device.AppUtils;
import app.remoteconfig.FileStorage;
import app.remoteconfig.RemoteConfigRepository;

import analytics.Analytics;

import kotlin.collections.CollectionsKt;

import ads.BannerManager;
import app.contracts.ResultContract;
import app.epoxy.ServiceBottomSheetEpoxyModel_;
import app.epoxy.ServiceViewModel_;
import app.ext.AppExtensions;
import kotlin.io.FilesKt;
import kotlin.Lazy;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.data.HomeService;
import ixvelio.app.remove.data.SubscriptionConfig;
import ixvelio.app.remove.screen.home.service.HomeServiceEpoxyController;
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;

import model.HomeServiceModel;

import databinding.HomeBinding;
import databinding.TutorialBinding2;

public final class HomeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onResume only when ads are enabled, and set back to null in onPause after the banner
     * is destroyed, so null means no banner is held.
     */
    public IronSourceBannerLayout adBannerLayout;

    /**
     * Assigned in onCreate only after every required view was found; the later handlers read their
     * views through it.
     */
    public HomeBinding binding;

    /**
     * Created in onCreate for the use-case list; onPause also clears its ad view whenever the
     * banner is dropped.
     */
    public HomeServiceEpoxyController epoxyController;

    /**
     * Holds the dialog last shown by showPermissionPopup, so that its settings and dismiss actions
     * can be attached after it is shown.
     */
    public PermissionDialog popupDialog;
    /**
     * Final, so it must be assigned in the constructor, which is before the activity is created,
     * as registerForActivityResult requires.
     */
    public final ActivityResultLauncher imagePickerLauncher;

    /**
     * Null until a tutorial is inflated; hideTutorial checks for that before hiding it.
     */
    public TutorialBinding2 tutorialBinding;

    /**
     * Resolved through HomeViewModelProvider on the first getValue, so the first getViewModel call
     * in onCreate creates the view model.
     */
    public final Lazy viewModelLazy = oi0.f(1, new HomeViewModelProvider(this));

    /**
     * Pickers started from the tools (PermissionResultListener). The picker returns the service
     * key in EXTRA_NEW_SERVICE, and home then opens that service with the picked image.
     */
    public final ActivityResultLauncher<Intent> editorPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::openPickedService);
    /**
     * Each of these launchers sends its result to the same openPickedService, so the choice of
     * launcher only matters when the picker is started.
     */
    public final ActivityResultLauncher<Intent> enhanceImagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::openPickedService);
    public final ActivityResultLauncher<Intent> removeBackgroundPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::openPickedService);
    public final ActivityResultLauncher<Intent> skyWizardPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::openPickedService);
    public final ActivityResultLauncher<Intent> removeObjectPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::openPickedService);

    /**
     * Returns early on a cancelled result, on a result without data, and on a result without a
     * service key, so backing out of the picker leaves home as it was.
     */
    private void openPickedService(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != RESULT_OK || data == null || data.getStringExtra("EXTRA_NEW_SERVICE") == null) {
            return;
        }
        // The sample flag is stored before the branch, because the one-touch branch reads it back
        // through isSampleImage for its extras.
        setSampleImage(data.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false));
        if (data.getBooleanExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", false)) {
            // One touch is the remove-object screen opened on its one-touch tab.
            Intent service = new Intent(this, ixvelio.app.remove.screen.editor.RemoveObjectActivity.class);
            service.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage());
            service.putExtra("ARG_PICKER_IS_CLOSED", true);
            service.putExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", true);
            startActivity(service);
        } else {
            // Every other service key is opened by launchServiceActivity from the base class.
            launchServiceActivity(data.getStringExtra("EXTRA_NEW_SERVICE"));
        }
    }

    // openPickedService for the image picker launcher's callback
    public final void onImagePickerResult(ActivityResult result) {
        openPickedService(result);
    }

    // registerForActivityResult with the callback first, as the constructor calls it
    public final ActivityResultLauncher J(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    /**
     * Field initialisers run before this body, so the five picker launchers above are registered
     * first and the image picker, with ResultContract, is registered last.
     */
    public HomeActivity() {
        ResultContract contract = new ResultContract();
        imagePickerLauncher = (ActivityResultLauncher) J(new v_2(this, 6), contract);
    }

    @Override
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Khởi tạo binding và layout
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_home, null, false);
        HomeBinding inflate = null;
        // missingId follows the id being looked up, so that when a lookup fails the exception
        // below names the first view that is missing.
        int missingId = R.id.ibMenu;
        ImageButton ibMenu = (ImageButton) oi0.d(R.id.ibMenu, view);
        if (ibMenu != null) {
            missingId = R.id.imgLogo;
            TextView imgLogo = (TextView) oi0.d(R.id.imgLogo, view);
            if (imgLogo != null) {
                missingId = R.id.ivProBadge;
                TextView ivProBadge = (TextView) oi0.d(R.id.ivProBadge, view);
                if (ivProBadge != null) {
                    missingId = R.id.ivProBadgeSetting;
                    TextView ivProBadgeSetting = (TextView) oi0.d(R.id.ivProBadgeSetting, view);
                    if (ivProBadgeSetting != null) {
                        missingId = R.id.rcv_home_service;
                        EpoxyRecyclerView rcvHomeService = (EpoxyRecyclerView) oi0.d(R.id.rcv_home_service, view);
                        if (rcvHomeService != null) {
                            missingId = R.id.rvServices;
                            EpoxyRecyclerView rvServices = (EpoxyRecyclerView) oi0.d(R.id.rvServices, view);
                            if (rvServices != null) {
                                missingId = R.id.tools_view;
                                BottomSheetToolsView toolsView = (BottomSheetToolsView) oi0.d(R.id.tools_view, view);
                                if (toolsView != null) {
                                    missingId = R.id.vAddPhoto;
                                    RotationFloatingActionButton vAddPhoto = (RotationFloatingActionButton) oi0.d(R.id.vAddPhoto, view);
                                    if (vAddPhoto != null) {
                                        missingId = R.id.viewStubTutorial;
                                        ViewStub viewStubTutorial = (ViewStub) oi0.d(R.id.viewStubTutorial, view);
                                        if (viewStubTutorial != null) {
                                            // The binding is built only when all nine views were
                                            // found; a single null leaves inflate null.
                                            inflate = new HomeBinding((ConstraintLayout) view, ibMenu, imgLogo, ivProBadge,
                                                    ivProBadgeSetting, rcvHomeService, rvServices, toolsView, vAddPhoto,
                                                    viewStubTutorial);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflate == null) {
            // A missing view stops onCreate with the full resource name of the first missing id,
            // before anything else is set up.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflate;
        // Reached only after the checks, so the screen is never shown with a partial binding.
        setContentView(view);

        // Log một sự kiện về màn hình chính
        Analytics.getInstance().a.b(null, "HOMEPAGE_LAUNCH", new Bundle(), false);

        // Đặt màu nền và trạng thái cho status bar
        Window window = getWindow();
        // Drawing system bar backgrounds is needed for setStatusBarColor to take effect;
        // layout-fullscreen with a transparent color draws content under the status bar, and the
        // light flag asks for dark status bar icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);

        new HomeScreenSetup(this);

        // Lấy danh sách dịch vụ từ RemoteConfigRepository, lọc bỏ các mục trùng lặp
        List<HomeServiceModel> services = RemoteConfigRepository.getServiceConfig().mainServices;
        HashSet<Object> seenIds = new HashSet<>();
        List<HomeServiceModel> distinctServices = new ArrayList<>();
        for (HomeServiceModel service : services) {
            // HashSet.add returns false for an id already seen, so the first service with each id
            // is kept and the order stays the same.
            if (seenIds.add(service.id)) {
                distinctServices.add(service);
            }
        }

        List<HomeServiceModel> finalServices;
        // With 10 distinct services the grid shows the first 7 plus MORE, which is 8 cells; with
        // exactly 8, all 8 are shown, so the grid never passes 8 cells.
        if (distinctServices.size() > 8) {
            // Nếu danh sách có hơn 8 mục, giữ 7 mục và thêm một mục đặc biệt
            finalServices = CollectionsKt.toMutableList(distinctServices.subList(0, 7));
            finalServices.add(HomeServiceModel.MORE);
        } else {
            // Ngược lại, giữ nguyên danh sách
            finalServices = distinctServices;
        }

        // Hiển thị các dịch vụ trên rvServices
        binding.rvServices.setLayoutManager(new GridLayoutManager(this, 12));
        binding.rvServices.withModels(new ServiceGridBuilder(finalServices, this));

        // Cập nhật layout và con của bottom sheet RecyclerView
        List<HomeServiceModel> bottomItems = RemoteConfigRepository.getServiceConfig().bottomSheetServices;
        HashSet<Object> seenBottomIds = new HashSet<>();
        List<HomeServiceModel> distinctBottomItems = new ArrayList<>();
        for (HomeServiceModel service : bottomItems) {
            if (seenBottomIds.add(service.id)) {
                distinctBottomItems.add(service);
            }
        }
        // The tools sheet is deduplicated the same way, then take keeps at most the first 7;
        // unlike the main grid, no MORE entry is added.
        List finalBottomItems = CollectionsKt.take(distinctBottomItems, 7);

        // The sheet's list is looked up inside the custom view and may be absent, and in that case
        // the sheet gets no models.
        EpoxyRecyclerView bottomRecyclerView = (EpoxyRecyclerView) binding.toolsView.findViewById(R.id.rvServicesBottomSheet);
        if (bottomRecyclerView != null) {
            bottomRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
            bottomRecyclerView.withModels(new ServiceRowsBuilder(finalBottomItems, this));
        }

        this.epoxyController = new HomeServiceEpoxyController();
        EpoxyRecyclerView recyclerView = binding.rcvHomeService;
        recyclerView.setController(epoxyController);
        binding.rcvHomeService.setItemSpacingDp(12);

        // Tải config Home Service
        HomeService cfg = (HomeService) RemoteConfigRepository.loadConfig(HomeService.class, y_2.f().d("HOME_USECASES_CONFIG"));
        List<HomeServiceItem> items = null;
        if (cfg != null) {
            List<HomeService.ServiceItem> services1 = cfg.getServices();
            if (services1 != null) {
                Iterable<HomeService.ServiceItem> itSrv = services1;
                String title1 = "";
                // Capacity hint: the list's size, or 10 when the Iterable is not a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(itSrv, 10));
                for (HomeService.ServiceItem serviceItem : itSrv) {
                    String id = serviceItem.getId();
                    String title = w0_2.h(this, serviceItem.getTitleIdName());
                    // Titles fall back in order: the lookup by titleIdName, then the raw title,
                    // then title1, so no section gets a null title.
                    if (title == null) {
                        title = serviceItem.getTitle();
                        if (title == null) {
                            title = title1;
                        }
                    }
                    List items2 = serviceItem.getItems();
                    if (items2 == null) {
                        items2 = CollectionsKt.emptyList();
                    }
                    Iterable<HomeService.ServiceItem.ServiceUseCaseItem> itemSrv = items2;
                    ArrayList<HomeServiceUseCaseItem> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemSrv, 10));
                    for (HomeService.ServiceItem.ServiceUseCaseItem itemSrv2 : itemSrv) {
                        String id2 = itemSrv2.getId();
                        Boolean showTitle1 = itemSrv2.getShowTitle();
                        // A missing showTitle means the title is shown.
                        boolean showTitle = showTitle1 != null ? showTitle1.booleanValue() : true;
                        String useCaseTitle = w0_2.h(this, itemSrv2.getTitleIdName());
                        if (useCaseTitle == null) {
                            useCaseTitle = itemSrv2.getTitle();
                            if (useCaseTitle == null) {
                                useCaseTitle = title1;
                            }
                        }
                        String title2 = useCaseTitle;
                        // Image, gif, deep link and grid column get the same non-null fallback,
                        // while ratio is passed on as it is and may be null.
                        String imageUrl = itemSrv2.getImageUrl();
                        if (imageUrl == null) {
                            imageUrl = title1;
                        }
                        String gifUrl = itemSrv2.getGifUrl();
                        if (gifUrl == null) {
                            gifUrl = title1;
                        }
                        String deepLink = itemSrv2.getDeepLink();
                        if (deepLink == null) {
                            deepLink = title1;
                        }
                        boolean isProIcon = AppUtils.isTrue(itemSrv2.getProIcon());
                        // gridCol and ratio are read from the parent section, so every use case in
                        // one section shares them.
                        String gridCol = serviceItem.getGridCol();
                        if (gridCol == null) {
                            gridCol = title1;
                        }
                        String ratio = serviceItem.getRatio();
                        arrayList2.add(new HomeServiceUseCaseItem(id2, title2, showTitle, imageUrl, gifUrl, isProIcon, deepLink, gridCol, ratio));
                    }
                    String badge = serviceItem.getBadge();
                    // A missing badge falls back to title1, like the other strings.
                    arrayList.add(new HomeServiceItem(id, title, arrayList2, badge != null ? badge : title1));
                }
                items = arrayList;
            }
        }
        Iterable<HomeServiceItem> items3 = (Iterable<HomeServiceItem>) (items != null ? items : CollectionsKt.emptyList());
        Collection<HomeServiceItem> visibleItems = new ArrayList<>();
        for (HomeServiceItem it2 : items3) {
            HomeServiceItem homeServiceItem = it2;
            // The condition reduces to keeping an item unless it is an upgrade item and the user
            // is pro; for an item that is not an upgrade item, the pro check never runs.
            if (!(AppExtensions.isUpgradeItem(homeServiceItem) && (!AppExtensions.isUpgradeItem(homeServiceItem) || ((Boolean) kotlinx.coroutines.h_2.h(new IsProUserLambda(null))).booleanValue()))) {
                visibleItems.add(it2);
            }
        }
        epoxyController.setItems((List) visibleItems);
        // Use-case taps go to ServiceItemClickHandler, while the header buttons below each get
        // their own listener.
        epoxyController.setCallback(new ServiceItemClickHandler(this));
        binding.vAddPhoto.setOnClickListener(new ActionClickListener3(this, 6));
        binding.ivProBadge.setOnClickListener(new ActionClickListener4(this, 5));
        binding.ivProBadgeSetting.setOnClickListener(new ActionClickListener2(this, 6));
        kotlinx.coroutines.h_2.g(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ProBadgeCollector(this, null), 3);
        kotlinx.coroutines.h_2.g(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new AppOpenEventCollector(this, null), 3);
        binding.imgLogo.setOnClickListener(new ClickDispatcher2(this, 6));
        binding.ibMenu.setOnClickListener(new ViewClickListener(this, 5));
        binding.toolsView.setCallback(new ToolsSheetListener(this));
        ActivityExtKt.launchWithLifecycle(this, new HomeStateCollector(this, null));
        HomeViewModel viewModel = getViewModel();
        Lifecycle lifecycle = getLifecycle();
        // The view model's lifecycle observer is added before start, so it gets this activity's
        // lifecycle events from here on.
        lifecycle.addObserver(viewModel.lifecycleObserver);
        getViewModel().start();
        Intent intent = getIntent();
        // A share in the launch intent takes priority; otherwise the premium popup is considered
        // only on a fresh start, not after the activity is recreated with saved state.
        if (AppExtensions.getStreamUri(intent) != null) {
            handleShareIntent(getIntent());
        } else if (savedInstanceState == null) {
            SubscriptionConfig subscriptionConfig = (SubscriptionConfig) RemoteConfigRepository.subscriptionConfig.getValue();
            // When the subscription config is not loaded, null is passed to AppUtils.isTrue in
            // place of the popup flag.
            if (AppUtils.isTrue(subscriptionConfig != null ? Boolean.valueOf(subscriptionConfig.getShouldShowPremiumPopup()) : null)) {
                Intent pt = new Intent(this, PremiumPlanActivity.class);
                pt.putExtra("source", "splash_screen");
                pt.putExtra("enable_popup", true);
                startActivity(pt);
                // The show time is written in epoch milliseconds to the snap_edit preferences
                // after the premium screen is started; apply writes it asynchronously.
                long nowTime = System.currentTimeMillis();
                IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putLong("LAST_TIME_SHOW_POPUP_PREMIUM", nowTime).apply();
            }
        }
    }

    /**
     * Builds one tools-sheet cell from the service and type. The click goes through
     * CallbackWrapper, wrapped for Epoxy, and the cell spans spanSize of the sheet's 6 columns
     * before being added to controller.
     */
    public static final void addBottomSheetServiceModel(HomeActivity homeActivity, EpoxyController controller, HomeServiceModel homeServiceModel, int spanSize, int type) {
        ServiceBottomSheetEpoxyModel_ model = new ServiceBottomSheetEpoxyModel_();
        model.n("ServiceBottomSheetEpoxyModel", homeServiceModel.id);
        model.q();
        model.service = homeServiceModel;
        model.q();
        model.type = type;
        CallbackWrapper clickCallback = new CallbackWrapper(homeActivity, 6);
        model.q();
        model.clickListener = new WrappedEpoxyModelClickListener<>(clickCallback);
        model.h = new FixedSpanSizeCallback(spanSize);
        model.addTo(controller);
        model.d(controller);
    }

    /**
     * Builds one main-grid cell like the tools-sheet version, but the click goes to
     * ServiceClickCallback through the model's clickListener setter, and spanSize counts against
     * the grid's 12 columns.
     */
    public static final void addServiceModel(HomeActivity homeActivity, EpoxyController controller, HomeServiceModel homeServiceModel, int spanSize, int type) {
        ServiceViewModel_ model = new ServiceViewModel_();
        model.n("ServiceView", homeServiceModel.id);
        model.q();
        model.service = homeServiceModel;
        model.q();
        model.type = type;
        model.clickListener(new ServiceClickCallback(homeActivity, 7));
        model.h = new FixedSpanSizeCallback(spanSize);
        model.addTo(controller);
        model.d(controller);
    }

    // addBottomSheetServiceModel under the name the tools-sheet builder calls
    public static final void addBottomSheetService(HomeActivity homeActivity, EpoxyController controller, HomeServiceModel homeServiceModel, int spanSize, int type) {
        addBottomSheetServiceModel(homeActivity, controller, homeServiceModel, spanSize, type);
    }

    // addServiceModel under the name the grid builder calls
    public static final void addServiceItem(HomeActivity homeActivity, EpoxyController controller, HomeServiceModel homeServiceModel, int spanSize, int type) {
        addServiceModel(homeActivity, controller, homeServiceModel, spanSize, type);
    }

    /**
     * Hides the inflated tutorial if there is one; the call after it runs even when there was no
     * tutorial to hide.
     */
    public final void hideTutorial() {
        ConstraintLayout constraintLayout;
        TutorialBinding2 tutorialBinding2 = this.tutorialBinding;
        if (!(tutorialBinding2 == null || (constraintLayout = (ConstraintLayout) tutorialBinding2.tutorialLayout) == null)) {
            constraintLayout.setVisibility(View.GONE);
        }
        u71.c(this, android.R.color.transparent, true);
    }

    // hideTutorial under the name the tutorial's dismiss listener uses
    public final void dismissAddPhotoTutorial() {
        hideTutorial();
    }

    @Override
    public final void onDelayFinished() {
        // When the base class reports its delay as finished, the view model recomputes its state.
        getViewModel().refreshState();
    }

    @Override
    public void onBackPressed() {
        IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getBoolean("submitted_rating", false);
        // Hộp thoại đánh giá không bao giờ hiện; luôn xoá file tạm và thoát
        if (false) {
            dismissDialogs();
            RatingDialogFragment ratingDialog = new RatingDialogFragment();
            ratingDialog.onRatedListener = EmptyAction.INSTANCE;
            ratingDialog.onExitListener = new InvokeHomeAction(this);
            ratingDialog.show(getSupportFragmentManager(), "");
        } else {
            deleteTempFiles();
        }
    }

    @Override
    public void onDestroy() {
        y_2.l = false;
        // first_launch is set to false in snap_edit when home is destroyed; apply writes it
        // asynchronously.
        IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit().putBoolean("first_launch", false).apply();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A share that arrives while home already exists is forwarded the same way as in onCreate;
        // getIntent is not replaced by this intent.
        handleShareIntent(intent);
    }

    @Override
    public void onPause() {
        // The banner only exists between onResume and onPause: here it is destroyed and the
        // controller's ad view cleared, so each resume loads a new one.
        super.onPause();
        IronSourceBannerLayout ironSourceBannerLayout = this.adBannerLayout;
        if (ironSourceBannerLayout != null) {
            BannerManager.destroyBanner(ironSourceBannerLayout);
            this.epoxyController.setAdView(null);
            this.adBannerLayout = null;
        }
    }

    @Override
    public void onResume() {
        ads.get(this);
        super.onResume();
        // When ads are disabled adBannerLayout stays null, and onPause then has nothing to
        // destroy.
        if (RemoteConfigRepository.isAdsEnabled()) {
            this.adBannerLayout = BannerManager.loadBanner(this, "Banner_Home", new HomeAdListener(this));
        }
    }

    /**
     * str names the tool. After Dexter's check, a grant launches that tool's picker through
     * PermissionResultListener, and a permanent denial opens the permission popup.
     */
    public final void checkStoragePermission(String str) {
        Dexter.withContext(this).withPermission(storagePermission()).withListener(new PermissionResultListener(str, this)).check();
    }

    /**
     * The permission the home flows ask for before picking images. Writing storage is no longer
     * granted from API 30 (the manifest stops it at 29), so newer systems are asked to read
     * storage, and from API 33 to read images.
     */
    public static String storagePermission() {
        // The manifest permission string is chosen from the running API level, checking the newest
        // level first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return "android.permission.READ_MEDIA_IMAGES";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return "android.permission.READ_EXTERNAL_STORAGE";
        }
        return "android.permission.WRITE_EXTERNAL_STORAGE";
    }

    public static final void showPermissionPopup(HomeActivity homeActivity) {
        // The dialog is shown only while the activity is at least STARTED; otherwise neither the
        // event nor the dialog happens.
        if (homeActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            Analytics.getInstance().a.b(null, "POPUP_PERMISSION_LAUNCH", new Bundle(), false);
            PermissionDialog permissionDialog = new PermissionDialog();
            homeActivity.popupDialog = permissionDialog;
            permissionDialog.show(homeActivity.getSupportFragmentManager(), "");
            PermissionDialog permissionDialog2 = homeActivity.popupDialog;
            if (permissionDialog2 != null) {
                // Actions are attached after show, through the field that now holds this dialog.
                permissionDialog2.onGoSetting = new OpenAppSettingsAction(homeActivity);
            }
            PermissionDialog permissionDialog3 = homeActivity.popupDialog;
            if (permissionDialog3 != null) {
                permissionDialog3.onDismissCallback = new CollapseFabAction(homeActivity);
            }
        }
    }

    /**
     * Forwards all extras to ShareImageToIxveLioActivity. It then removes EXTRA_STREAM so a later
     * check of this same Intent object no longer sees a share.
     */
    public final void handleShareIntent(Intent intent) {
        if (intent != null && AppExtensions.getStreamUri(intent) != null) {
            Intent intent2 = new Intent(this, ShareImageToIxveLioActivity.class);
            Bundle extras = intent.getExtras();
            // Extras are copied only when present, so the share screen gets the stream together
            // with any other extras the sender added.
            if (extras != null) {
                intent2.putExtras(extras);
            }
            startActivity(intent2);
            intent.removeExtra("android.intent.extra.STREAM");
        }
    }

    /**
     * Deletes the images folder's direct children whose names start with temp_, then closes the
     * screen. temp_1.jpg is removed but edit_temp.jpg is kept, and a temp_ directory is removed
     * with its contents.
     */
    public final void deleteTempFiles() {
        // Xoá các file có tiền tố "temp_" trong thư mục ảnh rồi đóng màn hình
        File[] files = new File(FileStorage.getImagesFolder()).listFiles();
        // A missing images folder lists nothing.
        if (files == null) {
            files = new File[0];
        }
        ArrayList<File> tempFiles = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith("temp_")) {
                tempFiles.add(file);
            }
        }
        // Matches are collected first and deleted afterwards, in a second pass.
        for (File file : tempFiles) {
            FilesKt.deleteRecursively(file);
        }
        // finish runs whatever the deletions returned, since their results are not checked.
        finish();
    }
}
