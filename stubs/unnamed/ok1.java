// Stand-in for Compose's MeasureResult; placeChildren runs the placement block, an obfuscated library internal that Java can't reach.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ok1 {
    public final int width;
    public final int height;
    public final Function1 placement;

    public ok1(int width, int height, Function1 placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }

    public void placeChildren() { placement.invoke(new a12.a()); }
}
