package theme.demon.castle.cool;

public final class R {
}
