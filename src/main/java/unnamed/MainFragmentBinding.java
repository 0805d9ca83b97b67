/*
 * Inflates the main screen layout and resolves its fourteen views once in the private constructor.
 * The connect control, server picker, drawer menu and premium entry are plain Views, while the
 * icon, flag, status, name and progress views are typed to the widget class that setting images,
 * text or progress needs. Any id the layout lacks leaves its field null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbedex.vpn.hotspot.unlimited.R;

/**
 * View binding of layout/main_fragment.xml: its root and the views the code uses.
 */
public final class MainFragmentBinding {
    private final View root;
    public final View mainCrConnect;
    public final View mainChooseServer;
    public final View mainIvDrawerMenu;
    public final View mainGetPremium;
    public final View glowBackground;
    public final View powerBackground;
    public final ImageView powerIcon;
    public final TextView statusText;
    public final ProgressBar connectProgress;
    public final View serverLoadingProgress;
    public final View serverLoadingView;
    public final View serverFlagBackground;
    public final ImageView serverFlag;
    public final TextView serverName;

    private MainFragmentBinding(View root) {
        this.root = root;
        mainCrConnect = root.findViewById(R.id.mainCrConnect);
        mainChooseServer = root.findViewById(R.id.mainChooseServer);
        mainIvDrawerMenu = root.findViewById(R.id.mainIvDrawerMenu);
        mainGetPremium = root.findViewById(R.id.mainGetPremium);
        glowBackground = root.findViewById(R.id.glowBackground);
        powerBackground = root.findViewById(R.id.powerBackground);
        // Because findViewById's generic cast is unchecked, changing the widget class behind these
        // ids in the layout throws ClassCastException here, at construction, not at first use.
        powerIcon = root.findViewById(R.id.powerIcon);
        statusText = root.findViewById(R.id.statusText);
        connectProgress = root.findViewById(R.id.connectProgress);
        serverLoadingProgress = root.findViewById(R.id.serverLoadingProgress);
        serverLoadingView = root.findViewById(R.id.serverLoadingView);
        serverFlagBackground = root.findViewById(R.id.serverFlagBackground);
        serverFlag = root.findViewById(R.id.serverFlag);
        serverName = root.findViewById(R.id.serverName);
    }

    public View getRoot() {
        return root;
    }

    public static MainFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true the returned root is parent, not the inflated layout.
        return new MainFragmentBinding(inflater.inflate(R.layout.main_fragment, parent, attach));
    }
}
