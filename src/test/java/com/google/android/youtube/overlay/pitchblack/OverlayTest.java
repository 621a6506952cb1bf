/*
 * Checks the built overlay's resources through the application Context and Resources that
 * Robolectric supplies. One test walks R's color, drawable and style classes by reflection and
 * checks that each id resolves back to its own type and entry name, and another loads every
 * drawable. The rest read the manifest's overlay target, fixed colour values, and the window
 * background that the settings theme resolves. The tests share no mutable state, so they can run
 * in any order.
 */
package com.google.android.youtube.overlay.pitchblack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loads the built APK under Robolectric, which stands in for the device's overlay system. */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    private static final int BLACK = 0xff000000;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Field initializers run in declaration order, so this must stay below the context it reads.
     */
    private final Resources resources = context.getResources();

    @Test
    public void everyIdOfRJavaNamesItsResourceInTheApk() throws Exception {
        for (Class<?> type : new Class<?>[] {R.color.class, R.drawable.class, R.style.class}) {
            for (Field field : type.getFields()) {
                // R fields are static, so the receiver passed is null.
                int id = field.getInt(null);
                // Style entries use dots where R field names use underscores, so a field A_B is
                // expected as entry A.B.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                assertEquals(type.getSimpleName() + "/" + name,
                        resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void manifestDeclaresTheOverlayOnTheTargetApp() throws Exception {
        assertEquals("com.google.android.youtube",
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0).overlayTarget);
    }

    @Test
    public void coloursArePitchBlack() {
        assertEquals(BLACK, resources.getColor(R.color.background_primary_dark, null));
        assertEquals(BLACK, resources.getColor(R.color.theme_main_window_background, null));
        assertEquals(0xffffffff, resources.getColor(R.color.text_color_primary_default_dark, null));
        assertEquals(0xffe62117, resources.getColor(R.color.red, null));
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
    }

    @Test
    public void settingsThemeHasABlackWindow() {
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(R.style.Theme_YouTube_Settings, true);
        TypedArray attributes = theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
        // Index 0 is the only attribute requested; the default 0 fails the assertion if
        // windowBackground is unresolved.
        assertEquals(BLACK, attributes.getColor(0, 0));
        attributes.recycle();
    }
}
