/*
 * Holds the billing helper plus the week, month and year SkuDetails that PremiumActivity fills
 * from product results and reads when a purchase card is tapped. Each product stays null until a
 * matching SKU arrives, and each setter call replaces the previous value, so whichever offer mode
 * ran last decides what gets bought.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.premium;

import com.android.billingclient.api.SkuDetails;

import androidx.lifecycle.ViewModel;
import unnamed.BillingHelper;

public final class PremiumViewModel extends ViewModel {
    public SkuDetails weekProduct;
    public SkuDetails monthProduct;
    public SkuDetails yearProduct;
    /**
     * Fixed at construction and exposed so the activity can observe its streams and launch billing
     * flows.
     */
    public final BillingHelper billingRepository;

    public PremiumViewModel(final BillingHelper billingRepository) {
        super();
        this.billingRepository = billingRepository;
    }

    public final BillingHelper getBillingRepository() {
        return this.billingRepository;
    }

    public final SkuDetails getMonthProduct() {
        return this.monthProduct;
    }

    public final SkuDetails getWeekProduct() {
        return this.weekProduct;
    }

    public final SkuDetails getYearProduct() {
        return this.yearProduct;
    }

    public final void setMonthProduct(final SkuDetails monthProduct) {
        this.monthProduct = monthProduct;
    }

    public final void setWeekProduct(final SkuDetails weekProduct) {
        this.weekProduct = weekProduct;
    }

    public final void setYearProduct(final SkuDetails yearProduct) {
        this.yearProduct = yearProduct;
    }
}
