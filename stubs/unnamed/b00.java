// Stand-in for kotlin's CoroutineStackFrame (h = callerFrame), an obfuscated library internal that Java can't reach.
package unnamed;

public interface b00 {
    b00 h();
}
