// Stand-in for Compose's InspectorInfo: b(name) sets the name, a() gives the properties, b(key, value) adds one, an obfuscated library internal that Java can't reach.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class x11 {
    public String name;
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public void b(String name) { this.name = name; }

    public x11 a() { return this; }

    public void b(String key, Object value) { properties.put(key, value); }
}
