/*
 * Wraps a navigation header that is already inflated: bind takes its root, which must be the
 * header view itself since lookups search only that subtree, and resolves the premium title and
 * button once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.ralbedex.vpn.hotspot.unlimited.R;

/**
 * View binding of layout/nav_header.xml: its root and the views the code uses.
 */
public final class NavHeaderBinding {
    private final View root;
    public final View premiumTitle;
    public final View premiumButton;

    private NavHeaderBinding(View root) {
        this.root = root;
        premiumTitle = root.findViewById(R.id.premiumTitle);
        premiumButton = root.findViewById(R.id.premiumButton);
    }

    public View getRoot() {
        return root;
    }

    public static NavHeaderBinding bind(View root) {
        return new NavHeaderBinding(root);
    }
}
