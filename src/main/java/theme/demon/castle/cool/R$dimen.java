/*
 * Holds two dimension resource identifiers, 0x7f080000 and 0x7f080001.
 */
package theme.demon.castle.cool;

public final class R$dimen {

    public static final int dialog_choice_item_height = 0x7f080000;

    public static final int workspace_margin_top = 0x7f080001;
  };
