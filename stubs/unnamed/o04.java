// Stand-in for a Google library's lazy value (zza = get), an obfuscated library internal that Java can't reach.
package unnamed;

public interface o04 {
    Object zza();
}
