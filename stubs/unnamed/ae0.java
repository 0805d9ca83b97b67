// Stand-in for Material's package-private textfield.EndIconDelegate (a_4 = the layout, d = the custom icon, a = initialize), an obfuscated library internal that Java can't reach.
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ae0 {
    public final TextInputLayout a_4;
    public final int d;

    public ae0(TextInputLayout textInputLayout, int customEndIcon) {
        this.a_4 = textInputLayout;
        this.d = customEndIcon;
    }

    public abstract void a();
}
