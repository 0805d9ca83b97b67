/*
 * Shows a loading screen that first asks the user to accept the terms and then hands control to
 * the host activity's startup flow while a status line cycles through messages. The view model's
 * terms-accepted LiveData decides whether the terms panel is shown or navigation starts at once.
 * Pressing accept records acceptance and starts navigation too. startNavigation starts the host
 * activity's startup manager once and watches its status code to open the main or offer screen or
 * to show the internet-problem panel. The fragment casts its activity to RootActivity, so it must
 * be hosted there.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.loader

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import unnamed.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralbedex.vpn.hotspot.unlimited.R
import com.ralbedex.vpn.hotspot.unlimited.ui.policy.ConditionalsActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.policy.PolicyActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import unnamed.AppTheme
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import unnamed.DialogLeaveBinding
import unnamed.FragmentLoaderBinding
import unnamed.Logger
import unnamed.TermsAgreementText
import unnamed.hide
import unnamed.logScreen
import unnamed.navController
import unnamed.show

@AndroidEntryPoint
class LoaderFragment : BaseFragment(), View.OnClickListener {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView; the
     * binding getter throws if it is read outside that window.
     */
    private var _binding: FragmentLoaderBinding? = null
    private val binding get() = _binding!!

    private val viewModel: LoaderViewModel by viewModels()

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Kept so that both the cancel button and onDestroyView can dismiss the leave dialog that is
     * currently open.
     */
    private var dialog: AlertDialog? = null
    /**
     * Lives as long as the fragment instance and is not reset in onDestroyView, so a recreated
     * view does not start the startup manager again.
     */
    private var navigationStarted = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLoaderBinding.inflate(inflater, container, false)

        // Disposes the composition when the fragment's view lifecycle is destroyed rather than
        // when the view is detached, matching the binding's lifetime.
        binding.layoutTerms.composeTerms.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.layoutTerms.composeTerms.setContent {
            AppTheme {
                // The pre-text passes the accept button's label into the by_clicking format
                // string, and the two link callbacks open the policy and conditions activities.
                TermsAgreementText(
                    onClickPrivacyPolicy = { PolicyActivity.start(requireContext()) },
                    onClickTermsOfService = { ConditionalsActivity.start(requireContext()) },
                    preText = getString(R.string.by_clicking, getString(R.string.i_accept)),
                    firstText = getString(R.string.drawer_item_privacy_policy),
                    betweenText = getString(R.string.and),
                    secondText = getString(R.string.drawer_item_user_agreement),
                    postText = getString(R.string.as_well_as_consent_to_the_display),
                    isDarkTheme = isDarkThemeEnabled(),
                )
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any open leave dialog before the binding is dropped, so it does not outlive
        // the fragment's view.
        dialog?.dismiss()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.logScreen(LoaderFragment::class.java.simpleName)

        // All clicks go to this fragment's onClick, which dispatches on the view id.
        binding.layoutTerms.termsBtnAccept.setOnClickListener(this)
        binding.layoutTerms.ivCloseTerms.setOnClickListener(this)
        binding.layoutInternetProblem.internetProblemBtnRepeat.setOnClickListener(this)

        // true means the terms were accepted before. The terms are then skipped and navigation
        // starts without the accept button.
        viewModel.observeTermsAccepted().observe(viewLifecycleOwner) { isTermsAccepted ->
            updateProgressVisibility(isTermsAccepted)
        }

        // The coroutine is tied to the fragment, but repeatOnLifecycle on the view lifecycle
        // cancels the block when the view leaves RESUMED and restarts it from the first message on
        // return. The 13 messages at 2 seconds each make one cycle 26 seconds long.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Cycles through the status messages every two seconds while the view is resumed
                while (isActive) {
                    binding.tvStatus.text = getString(R.string.checking_the_health)
                    delay(2.seconds)
                    binding.tvStatus.text =
                        getString(R.string.loading_the_list_of_the_fastest_servers)
                    delay(2.seconds)
                    binding.tvStatus.text = getString(R.string.loading_application_settings)
                    delay(2.seconds)
                    binding.tvStatus.text =
                        getString(R.string.setting_up_the_application_for_quick_work)
                    delay(2.seconds)
                    binding.tvStatus.text = getString(R.string.almost_everything_is_ready)
                    delay(2.seconds)
                    binding.tvStatus.text = getString(R.string.checking_encryption)
                    delay(2.seconds)
                    binding.tvStatus.text = getString(R.string.putting_servers_in_a_list)
                    delay(2.seconds)
                    binding.tvStatus.text = getString(R.string.adding_country_flags)
                    delay(2.seconds)
                    binding.tvStatus.text =
                        getString(R.string.making_the_color_of_the_application_a_little_prettier)
                    delay(2.seconds)
                    binding.tvStatus.text = getString(R.string.loading_some_more_data)
                    delay(2.seconds)
                    binding.tvStatus.text = getString(R.string.putting_illustrations_in_place)
                    delay(2.seconds)
                    binding.tvStatus.text =
                        getString(R.string.putting_the_big_connect_button_in_the_center_of_the_screen)
                    delay(2.seconds)
                    binding.tvStatus.text = getString(R.string.launching_the_application)
                    delay(2.seconds)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.termsBtnAccept -> {
                // Saves acceptance before navigating, so the next launch takes the accepted path
                // in the terms observer.
                viewModel.setTermsStatus()
                startNavigation()
            }

            // Asks the activity's view model to fetch the info again and hides the error panel.
            // The status observer stays registered, so a fresh code updates this screen.
            R.id.internetProblemBtnRepeat -> {
                (activity as RootActivity).viewModel.getInfo()
                binding.layoutInternetProblem.root.hide()
            }

            R.id.leaveBtnCancel -> {
                dialog?.dismiss()
            }

            R.id.leaveBtnExit -> {
                // Exit closes the whole host activity, not just the dialog.
                activity?.finish()
            }

            R.id.ivCloseTerms -> {
                showDialog()
            }
        }
    }

    private fun showDialog() {
        // Inflates a new dialog layout on every close tap and overwrites the dialog field, so only
        // the latest dialog can be dismissed through it.
        val bindingDialog = DialogLeaveBinding.inflate(layoutInflater)
        bindingDialog.leaveBtnCancel.setOnClickListener(this)
        bindingDialog.leaveBtnExit.setOnClickListener(this)
        dialog = DialogBuilder(requireContext())
            .setView(bindingDialog.root)
            .show()
    }

    /**
     * The argument is the terms-accepted flag. True hides the terms and starts navigation, and
     * false shows the terms panel and waits for the accept button.
     */
    private fun updateProgressVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.layoutTerms.root.hide()
            startNavigation()
        } else {
            binding.layoutTerms.root.show()
        }
    }

    private fun startNavigation() {
        // Both the accept button and the terms observer can call this, so the flag makes the
        // startup manager start and the start-state observer register only once per fragment
        // instance.
        if (!navigationStarted) {
            // Set before any work, so a second call made during the same pass still returns early.
            navigationStarted = true

            (activity as RootActivity).viewModel.getStartupManager().start()

            (activity as RootActivity).viewModel.isCanGoToMainStatus.observe(viewLifecycleOwner) { code  ->
                    try {
                        // Codes 1 and 2 take the same path to the main screen, 3 opens the offer
                        // screen, 4 shows the internet error, and any other value is ignored.
                        when (code) {
                            // The observer is removed before navigating, so a later status value
                            // cannot trigger a second navigate. The activity is told the loader
                            // finished before the screen changes.
                            1 -> {
                                (activity as RootActivity).viewModel.isCanGoToMainStatus
                                    .removeObservers(viewLifecycleOwner)
                                (activity as RootActivity).onLoaderFinished()
                                navController()
                                    .navigate(
                                        R.id.action_loaderFragment_to_mainFragment
                                    )
                            }

                            2 -> {
                                (activity as RootActivity).viewModel.isCanGoToMainStatus
                                    .removeObservers(viewLifecycleOwner)
                                (activity as RootActivity).onLoaderFinished()
                                navController()
                                    .navigate(
                                        R.id.action_loaderFragment_to_mainFragment
                                    )
                            }

                            // Unlike codes 1 and 2, this path does not call onLoaderFinished, and
                            // it marks the offer as shown only after the navigate call returns.
                            3 -> {
                                (activity as RootActivity).viewModel.isCanGoToMainStatus
                                    .removeObservers(viewLifecycleOwner)
                                navController()
                                    .navigate(
                                        R.id.action_loaderFragment_to_offerFragment
                                    )
                                viewModel.setIsOfferShowedTrue()
                            }

                            // The observer is left in place here, so the repeat button's new
                            // request can still deliver a code that navigates.
                            4 -> { // Error internet
                                binding.layoutInternetProblem.tvErrorCode.text =
                                    getString(R.string.error_code_, "2R")
                                binding.layoutInternetProblem.root.show()
                                binding.layoutTerms.root.hide()
                            }
                        }

                    } catch (e: Exception) {
                        // Any exception thrown while handling a status, such as from navigate, is
                        // logged and the observer keeps running.
                        Logger.error(e)
                    }
                }

        }
    }

    private fun isDarkThemeEnabled(): Boolean {
        // Masks uiMode down to its night bits. A configuration whose masked value equals
        // UI_MODE_NIGHT_YES yields true, and every other value, including undefined, yields false.
        val currentNightMode = resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        return when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

    companion object
}
