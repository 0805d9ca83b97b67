// Stand-in for a reading that ScoreTable records, an obfuscated library internal that Java can't reach.
package unnamed;

public interface q14 {
}
