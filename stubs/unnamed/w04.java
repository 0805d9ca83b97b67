// Stand-in for a Google library's provider (zza = get), an obfuscated library internal that Java can't reach.
package unnamed;

public interface w04 {
    Object zza();
}
