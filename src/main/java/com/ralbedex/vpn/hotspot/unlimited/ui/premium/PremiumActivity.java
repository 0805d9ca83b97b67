/*
 * Runs the subscription purchase screen. onCreate decodes the product id plan from the remote
 * config JSON into Products, inflates the binding, subscribes to four billing LiveData streams and
 * then starts the billing client. Product results switch between the loading, offer and
 * internet-problem layouts, with the offer layout chosen by the with_discount intent extra, and
 * they store matched SkuDetails in PremiumViewModel. onClick later reads those stored products to
 * launch a billing flow, so a purchase tap does nothing until a matching product has arrived.
 * Products and the binding must both be set before any observer fires, since every callback reads
 * them.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.premium;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralbedex.vpn.hotspot.unlimited.R;
import com.ralbedex.vpn.hotspot.unlimited.models.Products;
import com.ralbedex.vpn.hotspot.unlimited.utils.exceptions.ProductsNotLOnPreException;

import unnamed.ActivityPremiumBinding;
import unnamed.AlertBanner;
import unnamed.AnalyticsEvent;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import unnamed.BaseActivity;
import unnamed.BillingPreferences;
import unnamed.Event;
import unnamed.Extensions;
import unnamed.Logger;
import unnamed.RemoteConfigKeys;
import unnamed.Resource;

/**
 * Registered as the click listener for every button on all three layouts, so onClick dispatches
 * purely on view id.
 */
public final class PremiumActivity extends BaseActivity implements View.OnClickListener {
    public static final int MAX_ITEMS = 8;
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate before the observers are registered; every handler below dereferences
     * it without a null check.
     */
    public ActivityPremiumBinding binding;
    public BillingPreferences billingPreferences;
    /**
     * Read once in onCreate right after super.onCreate; it must already hold an instance then, or
     * the getString call throws a NullPointerException.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Holds the configured SKU ids that onProductsResult compares against; it is decoded before
     * the observers are attached, so no result can arrive while it is null.
     */
    public Products products;
    /**
     * Resolved through ViewModelLazy on the first getViewModel call and cached afterwards.
     */
    public final Lazy viewModel$delegate;

    public PremiumActivity() {
        final PremiumActivity$FactoryProvider factoryProvider = new PremiumActivity$FactoryProvider(this);
        // The store, factory and extras providers run only on the first getValue, which here
        // happens inside onCreate, so building the lazy in the constructor reads nothing from the
        // activity yet.
        this.viewModel$delegate = new ViewModelLazy<PremiumViewModel>(Reflection.getOrCreateKotlinClass(PremiumViewModel.class), new PremiumActivity$StoreProvider(this), factoryProvider, new PremiumActivity$ExtrasProvider(null, this));
    }

    /**
     * Handles the restored-purchase stream: shows the wait banner in black on the prepare colour
     * for 10000 ms, that is 10 seconds, then calls onPurchaseFinished.
     */
    public static final void showPurchasePending(final PremiumActivity premiumActivity, final Event event) {
        // Only the presence of content matters: true and false both show the banner, while a null
        // from getContentIfNotHandled leaves the screen unchanged.
        final Boolean shown = (Boolean) event.getContentIfNotHandled();
        if (shown != null) {
            AlertBanner.create(premiumActivity).setTitle(R.string.order_status_wait_title).setText(R.string.order_status_wait_description)
                    .setTitleColor(R.color.black).setTextColor(R.color.black).setBackgroundColor(R.color.prepare).setDuration(10000L).show();
            premiumActivity.onPurchaseFinished();
        }
    }

    /**
     * Handles the acknowledged stream with the same flow as showPurchasePending, but shows the
     * confirmed texts on the success colour.
     */
    public static final void showPurchaseConfirmed(final PremiumActivity premiumActivity, final Event event) {
        final Boolean shown = (Boolean) event.getContentIfNotHandled();
        if (shown != null) {
            AlertBanner.create(premiumActivity).setTitle(R.string.order_status_confirmed_title).setText(R.string.order_status_confirmed_description)
                    .setTitleColor(R.color.black).setTextColor(R.color.black).setBackgroundColor(R.color.success).setDuration(10000L).show();
            premiumActivity.onPurchaseFinished();
        }
    }

    /**
     * Handles the pending stream, showing the no-purchase texts in white on black for 10 seconds.
     */
    public static final void showNoPurchase(final PremiumActivity premiumActivity, final Event event) {
        final Boolean shown = (Boolean) event.getContentIfNotHandled();
        if (shown != null) {
            AlertBanner.create(premiumActivity).setTitle(R.string.order_status_no_purchase_title).setText(R.string.order_status_no_purchase_description)
                    .setTitleColor(R.color.white).setTextColor(R.color.white).setBackgroundColor(R.color.black).setDuration(10000L).show();
            premiumActivity.onPurchaseFinished();
        }
    }

    /**
     * Maps a products Resource onto the three layouts; any Resource subtype other than Loading,
     * Success or Error is ignored and leaves the views as they were.
     */
    public static final void onProductsResult(final PremiumActivity premiumActivity, final Resource result) {
        if (result instanceof Resource.Loading) {
            Logger.forest.logEvent(AnalyticsEvent.PRODUCTS_LOADING);
            Extensions.hide(premiumActivity.binding.internetProblemLayout.getRoot());
            Extensions.hide(premiumActivity.binding.premiumLayout.getRoot());
            Extensions.show(premiumActivity.binding.loadingLayout.getRoot());
        }
        else if (result instanceof Resource.Success) {
            Logger.forest.logEvent(AnalyticsEvent.PRODUCTS_LOADED);
            // The extra is absent when the screen was started through the one-argument start, and
            // then defaults to false, giving the usual offer.
            if (premiumActivity.getIntent().getBooleanExtra("with_discount", false)) {
                // The Success payload is cast to SkuDetailsResult; a null SKU list skips the loop,
                // so no layout is switched in this branch.
                final Iterable skuDetailsList = ((SkuDetailsResult) ((Resource.Success) result).getData()).getSkuDetailsList();
                if (skuDetailsList != null) {
                    // Each SKU id is matched against the configured product ids to fill its price field.
                    for (final SkuDetails skuDetails : (Iterable<SkuDetails>) skuDetailsList) {
                        // Discount ids are stored in the view model and so become what the
                        // purchase cards buy; usual-with-trial ids only fill the reference price
                        // fields of the discount layout and are not stored.
                        final String sku = skuDetails.getSku();
                        if (Intrinsics.areEqual(sku, premiumActivity.getProducts().getSubWithDiscountYear())) {
                            premiumActivity.getViewModel().setYearProduct(skuDetails);
                            final TextView yearDiscountPrice = premiumActivity.binding.discountLayout.yearDiscountPrice;
                            final SkuDetails yearProduct = premiumActivity.getViewModel().getYearProduct();
                            yearDiscountPrice.setText(yearProduct != null ? yearProduct.getPrice() : null);
                        }
                        else if (Intrinsics.areEqual(sku, premiumActivity.getProducts().getSubWithDiscountMonth())) {
                            premiumActivity.getViewModel().setMonthProduct(skuDetails);
                            final TextView monthDiscountPrice = premiumActivity.binding.discountLayout.monthDiscountPrice;
                            final SkuDetails monthProduct = premiumActivity.getViewModel().getMonthProduct();
                            monthDiscountPrice.setText(monthProduct != null ? monthProduct.getPrice() : null);
                        }
                        else if (Intrinsics.areEqual(sku, premiumActivity.getProducts().getSubWithDiscountWeek())) {
                            premiumActivity.getViewModel().setWeekProduct(skuDetails);
                            final TextView weekDiscountPrice = premiumActivity.binding.discountLayout.weekDiscountPrice;
                            final SkuDetails weekProduct = premiumActivity.getViewModel().getWeekProduct();
                            weekDiscountPrice.setText(weekProduct != null ? weekProduct.getPrice() : null);
                        }
                        else if (Intrinsics.areEqual(sku, premiumActivity.getProducts().getSubUsualWithTrialYear())) {
                            premiumActivity.binding.discountLayout.yearPrice.setText(skuDetails.getPrice());
                        }
                        else if (Intrinsics.areEqual(sku, premiumActivity.getProducts().getSubUsualWithTrialMonth())) {
                            premiumActivity.binding.discountLayout.monthPrice.setText(skuDetails.getPrice());
                        }
                        else if (Intrinsics.areEqual(sku, premiumActivity.getProducts().getSubUsualWithTrialWeek())) {
                            premiumActivity.binding.discountLayout.weekPrice.setText(skuDetails.getPrice());
                        }
                        // Terms text and layout visibility are refreshed on every pass, so they
                        // reflect the products matched so far and the last pass decides; with an
                        // empty list this never runs and the discount layout is not shown.
                        final TextView discountTerms = premiumActivity.binding.discountLayout.terms;
                        final Object[] termsArgs = new Object[3];
                        final SkuDetails yearProduct = premiumActivity.getViewModel().getYearProduct();
                        // String.valueOf turns a missing product into the text null; for example,
                        // with only the discounted year matched so far, the arguments are the year
                        // price, null and null.
                        termsArgs[0] = String.valueOf(yearProduct != null ? yearProduct.getPrice() : null);
                        final SkuDetails monthProduct = premiumActivity.getViewModel().getMonthProduct();
                        termsArgs[1] = String.valueOf(monthProduct != null ? monthProduct.getPrice() : null);
                        final SkuDetails weekProduct = premiumActivity.getViewModel().getWeekProduct();
                        termsArgs[2] = String.valueOf(weekProduct != null ? weekProduct.getPrice() : null);
                        discountTerms.setText(premiumActivity.getString(R.string.buy_premium_with_discount_terms, termsArgs));
                        Extensions.hide(premiumActivity.binding.internetProblemLayout.getRoot());
                        Extensions.hide(premiumActivity.binding.loadingLayout.getRoot());
                        Extensions.show(premiumActivity.binding.discountLayout.getRoot());
                    }
                }
            }
            else {
                // Without the discount flag the usual-with-trial ids are stored instead, so the
                // same view-model fields then hold the regular products.
                final Iterable skuDetailsList = ((SkuDetailsResult) ((Resource.Success) result).getData()).getSkuDetailsList();
                if (skuDetailsList != null) {
                    for (final SkuDetails skuDetails : (Iterable<SkuDetails>) skuDetailsList) {
                        final String sku = skuDetails.getSku();
                        if (Intrinsics.areEqual(sku, premiumActivity.getProducts().getSubUsualWithTrialYear())) {
                            premiumActivity.getViewModel().setYearProduct(skuDetails);
                            final TextView yearPrice = premiumActivity.binding.premiumLayout.yearPrice;
                            final SkuDetails yearProduct = premiumActivity.getViewModel().getYearProduct();
                            yearPrice.setText(yearProduct != null ? yearProduct.getPrice() : null);
                        }
                        else if (Intrinsics.areEqual(sku, premiumActivity.getProducts().getSubUsualWithTrialMonth())) {
                            premiumActivity.getViewModel().setMonthProduct(skuDetails);
                            final TextView monthPrice = premiumActivity.binding.premiumLayout.monthPrice;
                            final SkuDetails monthProduct = premiumActivity.getViewModel().getMonthProduct();
                            monthPrice.setText(monthProduct != null ? monthProduct.getPrice() : null);
                        }
                        else if (Intrinsics.areEqual(sku, premiumActivity.getProducts().getSubUsualWithTrialWeek())) {
                            premiumActivity.getViewModel().setWeekProduct(skuDetails);
                            final TextView weekPrice = premiumActivity.binding.premiumLayout.weekPrice;
                            final SkuDetails weekProduct = premiumActivity.getViewModel().getWeekProduct();
                            weekPrice.setText(weekProduct != null ? weekProduct.getPrice() : null);
                        }
                    }
                }
                // Unlike the discount branch, this runs once after the loop and also when the list
                // is null, so the premium layout is shown even with no products and its missing
                // prices are rendered as null.
                final TextView premiumTerms = premiumActivity.binding.premiumLayout.terms;
                final Object[] termsArgs = new Object[3];
                final SkuDetails yearProduct = premiumActivity.getViewModel().getYearProduct();
                termsArgs[0] = String.valueOf(yearProduct != null ? yearProduct.getPrice() : null);
                final SkuDetails monthProduct = premiumActivity.getViewModel().getMonthProduct();
                termsArgs[1] = String.valueOf(monthProduct != null ? monthProduct.getPrice() : null);
                final SkuDetails weekProduct = premiumActivity.getViewModel().getWeekProduct();
                termsArgs[2] = String.valueOf(weekProduct != null ? weekProduct.getPrice() : null);
                premiumTerms.setText(premiumActivity.getString(R.string.buy_premium_terms, termsArgs));
                Extensions.hide(premiumActivity.binding.internetProblemLayout.getRoot());
                Extensions.hide(premiumActivity.binding.loadingLayout.getRoot());
                Extensions.show(premiumActivity.binding.premiumLayout.getRoot());
            }
        }
        else if (result instanceof Resource.Error) {
            // On failure the internet-problem layout offers a repeat button, which onClick maps to
            // retryConnection.
            final Logger forest = Logger.forest;
            forest.logEvent(AnalyticsEvent.PRODUCTS_ERROR);
            Extensions.hide(premiumActivity.binding.loadingLayout.getRoot());
            Extensions.hide(premiumActivity.binding.premiumLayout.getRoot());
            Extensions.show(premiumActivity.binding.internetProblemLayout.getRoot());
            // Only the error's toString text is carried, as the message of the logged exception.
            forest.logError(new ProductsNotLOnPreException(((Resource.Error) result).getError().toString()));
        }
    }

    /**
     * Binds four streams to this activity's lifecycle; LiveData delivers only while the activity
     * is started and removes the observers on destroy. It must run after the binding and products
     * are set, because the handlers read both.
     */
    public final void observeViewModel() {
        final PremiumActivity premiumActivity = this;
        // The restored stream shows the wait banner, the acknowledged stream the confirmed banner
        // and the pending stream the no-purchase banner.
        getViewModel().getBillingRepository().getRestoredLiveData().observe(this, event -> showPurchasePending(premiumActivity, event));
        getViewModel().getBillingRepository().getAcknowledgedLiveData().observe(this, event -> showPurchaseConfirmed(premiumActivity, event));
        getViewModel().getBillingRepository().getPendingLiveData().observe(this, event -> showNoPurchase(premiumActivity, event));
        getViewModel().getBillingRepository().getProductsLiveData().observe(this, result -> onProductsResult(premiumActivity, result));
    }

    /**
     * Opens the store's subscription management page with an ACTION_VIEW intent; when no app can
     * handle it, the ActivityNotFoundException is logged and the screen stays as it is.
     */
    public final void openSubscriptions() {
        try {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
        }
        catch (ActivityNotFoundException exception) {
            Logger.forest.logError(exception);
        }
    }

    /**
     * The repeat button is checked first and asks the billing helper to reconnect; other ids go
     * through the switch, and ids not listed there do nothing.
     */
    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (id != R.id.internetProblemBtnRepeat) {
            // Stays null when the chosen period's product has not been loaded, which turns the tap
            // into a no-op instead of starting a flow without a SKU.
            BillingFlowParams flowParams = null;
            switch (id) {
                case R.id.buyBtnCancelSub:
                case R.id.buyBtnCancelSubDis:
                    this.openSubscriptions();
                    break;
                // Plain and discount cards for a period read the same view-model field, so the SKU
                // bought is whichever one onProductsResult stored last for that period.
                case R.id.buyCvMonthStartBuy: {
                    final SkuDetails monthProduct = this.getViewModel().getMonthProduct();
                    if (monthProduct != null) {
                        flowParams = BillingFlowParams.newBuilder().setSkuDetails(monthProduct).build();
                    }
                    if (flowParams != null) {
                        this.getViewModel().getBillingRepository().launchBillingFlow(this, flowParams);
                    }
                    break;
                }
                case R.id.buyCvMonthStartBuyWithDiscount: {
                    final SkuDetails monthProduct = this.getViewModel().getMonthProduct();
                    if (monthProduct != null) {
                        flowParams = BillingFlowParams.newBuilder().setSkuDetails(monthProduct).build();
                    }
                    if (flowParams != null) {
                        this.getViewModel().getBillingRepository().launchBillingFlow(this, flowParams);
                    }
                    break;
                }
                case R.id.buyCvWeekStartBuy: {
                    final SkuDetails weekProduct = this.getViewModel().getWeekProduct();
                    if (weekProduct != null) {
                        flowParams = BillingFlowParams.newBuilder().setSkuDetails(weekProduct).build();
                    }
                    if (flowParams != null) {
                        this.getViewModel().getBillingRepository().launchBillingFlow(this, flowParams);
                    }
                    break;
                }
                case R.id.buyCvWeekStartBuyWithDiscount: {
                    final SkuDetails weekProduct = this.getViewModel().getWeekProduct();
                    if (weekProduct != null) {
                        flowParams = BillingFlowParams.newBuilder().setSkuDetails(weekProduct).build();
                    }
                    if (flowParams != null) {
                        this.getViewModel().getBillingRepository().launchBillingFlow(this, flowParams);
                    }
                    break;
                }
                case R.id.buyCvYearStartBuy: {
                    final SkuDetails yearProduct = this.getViewModel().getYearProduct();
                    if (yearProduct != null) {
                        flowParams = BillingFlowParams.newBuilder().setSkuDetails(yearProduct).build();
                    }
                    if (flowParams != null) {
                        this.getViewModel().getBillingRepository().launchBillingFlow(this, flowParams);
                    }
                    break;
                }
                case R.id.buyCvYearStartBuyWithDiscount: {
                    final SkuDetails yearProduct = this.getViewModel().getYearProduct();
                    if (yearProduct != null) {
                        flowParams = BillingFlowParams.newBuilder().setSkuDetails(yearProduct).build();
                    }
                    if (flowParams != null) {
                        this.getViewModel().getBillingRepository().launchBillingFlow(this, flowParams);
                    }
                    break;
                }
                // Closes the screen without touching any billing state.
                case R.id.buyIvBack:
                    this.finish();
                    break;
                default:
                    break;
            }
        }
        else {
            this.getViewModel().getBillingRepository().retryConnection();
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // super.onCreate runs first, and remote config must be available once it returns.
        super.onCreate(bundle);
        Extensions.logScreen(Logger.forest, PremiumActivity.class.getSimpleName());
        final Json.Default json = Json.Default;
        final String productsJson = this.getRemoteConfig().getString(RemoteConfigKeys.PRODUCTS_PLAN);
        // kotlinx.serialization builds a Products serializer from the reflected type and decodes
        // the remote config string; malformed JSON makes decodeFromString throw, and onCreate does
        // not catch it.
        this.setProducts((Products)json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Products.class)), productsJson));
        final ActivityPremiumBinding inflated = ActivityPremiumBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;
        this.setContentView(inflated.getRoot());
        // Observers are attached before initClient starts the billing client, so the handlers
        // already exist when it begins posting results; LiveData still holds delivery until the
        // activity is started.
        this.observeViewModel();
        this.getViewModel().getBillingRepository().initClient();
        // All ten listeners point at this activity, which sends every tap to onClick.
        this.binding.premiumLayout.yearCard.setOnClickListener(this);
        this.binding.premiumLayout.monthCard.setOnClickListener(this);
        this.binding.premiumLayout.weekCard.setOnClickListener(this);
        this.binding.premiumLayout.cancelSubscriptionButton.setOnClickListener(this);
        this.binding.discountLayout.yearCard.setOnClickListener(this);
        this.binding.discountLayout.monthCard.setOnClickListener(this);
        this.binding.discountLayout.weekCard.setOnClickListener(this);
        this.binding.discountLayout.cancelSubscriptionButton.setOnClickListener(this);
        this.binding.internetProblemLayout.repeatButton.setOnClickListener(this);
        this.binding.backButton.setOnClickListener(this);
        // setForceDarkAllowed exists from API 29, so the guard keeps older devices from calling a
        // method they lack; these images are then excluded from automatic dark theming.
        if (Build.VERSION.SDK_INT >= 29) {
            this.binding.premiumLayout.headerImage.setForceDarkAllowed(false);
            this.binding.discountLayout.headerImage.setForceDarkAllowed(false);
            this.binding.discountLayout.monthImage.setForceDarkAllowed(false);
            this.binding.discountLayout.weekImage.setForceDarkAllowed(false);
            this.binding.discountLayout.yearImage.setForceDarkAllowed(false);
            this.binding.discountLayout.saleImage.setForceDarkAllowed(false);
            this.binding.discountLayout.footerImage.setForceDarkAllowed(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded on every resume, including the first one right after onCreate.
        this.getViewModel().getBillingRepository().onResume();
    }

    /**
     * Empty hook that each banner handler calls after its banner; code added here runs once per
     * event that yields content.
     */
    public final void onPurchaseFinished() {
    }

    /**
     * The only route that can set with_discount to true; the one-argument overload below always
     * passes false.
     */
    public static void start(final Context context, final boolean withDiscount) {
        Companion.start(context, withDiscount);
    }

    public static void start(final Context context) {
        Companion.start(context, false);
    }

    /**
     * Returns the field unchanged, which is null until onCreate decodes the plan; onProductsResult
     * dereferences it without a check.
     */
    public final Products getProducts() {
        final Products products = this.products;
        Products products2;
        if (products == null) {
            products2 = null;
        }
        else {
            products2 = products;
        }
        return products2;
    }

    /**
     * Returns the field unchanged; a null here fails in onCreate at the PRODUCTS_PLAN read.
     */
    public final FirebaseRemoteConfig getRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        FirebaseRemoteConfig firebaseRemoteConfig;
        if (remoteConfig == null) {
            firebaseRemoteConfig = null;
        }
        else {
            firebaseRemoteConfig = remoteConfig;
        }
        return firebaseRemoteConfig;
    }

    /**
     * The first call creates or fetches PremiumViewModel from the activity's ViewModelStore; later
     * calls return the cached instance, which survives configuration changes along with that
     * store.
     */
    public final PremiumViewModel getViewModel() {
        return (PremiumViewModel)this.viewModel$delegate.getValue();
    }

    public final void setProducts(final Products products) {
        this.products = products;
    }

    public static final class Companion
    {
        /**
         * The extra key must stay identical to the one read in onProductsResult, or the discount
         * layout can never be chosen.
         */
        public final void start(final Context context, final boolean withDiscount) {
            final Intent intent = new Intent(context, PremiumActivity.class);
            intent.putExtra("with_discount", withDiscount);
            context.startActivity(intent);
        }

        public Companion() {}

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        // Bit 2 of the mask marks the discount flag as omitted, which then defaults to false.
        public static void startWithDefaults(final Companion companion, final Context context, boolean withDiscount, final int mask, final Object marker) {
            if ((mask & 0x2) != 0x0) {
                withDiscount = false;
            }
            companion.start(context, withDiscount);
        }
    }
}
