package unnamed;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under the name the main screen calls it by.
 */
public final class ContextResources extends ContextCompat {
}
