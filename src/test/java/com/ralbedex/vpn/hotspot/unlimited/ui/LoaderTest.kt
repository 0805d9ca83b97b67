/*
 * Tests the loader stage of RootActivity: the rotating status line, the terms panel's links, where
 * accepting the terms leads, the error panel after a failed first fetch, and the leave dialog.
 * Each test first sets the Harness backend, healthy or failing, then launches through loader,
 * which waits until the view model has posted a message state. The offer-shown and terms-accepted
 * preferences written or read here decide which branch the app takes.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui

import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.ralbedex.vpn.hotspot.unlimited.Harness
import com.ralbedex.vpn.hotspot.unlimited.R
import com.ralbedex.vpn.hotspot.unlimited.ui.main.MainFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.offer.OfferFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.policy.ConditionalsActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.policy.PolicyActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.Resource

@RunWith(RobolectricTestRunner::class)
class LoaderTest {
    /**
     * Fetched from the graph on each use.
     */
    private val prefs get() = Harness.graph.preferencesProvider.get()

    /**
     * The terms panel is Compose, so there are no views to click. The ComposeView's first child is
     * its root, whose semantics owner lists the nodes. The first node whose text matches exactly
     * gets its OnClick action invoked; with no match, first throws NoSuchElementException.
     */
    private fun clickText(root: RootActivity, text: String) {
        val compose = root.findViewById<ComposeView>(R.id.composeTerms).getChildAt(0) as RootForTest
        val node = compose.semanticsOwner.getAllSemanticsNodes(false)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun loader(fail: Boolean = false): RootActivity {
        Harness.backend(fail = fail)
        val root = Harness.launch().get()
        Harness.until { root.viewModel.messageState.value != null }
        return root
    }

    @Test
    fun termsPanelLinksOpenThePagesAndTheStatusChangesEveryTwoSeconds() {
        val root = loader()
        val status = root.findViewById<TextView>(R.id.tvStatus)
        assertEquals(root.getString(R.string.checking_the_health), status.text)
        // Two seconds later, the status has moved on to the next message.
        Harness.advance(2000)
        assertEquals(root.getString(R.string.loading_the_list_of_the_fastest_servers), status.text)
        clickText(root, root.getString(R.string.drawer_item_privacy_policy))
        // nextStartedActivity removes the start it returns, so the second check sees only the
        // second link's start.
        assertEquals(PolicyActivity::class.java.name, shadowOf(root).nextStartedActivity.component!!.className)
        clickText(root, root.getString(R.string.drawer_item_user_agreement))
        assertEquals(ConditionalsActivity::class.java.name, shadowOf(root).nextStartedActivity.component!!.className)
    }

    @Test
    fun acceptingBeforeTheOfferWasShownRoutesToTheOfferAndRecordsIt() {
        val root = loader()
        root.findViewById<View>(R.id.termsBtnAccept).performClick()
        // The offer screen alone is not enough; the wait also needs the offer-shown flag stored as
        // true.
        Harness.until { Harness.screen(root) is OfferFragment && runBlocking { prefs.isOfferShowed().first() } }
        assertTrue(runBlocking { prefs.isTermsAccepted().first() })
    }

    @Test
    fun afterTheOfferWasShownAcceptingRoutesToTheMainScreenWithTheBanner() {
        Harness.backend()
        // Marking the offer as shown before launch makes accepting skip the offer and go to the
        // main screen.
        runBlocking { prefs.setIsOfferShowed(true) }
        val root = loader()
        root.findViewById<View>(R.id.termsBtnAccept).performClick()
        Harness.until { Harness.screen(root) is MainFragment }
        // The main screen's ad container must hold exactly one view, the banner.
        assertEquals(1, root.binding.adContainer.childCount)
    }

    @Test
    fun aFailedFirstFetchShowsError2RUntilRepeatRetries() {
        val root = loader(fail = true)
        root.findViewById<View>(R.id.termsBtnAccept).performClick()
        val panel = root.findViewById<View>(R.id.layoutInternetProblem)
        // Acceptance is stored even though the fetch failed.
        Harness.until { panel.isShown && runBlocking { prefs.isTermsAccepted().first() } }
        // The panel is still up two seconds later, so it does not clear by itself.
        Harness.advance(2000)
        assertTrue(panel.isShown)
        // A failed first fetch shows error code 2R, and the terms panel stays hidden meanwhile.
        assertEquals(root.getString(R.string.error_code_, "2R"), root.findViewById<TextView>(R.id.tvErrorCode).text)
        assertFalse(root.findViewById<View>(R.id.layoutTerms).isShown)

        Harness.backend()
        root.findViewById<View>(R.id.internetProblemBtnRepeat).performClick()
        // The panel hides at once on the click, before the retried fetch routes to the offer.
        assertFalse(panel.isShown)
        Harness.until { Harness.screen(root) is OfferFragment }
    }

    @Test
    fun aLaterStartRoutesByItselfAndTheLeaveDialogCancelsOrExits() {
        // Harness.main brings the app to the main screen with servers loaded, so the next launch
        // is a later start.
        val main = Harness.main()
        assertTrue(main.viewModel.serversLiveData.value is Resource.Success)

        // Resetting terms acceptance brings the terms panel and its close button back on the next
        // launch.
        runBlocking { prefs.setIsTermsAccepted(false) }
        val root = loader()
        root.findViewById<View>(R.id.ivCloseTerms).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.leaveBtnCancel).performClick()
        assertFalse(dialog.isShowing)
        root.findViewById<View>(R.id.ivCloseTerms).performClick()
        // Each close click opens a new dialog, so the latest one is fetched again before clicking
        // Exit.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.leaveBtnExit).performClick()
        assertTrue(root.isFinishing)
    }
}
