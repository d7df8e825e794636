/*
 * Builds the Koin module that supplies the app's view models. AppModuleDefinitions.invoke receives
 * the Module and registers 23 bindings. Each binding is a BeanDefinition in the root scope with no
 * qualifier and no secondary types, wrapped in a FactoryInstanceFactory and saved under a key made
 * from its primary type. Because every binding is a factory, each request runs the definition
 * lambda again and returns a new object. Dependencies those lambdas resolve, such as the
 * singletons that SubscriptionViewModelDefinition pulls in, stay shared. Nothing goes into the
 * module's eager instances, so no view model is built when Koin starts.
 */
package app.di.modules;

import app.anime.result.AnimeImageResultViewModel;
import app.base.BaseViewModel;
import app.removebg.editor.RemoveBackgroundEditorViewModel;
import app.dialog.BitmapCallHandler;
import ixvelio.app.remove.screen.restyle.RestyleViewModel;
import app.enhance.ui.EnhanceImageViewModel;
import settings.SettingViewModel;
import app.home.events.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import editor.EditorViewModel;
import app.removebg.viewmodel.RemoveBackgroundViewModel;
import app.remove.editor.RemoveObjectViewModel;
import app.restore.RestorationViewModel;
import ixvelio.app.remove.screen.premium.PremiumPlanViewModel;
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
 * Holder for the built module. As a static field it is created once, when the class is first
 * loaded, and the same Module object reaches every reader.
 */
public final class AppModule {
    /**
     * The definitions lambda is handed to androidx.lifecycle.w0_2.j, and the Module that call
     * returns is what this field exposes.
     */
    public static final org.koin.core.module.Module appModule = androidx.lifecycle.w0_2.j(AppModuleDefinitions.INSTANCE);

    /**
     * Stateless Function1 whose invoke performs the registrations. Running it again on another
     * Module repeats the same 23 bindings there.
     */
    public static final class AppModuleDefinitions extends Lambda implements Function1 {
        public static final AppModuleDefinitions INSTANCE = new AppModuleDefinitions();

        /**
         * super(1) records an arity of one, matching the single Module argument that invoke takes.
         */
        public AppModuleDefinitions() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // The argument must be the Module being filled. A value of another type fails this
            // cast with ClassCastException, and null fails the check on the next line.
            org.koin.core.module.Module module = (org.koin.core.module.Module) obj;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // One Kind and one root-scope qualifier are shared by every definition below. All 23
            // bindings therefore live in the root scope and are created anew per request.
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            org.koin.core.qualifier.Qualifier rootScope = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            // BaseViewModel is produced by FilterItemBinding.INSTANCE. The secondary-type list is
            // empty, so this binding answers only requests for BaseViewModel itself and not for
            // its supertypes.
            org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(BaseViewModel.class), null, FilterItemBinding.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            // The mapping key is derived from the primary type, a null qualifier and the root
            // scope, and the factory is stored under it. Every later pair of lines repeats this
            // pattern with its own type and definition lambda.
            module.saveMapping(b5.e_2.k(beanDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition));
            org.koin.core.definition.BeanDefinition beanDefinition2 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, HomeEventsDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition2.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition2));
            org.koin.core.definition.BeanDefinition beanDefinition3 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RemoveObjectViewModel.class), null, RemoveObjectDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition3.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition3));
            // The bound class, not the lambda's name, decides which requests reach this entry. A
            // request for RestyleViewModel runs ImageEffectsDefinition, so whatever that lambda
            // returns must stay assignable to RestyleViewModel or the caller's cast fails.
            org.koin.core.definition.BeanDefinition beanDefinition4 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RestyleViewModel.class), null, ImageEffectsDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition4.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition4));
            org.koin.core.definition.BeanDefinition beanDefinition5 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ShareViewModel.class), null, ShareDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition5.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition5));
            org.koin.core.definition.BeanDefinition beanDefinition6 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(EnhanceImageViewModel.class), null, EnhanceImageDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition6.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition6));
            org.koin.core.definition.BeanDefinition beanDefinition7 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(PremiumPlanViewModel.class), null, PremiumPlanDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition7.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition7));
            org.koin.core.definition.BeanDefinition beanDefinition8 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(SettingViewModel.class), null, SettingDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition8.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition8));
            // BitmapCallHandler comes from SubscriptionViewModelDefinition. Because the kind is
            // Factory, every request builds a new handler. The BitmapHandler,
            // SubscriptionRepository and TransactionRecordService inside it are singletons, so all
            // handlers share them.
            org.koin.core.definition.BeanDefinition beanDefinition9 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(BitmapCallHandler.class), null, SubscriptionViewModelDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition9.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition9));
            org.koin.core.definition.BeanDefinition beanDefinition10 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AnimeImageResultViewModel.class), null, AnimeImageResultDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition10.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition10));
            org.koin.core.definition.BeanDefinition beanDefinition11 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(AnimeEffectsViewModel.class), null, AnimeEffectsDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition11.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition11));
            org.koin.core.definition.BeanDefinition beanDefinition12 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ToolsViewModel.class), null, ToolsDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition12.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition12));
            // The splash screen's view model is a factory like the rest. Leaving and re-entering
            // that screen gets a new object unless the caller keeps the first one.
            org.koin.core.definition.BeanDefinition beanDefinition13 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(SplashScreenViewModel.class), null, SplashScreenDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition13.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition13));
            org.koin.core.definition.BeanDefinition beanDefinition14 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RemoveBackgroundEditorViewModel.class), null, RemoveBackgroundEditorDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition14.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition14));
            org.koin.core.definition.BeanDefinition beanDefinition15 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RemoveBackgroundViewModel.class), null, RemoveBackgroundDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition15.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition15));
            org.koin.core.definition.BeanDefinition beanDefinition16 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(EditBackgroundViewModel.class), null, EditBackgroundDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition16.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition16));
            org.koin.core.definition.BeanDefinition beanDefinition17 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(CropViewModel.class), null, CropDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition17.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition17));
            // EditorViewModel is built by PhotoEditorDefinition. The lambda is named differently
            // from the bound type, which the same mapping rule as RestyleViewModel covers.
            org.koin.core.definition.BeanDefinition beanDefinition18 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(EditorViewModel.class), null, PhotoEditorDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition18.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition18));
            org.koin.core.definition.BeanDefinition beanDefinition19 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(FilterViewModel.class), null, FilterDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition19.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition19));
            org.koin.core.definition.BeanDefinition beanDefinition20 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(SkyWizardViewModel.class), null, SkyWizardDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition20.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition20));
            org.koin.core.definition.BeanDefinition beanDefinition21 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(RestorationViewModel.class), null, RestorationDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(beanDefinition21.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition21));
            org.koin.core.definition.BeanDefinition beanDefinition22 = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ProfilePhotoViewModel.class), null, ProfilePhotoDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            // Each class appears in exactly one definition of this module. Every key built here is
            // therefore distinct, and no registration in this method overlaps another.
            module.saveMapping(b5.e_2.k(beanDefinition22.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(beanDefinition22));
            // The image picker's view model, added with the picker screen.
            org.koin.core.definition.BeanDefinition imagePickerDefinition = new org.koin.core.definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ixvelio.app.remove.screen.picker.ImagePickerViewModel.class), null, ImagePickerDefinition.INSTANCE, kind, kotlin.collections.CollectionsKt.emptyList());
            module.saveMapping(b5.e_2.k(imagePickerDefinition.getPrimaryType(), null, rootScope), new org.koin.core.instance.FactoryInstanceFactory<>(imagePickerDefinition));
            // Returns Unit because the lambda's effect is the set of mappings added to the Module
            // argument, not a value.
            return Unit.INSTANCE;
        }
    }
}
