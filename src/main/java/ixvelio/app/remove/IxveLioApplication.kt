package ixvelio.app.remove

import android.app.Application
import android.content.Context
import app.di.modules.AppModule
import app.di.modules.NetworkModule
import app.di.modules.RepositoryModule
import app.di.modules.RestApiModule
import app.ui.MemoryLogTree
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * The application: keeps the one instance the code reaches under several names, plants the
 * loggers, loads the in-app remote config defaults and starts Koin with the app's modules.
 */
class IxveLioApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
        Timber.plant(MemoryLogTree.INSTANCE)
        FirebaseApp.initializeApp(this)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        // A second start in the same process (tests) keeps the running graph.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(this@IxveLioApplication)
                modules(
                    AppModule.appModule,
                    RepositoryModule.repositoryModule,
                    RestApiModule.restApiModule,
                    NetworkModule.networkModule
                )
            }
        }
    }

    /** The instance for Java callers that reach it as IxveLioApplication.AppHolder.getInstance(). */
    object AppHolder {
        @JvmStatic
        fun getInstance(): IxveLioApplication = instance
    }

    companion object {
        /** Set in onCreate; Java reads the field IxveLioApplication.instance. */
        lateinit var instance: IxveLioApplication

        @JvmStatic
        fun instance(): IxveLioApplication = instance

        @JvmStatic
        fun getContext(): Context = instance

        @JvmStatic
        fun appContext(): Context = instance

        @JvmStatic
        fun context(): Context = instance
    }
}
