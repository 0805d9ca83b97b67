package com.ralbedex.vpn.hotspot.unlimited.ui.offer;

import com.android.billingclient.api.SkuDetails;

import unnamed.BaseViewModel;
import unnamed.BillingRepository;

/**
 * Keeps the product the user picked on the offer screen.
 */
public final class OfferViewModel extends BaseViewModel {
    public SkuDetails selectedProduct;
    public final BillingRepository billingRepository;

    public OfferViewModel(final BillingRepository billingRepository) {
        super();
        this.billingRepository = billingRepository;
    }

    public final BillingRepository getBillingRepository() {
        return this.billingRepository;
    }

    public final SkuDetails getSelectedProduct() {
        return this.selectedProduct;
    }

    /**
     * Null clears the selection, and nothing checks the value against loaded products.
     */
    public final void setSelectedProduct(final SkuDetails selectedProduct) {
        this.selectedProduct = selectedProduct;
    }
}
