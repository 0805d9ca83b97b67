/*
 * Shared v53 marker instances, each built from its own label string.
 */
package unnamed;

public final class Sentinels {
    public static final v53 NULL_VALUE = new v53("NULL");

    public static final v53 UNINITIALIZED_VALUE = new v53("UNINITIALIZED");

    public static final v53 DONE_VALUE = new v53("DONE");
}
