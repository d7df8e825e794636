package app.di.modules;

import anime.AnimeImageResultViewModel;
import app.base.BaseViewModel;
import app.removebg.editor.RemoveBackgroundEditorViewModel;
import app.dialog.BitmapCallHandler;
import effects.ImageEffectsViewModel;
import app.enhance.ui.EnhanceImageViewModel;
import export.ExportViewModel;
import home.HomeEventsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import photoeditor.PhotoEditorViewModel;
import app.removebg.viewmodel.RemoveBackgroundViewModel;
import removeobject.RemoveObjectViewModel;
import app.restore.RestorationViewModel;
import result.ResultViewModel;
import share.ShareViewModel;
import ixvelio.app.remove.screen.anime.effects.AnimeEffectsViewModel;
import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel;
import ixvelio.app.remove.screen.removebg.crop.CropViewModel;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel;
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel;
import app.splash.ui.SplashScreenViewModel;
import tools.ToolsViewModel;

/**
 * Module of view-model and handler definitions. Every entry uses the Factory kind, unlike the
 * Singleton entries in RepositoryModule and RestApiModule.
 */
public final class AppModule {
    public static final ck.a_2 appModule = androidx.lifecycle.w0_2.j(AppModuleDefinitions.INSTANCE);

    public static final class AppModuleDefinitions extends Lambda implements Function1 {
        public static final AppModuleDefinitions INSTANCE = new AppModuleDefinitions();

        public AppModuleDefinitions() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            ck.a_2 module = (ck.a_2) obj;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // All twenty-two entries share this kind and the root scope. A new view model needs
            // only a class and a definition added in the same two-line pattern.
            yj.c_2 kind = yj.c_2.Factory;
            ek.b_2 rootScope = fk.a_2.c;
            // BaseViewModel is bound to FilterItemBinding.INSTANCE, not to a definition named
            // after the view model. Check this pairing before renaming either class.
            yj.a_2 beanDefinition = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(BaseViewModel.class), FilterItemBinding.INSTANCE, kind);
            // The mapping key is built from the class, a null qualifier and the root scope.
            // Registering the same class twice therefore gives the same key. Factory entries use
            // ak.a_2 and are never added to the module's eager set, unlike the Singleton entries
            // in RepositoryModule.
            module.a(b5.e_2.k(beanDefinition.b, null, rootScope), new ak.a_2<>(beanDefinition), false);
            yj.a_2 beanDefinition2 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(HomeEventsViewModel.class), HomeEventsDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition2.b, null, rootScope), new ak.a_2<>(beanDefinition2), false);
            yj.a_2 beanDefinition3 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(RemoveObjectViewModel.class), RemoveObjectDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition3.b, null, rootScope), new ak.a_2<>(beanDefinition3), false);
            yj.a_2 beanDefinition4 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(ImageEffectsViewModel.class), ImageEffectsDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition4.b, null, rootScope), new ak.a_2<>(beanDefinition4), false);
            yj.a_2 beanDefinition5 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(ShareViewModel.class), ShareDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition5.b, null, rootScope), new ak.a_2<>(beanDefinition5), false);
            yj.a_2 beanDefinition6 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(EnhanceImageViewModel.class), EnhanceImageDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition6.b, null, rootScope), new ak.a_2<>(beanDefinition6), false);
            yj.a_2 beanDefinition7 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(ResultViewModel.class), ResultDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition7.b, null, rootScope), new ak.a_2<>(beanDefinition7), false);
            yj.a_2 beanDefinition8 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(ExportViewModel.class), ExportDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition8.b, null, rootScope), new ak.a_2<>(beanDefinition8), false);
            // BitmapCallHandler is built by SubscriptionViewModelDefinition. That definition
            // fetches BillingClientWrapper and SubscriptionRepository from RepositoryModule and
            // TransactionRecordService from RestApiModule.
            yj.a_2 beanDefinition9 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(BitmapCallHandler.class), SubscriptionViewModelDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition9.b, null, rootScope), new ak.a_2<>(beanDefinition9), false);
            yj.a_2 beanDefinition10 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(AnimeImageResultViewModel.class), AnimeImageResultDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition10.b, null, rootScope), new ak.a_2<>(beanDefinition10), false);
            yj.a_2 beanDefinition11 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(AnimeEffectsViewModel.class), AnimeEffectsDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition11.b, null, rootScope), new ak.a_2<>(beanDefinition11), false);
            yj.a_2 beanDefinition12 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(ToolsViewModel.class), ToolsDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition12.b, null, rootScope), new ak.a_2<>(beanDefinition12), false);
            yj.a_2 beanDefinition13 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(SplashScreenViewModel.class), SplashScreenDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition13.b, null, rootScope), new ak.a_2<>(beanDefinition13), false);
            yj.a_2 beanDefinition14 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(RemoveBackgroundEditorViewModel.class), RemoveBackgroundEditorDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition14.b, null, rootScope), new ak.a_2<>(beanDefinition14), false);
            yj.a_2 beanDefinition15 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(RemoveBackgroundViewModel.class), RemoveBackgroundDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition15.b, null, rootScope), new ak.a_2<>(beanDefinition15), false);
            yj.a_2 beanDefinition16 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(EditBackgroundViewModel.class), EditBackgroundDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition16.b, null, rootScope), new ak.a_2<>(beanDefinition16), false);
            yj.a_2 beanDefinition17 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(CropViewModel.class), CropDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition17.b, null, rootScope), new ak.a_2<>(beanDefinition17), false);
            yj.a_2 beanDefinition18 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(PhotoEditorViewModel.class), PhotoEditorDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition18.b, null, rootScope), new ak.a_2<>(beanDefinition18), false);
            yj.a_2 beanDefinition19 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(FilterViewModel.class), FilterDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition19.b, null, rootScope), new ak.a_2<>(beanDefinition19), false);
            yj.a_2 beanDefinition20 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(SkyWizardViewModel.class), SkyWizardDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition20.b, null, rootScope), new ak.a_2<>(beanDefinition20), false);
            yj.a_2 beanDefinition21 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(RestorationViewModel.class), RestorationDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition21.b, null, rootScope), new ak.a_2<>(beanDefinition21), false);
            yj.a_2 beanDefinition22 = new yj.a_2<>(rootScope, Reflection.getOrCreateKotlinClass(ProfilePhotoViewModel.class), ProfilePhotoDefinition.INSTANCE, kind);
            module.a(b5.e_2.k(beanDefinition22.b, null, rootScope), new ak.a_2<>(beanDefinition22), false);
            // The module-builder lambda returns Unit. The registrations above are its only effect.
            return Unit.INSTANCE;
        }
    }
}
