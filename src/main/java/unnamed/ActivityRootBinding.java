/*
 * Inflates activity_root and finds the drawer, its navigation view and an ad container once by id.
 * The typed fields cast implicitly, so a view of another class under one of these ids throws
 * ClassCastException when the binding is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.ralbedex.vpn.hotspot.unlimited.R;

/**
 * View binding of layout/activity_root.xml: its root and the views the code uses.
 */
public final class ActivityRootBinding {
    private final View root;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final ViewGroup adContainer;

    private ActivityRootBinding(View root) {
        this.root = root;
        drawerLayout = root.findViewById(R.id.drawerLayout);
        navigationView = root.findViewById(R.id.navigationView);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityRootBinding inflate(LayoutInflater inflater) {
        return new ActivityRootBinding(inflater.inflate(R.layout.activity_root, null, false));
    }
}
