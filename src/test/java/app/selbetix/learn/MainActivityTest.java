/*
 * Robolectric tests for the app shell. The first test starts MainActivity from the launcher intent
 * and checks its theme and the page its WebView loaded. The second test checks that each generated
 * R constant maps back to a resource with the matching type and name.
 */
package app.selbetix.learn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensMainActivityWithTheWebApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(R.style.AppTheme_NoActionBarLaunch, app.getPackageManager().getActivityInfo(launch.getComponent(), 0).theme);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The cast to WebView fails if the first child of the content frame is a different view.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/public/index.html", shadowOf(webView).getLastLoadedUrl());
        // Opening the asset throws if index.html is missing, so the test fails even when the URL
        // check passes.
        app.getAssets().open("public/index.html").close();
    }

    @Test
    public void everyRIdResolvesToItsTypeAndName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // The R field AppTheme_NoActionBarLaunch stands for the style entry named
                // AppTheme.NoActionBarLaunch, so the dots in entry names become underscores before
                // the comparison.
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }
}
