// Stand-in for Compose's MutatePriority, an obfuscated library internal that Java can't reach.
package unnamed;

public enum fp1 { Default, UserInput, PreventUserInput }
