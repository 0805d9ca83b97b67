// Stand-in for material-ripple's RippleAlpha, an obfuscated library internal that Java can't reach.
package unnamed;

public final class mj2 {
    public final float pressedAlpha;
    public final float focusedAlpha;
    public final float draggedAlpha;
    public final float hoveredAlpha;

    public mj2(float pressedAlpha, float focusedAlpha, float draggedAlpha, float hoveredAlpha) {
        this.pressedAlpha = pressedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.draggedAlpha = draggedAlpha;
        this.hoveredAlpha = hoveredAlpha;
    }
}
