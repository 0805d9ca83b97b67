// Stand-in for kotlin's CoroutineContext: named elements, combined with plus, an obfuscated library internal that Java can't reach.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class pz {
    public final Map<String, Object> elements = new LinkedHashMap<>();

    public pz plus(pz other) {
        pz sum = new pz();
        sum.elements.putAll(elements);
        sum.elements.putAll(other.elements);
        return sum;
    }
}
