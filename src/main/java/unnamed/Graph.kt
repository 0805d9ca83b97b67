package unnamed

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralbedex.vpn.hotspot.unlimited.App
import com.ralbedex.vpn.hotspot.unlimited.R
import com.ralbedex.vpn.hotspot.unlimited.ui.loader.LoaderFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.loader.LoaderViewModel
import com.ralbedex.vpn.hotspot.unlimited.ui.main.MainFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.main.MainViewModel
import com.ralbedex.vpn.hotspot.unlimited.ui.offer.OfferFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.offer.OfferViewModel
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumViewModel
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootViewModel
import javax.inject.Provider

// The hand-written pieces of the dependency graph that ComponentFactory names (no Hilt processor
// runs): component bases, builders, modules with their provide methods, and members injectors.

/** Singleton component: a = inject App, b = disabled fragment fixes, c = activity-retained builder. */
abstract class mb {
    abstract fun a(app: App)
    abstract fun b(): Set<Boolean>
    abstract fun c(): g3
}

/** Activity-retained component: a = its lifecycle, b = the activity component builder. */
abstract class kb {
    abstract fun a(): j3
    abstract fun b(): ComponentBuilder
}

/** What ComponentBuilder builds: the activity component. */
abstract class o2

/** Activity component: b/c inject PremiumActivity/RootActivity, d = fragment builder, a = view-model factories. */
abstract class jb : o2() {
    abstract fun a(): h50.c
    abstract fun b(activity: PremiumActivity)
    abstract fun c(activity: RootActivity)
    abstract fun d(): zq0
}

/** Fragment component: b/c/d inject the loader, main and offer fragments, a = view-model factories. */
abstract class lb {
    abstract fun a(): h50.c
    abstract fun b(fragment: LoaderFragment)
    abstract fun c(fragment: MainFragment)
    abstract fun d(fragment: OfferFragment)
}

/** View-model component: the view-model providers by class name. */
abstract class nb {
    abstract fun a(): Map<String, Provider<ViewModel>>
}

interface g3 {
    fun build(): kb
}

interface zq0 {
    fun a(fragment: Fragment): zq0
    fun build(): lb
}

interface so3 {
    fun a(module: jq2): so3
    fun build(): nb
}

/** The view-model component's module. */
class jq2

/** The activity-retained lifecycle. */
class j3

object i3 {
    @JvmStatic
    fun a() = j3()
}

/** The view-model factories of the graph. */
class h50 {
    /** Makes the view models the graph knows (by class name) through a new view-model component. */
    class c(private val keys: Set<String>, private val builder: so3) {
        fun fromOwner(delegate: ViewModelProvider.Factory) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                if (modelClass.name !in keys) return delegate.create(modelClass, extras)
                @Suppress("UNCHECKED_CAST")
                return builder.a(jq2()).build().a().getValue(modelClass.name).get() as T
            }
        }
    }
}

object i50 {
    @JvmStatic
    fun a(keys: Set<String>, builder: so3) = h50.c(keys, builder)
}

/** The application module. */
class pb(val application: Application)

object rb {
    @JvmStatic
    fun a(module: pb): Context = module.application
}

object qb {
    @JvmStatic
    fun a(module: pb) = module.application
}

/** Remote config module. */
class tr1 {
    fun provideRemoteConfig(context: Context): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        setDefaultsAsync(R.xml.remote_config_defaults)
    }
}

object ur1 {
    @JvmStatic
    fun a(module: tr1, context: Context) = module.provideRemoteConfig(context)
}

/** Billing preferences module. */
class c20 {
    fun provideBillingPreferences(context: Context) = BillingPreferences(context)
}

object d20 {
    @JvmStatic
    fun a(module: c20, context: Context) = module.provideBillingPreferences(context)
}

/** Billing module. */
class hi {
    fun provideBillingHelper(context: Context, prefs: BillingPreferences, remoteConfig: FirebaseRemoteConfig) =
        BillingHelper(context, prefs, remoteConfig)
}

object ii {
    @JvmStatic
    fun a(module: hi, context: Context, prefs: BillingPreferences, remoteConfig: FirebaseRemoteConfig) =
        module.provideBillingHelper(context, prefs, remoteConfig)
}

object rz0 {
    @JvmStatic
    fun w(): Set<Boolean> = emptySet()

    @JvmStatic
    fun z(vararg values: String): Set<String> = values.toSet()
}

object qz0 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <K, V> n(vararg entries: Any): Map<K, V> = entries.toList().chunked(2).associate { it[0] as K to it[1] as V }
}

object ud1 {
    @JvmStatic
    fun a(): String = LoaderViewModel::class.java.name
}

object ph1 {
    @JvmStatic
    fun a(): String = MainViewModel::class.java.name
}

object au1 {
    @JvmStatic
    fun a(): String = OfferViewModel::class.java.name
}

object e62 {
    @JvmStatic
    fun a(): String = PremiumViewModel::class.java.name
}

object wk2 {
    @JvmStatic
    fun a(): String = RootViewModel::class.java.name
}

object rk2 {
    @JvmStatic
    fun a(activity: RootActivity, monitor: NetworkMonitor) {
        activity.connectionMonitor = monitor
    }

    @JvmStatic
    fun b(activity: RootActivity, remoteConfig: FirebaseRemoteConfig) {
        activity.remoteConfig = remoteConfig
    }
}

object c62 {
    @JvmStatic
    fun a(activity: PremiumActivity, prefs: BillingPreferences) {
        activity.billingPreferences = prefs
    }

    @JvmStatic
    fun b(activity: PremiumActivity, remoteConfig: FirebaseRemoteConfig) {
        activity.remoteConfig = remoteConfig
    }
}

object qd1 {
    @JvmStatic
    fun a(fragment: LoaderFragment, remoteConfig: FirebaseRemoteConfig) {
        fragment.remoteConfig = remoteConfig
    }
}

object mh1 {
    @JvmStatic
    fun a(fragment: MainFragment, remoteConfig: FirebaseRemoteConfig) {
        fragment.remoteConfig = remoteConfig
    }
}

object yt1 {
    @JvmStatic
    fun a(fragment: OfferFragment, remoteConfig: FirebaseRemoteConfig) {
        fragment.remoteConfig = remoteConfig
    }
}
