// Stand-in for Compose's InspectorValueInfo, an obfuscated library internal that Java can't reach.
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class y11 {
    public final Function1 inspectorInfo;

    public y11(Function1 inspectorInfo) { this.inspectorInfo = inspectorInfo; }
}
