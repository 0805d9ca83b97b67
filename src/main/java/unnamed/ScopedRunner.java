package unnamed;

public interface ScopedRunner {
    /**
     * block receives an o22 and a continuation; the result comes back as Object.
     */
    Object run(fp1 priority, ht0<? super o22, ? super ty<? super wj3>, ? extends Object> block, ty<? super wj3> continuation);
}
