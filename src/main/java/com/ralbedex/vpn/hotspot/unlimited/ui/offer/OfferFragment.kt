/*
 * Shows a subscription offer in one of three layouts, chosen by a remote config value, and lets
 * the user buy it or leave for the main screen. All three layouts are inflated, given listeners
 * and filled with text, but only one root is returned. Observers on the view model's billing
 * repository take the product list, store the product whose id matches the remote config in the
 * view model, and write its price into each layout. The buy button reads that stored product back
 * to start the purchase. Consume and check events, the close button and back press all go through
 * navigateToMain.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import unnamed.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralbedex.vpn.hotspot.unlimited.R
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity
import com.ralbedex.vpn.hotspot.unlimited.utils.exceptions.ProductsNotLOnOfException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.EncodedStrings
import unnamed.Logger as EventLogger
import unnamed.FragmentOfferBinding
import unnamed.FragmentOfferCompactBinding
import unnamed.FragmentOfferMonthlyBinding
import com.android.billingclient.api.BillingFlowParams as PurchaseFlowParams
import unnamed.RemoteConfigKeys
import unnamed.Resource as ResultState
import unnamed.SliderAdapter
import unnamed.formatPeriod
import unnamed.logScreen

@AndroidEntryPoint
class OfferFragment : BaseFragment(), View.OnClickListener {

    companion object {
        const val PAGE_LIMIT = 8
    }

    /**
     * Nullable backing field for the default layout, cleared in onDestroyView; the binding getter
     * throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private var bindingA: FragmentOfferBinding? = null
    private val binding get() = bindingA!!

    /**
     * Same pattern for the monthly layout, read through binding2.
     */
    private var bindingB: FragmentOfferMonthlyBinding? = null
    private val binding2 get() = bindingB!!

    /**
     * Same pattern for the compact layout, read through binding3.
     */
    private var bindingC: FragmentOfferCompactBinding? = null
    private val binding3 get() = bindingC!!

    /**
     * Filled by Hilt when the fragment attaches, so it can already be used in onCreateView.
     */
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    private val viewModel: OfferViewModel by viewModels()

    /**
     * One listener serves all three layouts, because the buy and close views share ids across
     * them.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnBuyOffer -> launchBillingFlow()
            R.id.ivCloseOffer -> navigateToMain()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every layout is inflated whichever variant is shown, so later code writes to all three
        // bindings without checking which one is visible.
        bindingA = FragmentOfferBinding.inflate(inflater, container, false)
        bindingB = FragmentOfferMonthlyBinding.inflate(inflater, container, false)
        bindingC = FragmentOfferCompactBinding.inflate(inflater, container, false)

        // The remote config picks which of the offer layouts is shown
        return when (remoteConfig.getLong(RemoteConfigKeys.OFFER_SCREEN_VARIANT).toInt()) {
            // A value of 2 shows the monthly layout and 3 the compact one; any other value shows
            // the default, including 0, which Firebase returns for a key it does not have.
            2 -> binding2.root
            3 -> binding3.root
            else -> binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the bindings releases the destroyed view hierarchy; the getters must not be
        // used after this.
        bindingA = null
        bindingB = null
        bindingC = null
    }

    override fun onResume() {
        super.onResume()
        // Forwards resume to the repository; what it does there is not shown here.
        viewModel.billingRepository.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.logScreen(OfferFragment::class.java.simpleName)
        observeViewModel()

        setupViewPager()
        setupViewPager2()
        setupListeners()
    }

    private fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed;
        // any event that yields content leaves the screen.
        viewModel.billingRepository.consumedLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                navigateToMain()
            }
        }

        viewModel.billingRepository.checkedLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                navigateToMain()
            }
        }

        // Each of the three states logs its own event; Error also records an exception carrying
        // the error text.
        viewModel.billingRepository.productsLiveData.observe(viewLifecycleOwner) { offerListState ->
            when (offerListState) {
                is ResultState.Error -> {
                    EventLogger.logEvent(EncodedStrings.encodedLowerP)
                    EventLogger.logException(ProductsNotLOnOfException(offerListState.error.toString()))
                }

                is ResultState.Loading -> {
                    EventLogger.logEvent(EncodedStrings.encodedLowerN)
                }

                is ResultState.Success -> {
                    EventLogger.logEvent(EncodedStrings.encodedLowerO)
                    // If no SKU in the list matches this id, nothing is selected and the texts
                    // stay as inflated; if several match, the last one stays selected.
                    val offerId = remoteConfig.getString(RemoteConfigKeys.OFFER_PRODUCT_ID)

                    offerListState.data.skuDetailsList
                        ?.forEach { skuDetailAux ->
                            if (skuDetailAux.sku == offerId) {
                                viewModel.setSelectedProduct(skuDetailAux)
                                // Read back from the view model so the text shows the same product
                                // that launchBillingFlow will buy.
                                val productDetails = viewModel.getSelectedProduct()
                                productDetails?.let { product ->
                                    binding.tvWeekPeriodFreeTrial.text = getString(
                                        R.string.buy_offer_how_match,
                                        formatPeriod(product, requireContext(), product.freeTrialPeriod),
                                        product.price,
                                        formatPeriod(product, requireContext(), product.subscriptionPeriod)
                                    )
                                    // Fills the price and billing period into the terms string,
                                    // the same values the trial line above uses alongside the
                                    // trial period.
                                    binding.tvBottomWarning.text = getString(
                                        R.string.buy_offer_terms,
                                        product.price,
                                        formatPeriod(product, requireContext(), product.subscriptionPeriod)
                                    )

                                    // The monthly and compact layouts state only the price.
                                    binding2.tvBottomWarning.text = getString(
                                        R.string.total_monthly_after_the_suggested_period_cancel_anytime_in_the_google_play_store,
                                        product.price
                                    )

                                    binding3.tvBottomWarning.text = getString(
                                        R.string.total_monthly_after_the_suggested_period_cancel_anytime_in_the_google_play_store,
                                        product.price
                                    )
                                }
                            }
                        }
                }
            }
        }
    }

    private fun setupViewPager() {
        binding.vpImagesSlider.adapter = SliderAdapter(
            listOf(1, 2, 3, 4)
        )

        // The empty configure lambda leaves the tabs without text, so the tab row only mirrors the
        // current page.
        TabLayoutMediator(binding.tabIndicator, binding.vpImagesSlider) { _, _ ->
        }.attach()

        // Advance the slider every 3 seconds while the view is started, wrapping to the first page
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the loop when the view drops below STARTED and starts it
            // again on return, so the pages do not turn while stopped.
            viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
                while (isActive) {
                    delay(3000)
                    val viewPager = binding.vpImagesSlider
                    // With four pages, item 2 moves to 3, and item 3 gives 4 < 4, which is false,
                    // so it wraps to 0; with no adapter the -1 also makes it reset to 0.
                    if (viewPager.currentItem + 1 < (viewPager.adapter?.itemCount ?: -1)) {
                        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                    } else {
                        viewPager.setCurrentItem(0, true)
                    }
                }
            }
        }
    }

    private fun setupViewPager2() {
        binding2.vpImagesSlider.adapter = SliderAdapter(
            listOf(1, 2, 3, 4)
        )

        TabLayoutMediator(binding2.tabIndicator, binding2.vpImagesSlider) { _, _ ->
        }.attach()

        // Same auto-advance for the monthly layout; the compact layout gets no slider setup here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
                while (isActive) {
                    delay(3000)
                    val viewPager = binding2.vpImagesSlider
                    if (viewPager.currentItem + 1 < (viewPager.adapter?.itemCount ?: -1)) {
                        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                    } else {
                        viewPager.setCurrentItem(0, true)
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        // Listeners go on all three layouts even though only one is attached, so the shown variant
        // works whichever it is.
        binding.btnBuyOffer.setOnClickListener(this)
        binding2.btnBuyOffer.setOnClickListener(this)
        binding3.btnBuyOffer.setOnClickListener(this)

        binding.ivCloseOffer.setOnClickListener(this)
        binding2.ivCloseOffer.setOnClickListener(this)
        binding3.ivCloseOffer.setOnClickListener(this)

        // Registered with viewLifecycleOwner, so back press navigates to main only while this view
        // exists, in place of the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToMain()
        }
    }

    private fun launchBillingFlow() {
        // Does nothing until a product matching the remote config id has been stored, for example
        // while the list is still loading.
        viewModel.getSelectedProduct()?.let {
            val request = PurchaseFlowParams.newBuilder()
                .setSkuDetails(it)
                .build()
            viewModel.billingRepository.launchBillingFlow(requireActivity(), request)
        }
    }

    private fun navigateToMain() {
        (activity as RootActivity).attachBannerAd()
        // runCatching swallows a failed navigate, such as the action not existing from the current
        // destination when this runs a second time after already leaving.
        runCatching {
            findNavController().navigate(com.ralbedex.vpn.hotspot.unlimited.R.id.action_offerFragment_to_mainFragment)
        }
    }
}
