/*
 * Resets the end icon of a text input layout by setting the drawable held in d as the icon.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconClearer extends ae0 {
    @Override
    public void a() {
        this.a_4.setEndIconDrawable(this.d);
        // Both the click and long-click listeners are removed, so the icon no longer reacts to
        // taps.
        this.a_4.setEndIconOnClickListener(null);
        this.a_4.setEndIconOnLongClickListener(null);
    }

    public EndIconClearer(TextInputLayout textInputLayout, int i) {
        super(textInputLayout, i);
    }
}
