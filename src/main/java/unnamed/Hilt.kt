/*
 * Builds the dependency graph at app start and hands each screen its part of it: the application
 * creates the singleton component, each activity builds an activity component from it, and each
 * fragment builds a fragment component from its activity's. Each level injects its fields before
 * calling super, so they are set before the framework's own onCreate or onAttach runs. Activities
 * and fragments also route view-model creation through the graph's factory, which falls back to
 * the default factory for classes the graph does not list.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralbedex.vpn.hotspot.unlimited.App
import com.ralbedex.vpn.hotspot.unlimited.ui.loader.LoaderFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.main.MainFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.offer.OfferFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity

// The bases that Hilt would generate: they build the graph, inject the @Inject fields and make
// view models through the graph's view-model component.

abstract class BaseApplication : Application() {
    lateinit var component: mb
        private set

    override fun onCreate() {
        component = ComponentFactory.builder().setAppModule(pb(this)).build()
        // The cast throws ClassCastException if any class other than App extends this base.
        component.a(this as App)
        super.onCreate()
    }
}

abstract class BaseActivity : AppCompatActivity() {
    lateinit var activityComponent: jb
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        val app = application as BaseApplication
        // Needs the application's component, so BaseApplication.onCreate must already have run; a
        // fresh activity component is built on every onCreate, recreation included.
        activityComponent = app.component.c().build().b().setActivity(this).build() as jb
        when (this) {
            is RootActivity -> activityComponent.c(this)
            is PremiumActivity -> activityComponent.b(this)
        }
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = activityComponent.a().fromOwner(super.defaultViewModelProviderFactory)
}

abstract class BaseFragment : Fragment() {
    private var component: lb? = null

    override fun onAttach(context: Context) {
        // The null check keeps one fragment component across repeated attaches, and the host must
        // be a BaseActivity or the cast throws.
        if (component == null) {
            val fragmentComponent = (requireActivity() as BaseActivity).activityComponent.d().a(this).build()
            when (this) {
                is LoaderFragment -> fragmentComponent.b(this)
                is MainFragment -> fragmentComponent.c(this)
                is OfferFragment -> fragmentComponent.d(this)
            }
            component = fragmentComponent
        }
        super.onAttach(context)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = component!!.a().fromOwner(super.defaultViewModelProviderFactory)
}
