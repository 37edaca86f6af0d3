/*
 * Holds the single XML resource identifier, theme_info, as 0x7f050000.
 */
package theme.demon.castle.cool;

public final class R$xml {

    public static final int theme_info = 0x7f050000;
  };
