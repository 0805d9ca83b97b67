/*
 * Accepts a provider that supplies input streams through next, and can be closed.
 */
package unnamed;

import java.io.InputStream;

public interface StreamSource {
    void register(InputStreamProvider inputStreamProvider);

    void close();

    interface InputStreamProvider {
        InputStream next();
    }
}
