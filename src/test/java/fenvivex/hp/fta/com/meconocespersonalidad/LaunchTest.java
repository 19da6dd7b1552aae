/*
 * Starts the app through the launcher intent and checks the start screen, the installed question
 * database and that the options menu inflates on both the main and the results screens. The other
 * test classes reuse launch() as their way in, and menuInflates works for any activity.
 */
package fenvivex.hp.fta.com.meconocespersonalidad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so the test follows whichever activity is
        // declared as MAIN/LAUNCHER instead of naming a class.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() carries the activity through creation, start and resume, so its views are laid
        // out and ready to query.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static boolean menuInflates(Activity activity) {
        // A PopupMenu supplies a real Menu without needing an action bar; true means the activity
        // wants the menu shown.
        return activity.onCreateOptionsMenu(new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu());
    }

    @Test
    public void launchShowsStartScreenWithDatabaseInstalled() throws Exception {
        Activity activity = launch();
        assertEquals(MainActivity.class, activity.getClass());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnInicio).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnIniciarP).getVisibility());
        // Only the file's presence is checked, so the launch itself must have put the database in
        // place.
        assertTrue(activity.getDatabasePath("preguntastrescuerpos.db").exists());
        assertTrue(menuInflates(activity));

        // The results screen is opened directly with one right answer per category.
        assertTrue(menuInflates(Pantalla.resultados(1, 0, 1, 0, 1, 0)));
    }
}
