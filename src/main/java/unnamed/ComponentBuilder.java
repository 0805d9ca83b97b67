/*
 * Builder contract: takes an activity, then build returns an o2.
 */
package unnamed;

import android.app.Activity;

public interface ComponentBuilder {
    ComponentBuilder setActivity(Activity activity);

    o2 build();
}
