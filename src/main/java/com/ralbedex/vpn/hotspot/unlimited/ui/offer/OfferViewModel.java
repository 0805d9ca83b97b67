/*
 * Keeps the billing helper given at construction and the SkuDetails currently selected, which
 * stays null until setSelectedProduct is called; neither field is checked.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.offer;

import com.android.billingclient.api.SkuDetails;

import androidx.lifecycle.ViewModel;
import unnamed.BillingHelper;

public final class OfferViewModel extends ViewModel {
    public SkuDetails selectedProduct;
    public final BillingHelper billingRepository;

    public OfferViewModel(final BillingHelper billingRepository) {
        super();
        this.billingRepository = billingRepository;
    }

    public final BillingHelper getBillingRepository() {
        return this.billingRepository;
    }

    public final SkuDetails getSelectedProduct() {
        return this.selectedProduct;
    }

    /**
     * Accepts null, which clears the selection.
     */
    public final void setSelectedProduct(final SkuDetails selectedProduct) {
        this.selectedProduct = selectedProduct;
    }
}
