// Stand-in for kotlinx.coroutines' newCoroutineContext (e), an obfuscated library internal that Java can't reach.
package unnamed;

public final class qz {
    public static pz e(yz scope, pz context) { return scope.getCoroutineContext().plus(context); }
}
