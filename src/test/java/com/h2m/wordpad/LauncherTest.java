/*
 * Checks that the manifest's launcher intent names MainActivity, and that starting it shows the
 * edit box, the seven buttons listed by id and default.txt as the file name.
 */
package com.h2m.wordpad;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LauncherTest extends AppTest {

    @Test
    public void manifestLauncherStartsTheEditorWithItsButtons() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Activity editor = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNotNull((EditText) editor.findViewById(R.id.editText));
        for (int id : new int[]{R.id.left, R.id.right, R.id.up, R.id.down, R.id.del, R.id.hPlus, R.id.hMinus}) {
            // isShown needs the button and all its ancestors to be visible, not only the button
            // itself.
            assertTrue(((Button) editor.findViewById(id)).isShown());
        }
        assertEquals("default.txt", MainActivity.fileNameView.getText().toString());
    }
}
