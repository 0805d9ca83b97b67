/*
 * Inflates the compact offer layout and resolves its warning text, buy button and close button
 * once, in the private constructor; unlike the other offer bindings it has no image slider or tab
 * indicator, so callers get no such views from it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbedex.vpn.hotspot.unlimited.R;

/**
 * View binding of layout/fragment_offer_compact.xml: its root and the views the code uses.
 */
public final class FragmentOfferCompactBinding {
    private final View root;
    public final TextView tvBottomWarning;
    public final View btnBuyOffer;
    public final View ivCloseOffer;

    private FragmentOfferCompactBinding(View root) {
        this.root = root;
        tvBottomWarning = root.findViewById(R.id.tvBottomWarning);
        btnBuyOffer = root.findViewById(R.id.btnBuyOffer);
        ivCloseOffer = root.findViewById(R.id.ivCloseOffer);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentOfferCompactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing attach true makes the root the parent rather than the inflated layout.
        return new FragmentOfferCompactBinding(inflater.inflate(R.layout.fragment_offer_compact, parent, attach));
    }
}
