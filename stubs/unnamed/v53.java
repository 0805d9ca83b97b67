// Stand-in for kotlinx.coroutines' internal Symbol, an obfuscated library internal that Java can't reach.
package unnamed;

public final class v53 {
    public final String symbol;

    public v53(String symbol) { this.symbol = symbol; }

    public String toString() { return "<" + symbol + ">"; }
}
