/*
 * Checks, under Robolectric, that each field of the generated drawable and raw id classes names a
 * resource of its own type and name, and that the resource loads. Drawables must load as non-null
 * images, the app icon must be the icon drawable, and raw files must hold at least one byte.
 */
package com.zalnono.pokescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyDrawableIdGivesItsImageAndIconIsTheAppIcon() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(resources().getDrawable(idOf(field), null));
        }
        assertEquals(R.drawable.icon, RuntimeEnvironment.getApplication().getApplicationInfo().icon);
    }

    @Test
    public void everyRawIdOpensItsFile() throws Exception {
        for (Field field : R.raw.class.getFields()) {
            try (InputStream in = resources().openRawResource(idOf(field))) {
                // read returns -1 only at end of stream, so an empty raw file fails here.
                assertNotEquals(-1, in.read());
            }
        }
    }

    private static Resources resources() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    /** The field's id, checked to name the resource of the field's own type and name. */
    private static int idOf(Field field) throws IllegalAccessException {
        // R fields are static, so the instance argument is null.
        int id = field.getInt(null);
        // For a field of R.raw the simple name is raw, giving an expected name such as
        // com.zalnono.pokescanner:raw/ followed by the field name.
        String type = field.getDeclaringClass().getSimpleName();
        assertEquals("com.zalnono.pokescanner:" + type + "/" + field.getName(), resources().getResourceName(id));
        return id;
    }
}
