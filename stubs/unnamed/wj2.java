// Stand-in for material-ripple's RippleTheme (a = defaultColor, b = rippleAlpha) and its companion (a = defaultRippleAlpha, b = defaultRippleColor); colours are ARGB longs, an obfuscated library internal that Java can't reach.
package unnamed;

public interface wj2 {
    long a(xu composer, int changed);

    mj2 b(xu composer, int changed);

    Companion a_4 = new Companion();

    final class Companion {
        public mj2 a(long contentColor, boolean lightTheme) {
            if (!lightTheme) {
                return new mj2(0.10f, 0.12f, 0.08f, 0.04f);
            }
            return luminance(contentColor) > 0.5 ? new mj2(0.24f, 0.24f, 0.16f, 0.08f) : new mj2(0.12f, 0.12f, 0.08f, 0.04f);
        }

        public long b(long contentColor, boolean lightTheme) {
            return !lightTheme && luminance(contentColor) < 0.5 ? 0xffffffffL : contentColor;
        }

        static double luminance(long argb) {
            return 0.2126 * linear(argb >> 16) + 0.7152 * linear(argb >> 8) + 0.0722 * linear(argb);
        }

        static double linear(long channel) {
            double c = (channel & 0xff) / 255.0;
            return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
        }
    }
}
