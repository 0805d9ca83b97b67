// Stand-in for Compose's MeasureScope.layout$default (b), an obfuscated library internal that Java can't reach.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class pk1 {
    public static ok1 b(qk1 scope, int width, int height, Object alignmentLines, Function1 placement, int mask, Object marker) {
        return new ok1(width, height, placement);
    }
}
