/*
 * Checks, under Robolectric, that the packaged app launches, that its generated resource tables
 * agree with the compiled resources, and that the theme metadata XML holds the expected values.
 * The launch test turns the launcher intent into an activity class by reflection, drives it
 * through setup, and compares its title and package info with the build constants. The resource
 * test walks every field of each listed table, checks the full name of each id, then loads it with
 * the loader for its type. The attribute test checks each styleable index against its attr, then
 * reads theme_info's root element through the ThemeInfo set.
 */
package theme.demon.castle.cool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

/** The app as Robolectric loads it from the manifest and the resource package. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class ThemeAppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    @SuppressWarnings("unchecked")
    public void launcherStartOpensMainScreenUnderAppIdentity() throws Exception {
        // The class name comes from the manifest's launcher entry, so the test follows whatever
        // activity is declared there rather than naming one.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<? extends Activity> main =
                (Class<? extends Activity>) Class.forName(start.getComponent().getClassName());
        // setup() runs create, start and resume, so the layout is inflated before the view checks
        // below.
        Activity activity = Robolectric.buildActivity(main, start).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // One child under the content frame means setContentView ran and added exactly one root
        // view.
        assertEquals(1, content.getChildCount());
        assertEquals(res.getString(R$string.app_name), activity.getTitle().toString());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }

    @Test
    public void everyConstantResolvesToItsResourceAndLoads() throws Exception {
        Class<?>[] tables = {R$anim.class, R$attr.class, R$color.class, R$dimen.class, R$drawable.class,
                R$id.class, R$layout.class, R$string.class, R$style.class, R$xml.class};
        for (Class<?> table : tables) {
            // The table classes are top-level names such as R$anim, so dropping the first two
            // characters gives the resource type, for example "anim".
            String type = table.getSimpleName().substring(2);
            for (Field field : table.getFields()) {
                int id = field.getInt(null);
                // A field whose id points at a resource of another type or name fails here, before
                // any loading.
                assertEquals(BuildConfig.APPLICATION_ID + ":" + type + "/" + field.getName(), res.getResourceName(id));
                // Ids and attrs match no case and are checked by name only; the color, dimen and
                // style branches assert nothing and fail only by throwing.
                switch (type) {
                    case "anim": assertNotNull(AnimationUtils.loadAnimation(app, id)); break;
                    case "color": res.getColor(id, null); break;
                    case "dimen": res.getDimension(id); break;
                    case "drawable": assertNotNull(res.getDrawable(id, null)); break;
                    case "layout": assertNotNull(LayoutInflater.from(app).inflate(id, null)); break;
                    case "string": assertNotNull(res.getString(id)); break;
                    case "style": res.newTheme().applyStyle(id, true); break;
                    case "xml": assertEquals(XmlPullParser.START_DOCUMENT, res.getXml(id).getEventType()); break;
                    default: break;
                }
            }
        }
    }

    @Test
    public void attributeSetsMatchAttrsAndReadThemeInfo() throws Exception {
        for (Field field : R$styleable.class.getFields()) {
            // Only int fields are indexes; the int[] fields are the attribute sets themselves.
            if (field.getType() == int.class) {
                String name = field.getName();
                // For ThemeInfo_author, cut is 9, giving the array ThemeInfo and the attr name
                // author.
                int cut = name.indexOf('_');
                int[] set = (int[]) R$styleable.class.getField(name.substring(0, cut)).get(null);
                assertEquals(name, res.getIdentifier(name.substring(cut + 1), "attr", BuildConfig.APPLICATION_ID),
                        set[field.getInt(null)]);
            }
        }

        XmlResourceParser xml = res.getXml(R$xml.theme_info);
        // The parser starts at START_DOCUMENT, so this advances to the root element, whose
        // attributes are read next.
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        TypedArray info = res.obtainAttributes(Xml.asAttributeSet(xml), R$styleable.ThemeInfo);
        assertEquals(res.getString(R$string.theme_id), info.getString(R$styleable.ThemeInfo_id));
        assertEquals(res.getString(R$string.theme_author), info.getString(R$styleable.ThemeInfo_author));
        assertEquals(res.getString(R$string.theme_title), info.getString(R$styleable.ThemeInfo_name));
        assertEquals("2026-08-01", info.getString(R$styleable.ThemeInfo_uptime));
        assertEquals(BuildConfig.VERSION_NAME, info.getString(R$styleable.ThemeInfo_versionName));
        // The default 0 is returned only when the attribute is absent, so a missing version fails
        // unless the build code is also 0.
        assertEquals(BuildConfig.VERSION_CODE, info.getInt(R$styleable.ThemeInfo_version, 0));
        assertEquals(R$drawable.launcher_preview1, info.getResourceId(R$styleable.ThemeInfo_src, 0));
        assertEquals(1, info.getInt(R$styleable.ThemeInfo_themeVersion, 0));
    }
}
