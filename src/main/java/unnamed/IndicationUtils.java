/*
 * Attaches an indication to a modifier. applyIndication passes wu.c a piece of inspector info and
 * a composable factory, and that factory turns the indication and its interaction source into a
 * remembered q01. The shared default indication is built once from DefaultIndicationSupplier.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class IndicationUtils {
    public static final a92<n01> defaultIndication = rv.d(DefaultIndicationSupplier.INSTANCE);

    public static final um1 applyIndication(um1 modifier, t21 interactionSource, n01 indication) {
        // Reports the indication and its interaction source to the inspector.
        final class InspectInfo extends Lambda implements Function1 {
            public final void describe(x11 info) {
                info.b("indication");
                info.a().b("indication", indication);
                info.a().b("interactionSource", interactionSource);
            }

            public InspectInfo() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                describe((x11) value);
                return Unit.INSTANCE;
            }
        }
        // Remembers the indication instance created for the interaction source.
        final class IndicationComposer extends Lambda implements Function3 {
            public final um1 compose(um1 target, xu composer, int changed) {
                composer.e(-353972293);
                n01 resolved = indication;
                // A null indication falls back to is1.a_4, so there is always an instance to
                // remember.
                o01 instance = (resolved == null ? is1.a_4 : resolved).a(interactionSource, composer, 0);
                composer.e(1157296644);
                boolean instanceChanged = composer.O(instance);
                Object remembered = composer.f();
                // The q01 is rebuilt only when the instance differs from the last composition or
                // the slot still holds the empty marker from xu.a_4.a(). Otherwise the stored one
                // is reused across recompositions.
                if (instanceChanged || remembered == xu.a_4.a()) {
                    remembered = new q01(instance);
                    composer.G(remembered);
                }
                // The two K calls close the two groups opened by the e calls above, inner one
                // first. Removing either leaves the composer's groups unbalanced.
                composer.K();
                q01 result = (q01) remembered;
                composer.K();
                return result;
            }

            public IndicationComposer() {
                super(3);
            }

            @Override
            public Object invoke(Object first, Object second, Object third) {
                return compose((um1) first, (xu) second, ((Number) third).intValue());
            }
        }
        // Inspector info is allocated only when v11.c() is true. Otherwise the shared v11.a()
        // value is passed.
        return wu.c(modifier, v11.c() ? new InspectInfo() : v11.a(), new IndicationComposer());
    }

    public static final a92<n01> getDefaultIndication() {
        return defaultIndication;
    }
}
