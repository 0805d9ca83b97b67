/*
 * Inflates the monthly offer layout and resolves five views once in the private constructor: the
 * weekly offer binding's set minus the free-trial period text. The fields are final, so each
 * binding belongs to one inflated tree, and a new view needs a new inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ralbedex.vpn.hotspot.unlimited.R;

/**
 * View binding of layout/fragment_offer_monthly.xml: its root and the views the code uses.
 */
public final class FragmentOfferMonthlyBinding {
    private final View root;
    public final TextView tvBottomWarning;
    public final ViewPager2 vpImagesSlider;
    public final TabLayout tabIndicator;
    public final View btnBuyOffer;
    public final View ivCloseOffer;

    private FragmentOfferMonthlyBinding(View root) {
        this.root = root;
        tvBottomWarning = root.findViewById(R.id.tvBottomWarning);
        // findViewById's generic cast is unchecked, so a view of another class under this id
        // throws ClassCastException here, at construction.
        vpImagesSlider = root.findViewById(R.id.vpImagesSlider);
        tabIndicator = root.findViewById(R.id.tabIndicator);
        btnBuyOffer = root.findViewById(R.id.btnBuyOffer);
        ivCloseOffer = root.findViewById(R.id.ivCloseOffer);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentOfferMonthlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new FragmentOfferMonthlyBinding(inflater.inflate(R.layout.fragment_offer_monthly, parent, attach));
    }
}
