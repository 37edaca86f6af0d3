/*
 * Holds the single animation resource identifier as a fixed int constant.
 */
package theme.demon.castle.cool;

public final class R$anim {

    public static final int dialog_exit_anim = 0x7f040000;
  };
