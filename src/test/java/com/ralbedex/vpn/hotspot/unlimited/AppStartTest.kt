package com.ralbedex.vpn.hotspot.unlimited

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.appcheck.FirebaseAppCheck
import com.ralbedex.vpn.hotspot.unlimited.ui.loader.LoaderFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.loader.LoaderViewModel
import com.ralbedex.vpn.hotspot.unlimited.ui.main.MainFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.offer.OfferFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.offer.OfferViewModel
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.LogTree
import unnamed.Logs

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun backend() {
        Harness.backend()
    }

    @Test
    fun theAppStartsOnTheLoaderAndActivitiesAreInjectedFromTheGraph() {
        val root = Harness.launch().get()
        Harness.step()
        assertTrue(Harness.app is App)
        assertTrue(Logs.tree is LogTree)
        assertNotNull(FirebaseAppCheck.getInstance().providerFactory)
        assertTrue(Harness.screen(root) is LoaderFragment)
        assertTrue(root.findViewById<android.view.View>(R.id.termsBtnAccept).isShown)
        assertSame(Harness.graph.adsProvider.get(), root.connectionMonitor)
        assertNotNull(root.remoteConfig)
        assertSame(Harness.graph.billingProvider.get(), root.viewModel.settings)

        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        assertSame(Harness.graph.serverProvider.get(), premium.billingPreferences)
        assertNotNull(premium.getRemoteConfig())
        assertSame(Harness.graph.billingProvider.get(), premium.getViewModel().getBillingRepository())
    }

    @Test
    fun fragmentsAreInjectedAndTheirViewModelsComeFromTheGraph() {
        val root = Harness.launch().get()
        Harness.step()
        val loader = Harness.screen(root) as LoaderFragment
        assertNotNull(loader.remoteConfig)
        val loaderModel = ViewModelProvider(loader)[LoaderViewModel::class.java]
        val loads = LoaderViewModel::class.java.getDeclaredField("serverLoader").apply { isAccessible = true }
        assertSame(Harness.graph.connectionProvider.get(), loads.get(loaderModel))

        val navigation = (root.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
        navigation.navigate(R.id.action_loaderFragment_to_offerFragment)
        Harness.step()
        val offer = Harness.screen(root) as OfferFragment
        assertNotNull(offer.remoteConfig)
        assertSame(Harness.graph.billingProvider.get(), ViewModelProvider(offer)[OfferViewModel::class.java].billingRepository)

        navigation.navigate(R.id.action_offerFragment_to_mainFragment)
        Harness.step()
        val main = Harness.screen(root) as MainFragment
        assertNotNull(main.remoteConfig)
        assertSame(Harness.graph.connectionProvider.get(), main.getViewModel().vpnRepository)
        assertSame(Harness.graph.billingProvider.get(), main.getViewModel().billingRepository)
    }
}
