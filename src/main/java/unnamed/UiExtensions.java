package unnamed;

/**
 * The main screen's name for Extensions.
 */
public final class UiExtensions extends Extensions {
}
