package theme.demon.castle.cool;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher entry: opens the theme's main screen.
 */
public class ThemeMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Activity throws if it is skipped.
        super.onCreate(savedInstanceState);
        setContentView(R$layout.theme_main_activity);
    }
}
