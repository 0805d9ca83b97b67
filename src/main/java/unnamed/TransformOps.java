/*
 * Operations on q13 values: an identity, a three-argument combine, and apply.
 */
package unnamed;

public interface TransformOps {
    q13 identity();

    q13 combine(q13 a, q13 b, q13 result);

    void apply(q13 transform);
}
