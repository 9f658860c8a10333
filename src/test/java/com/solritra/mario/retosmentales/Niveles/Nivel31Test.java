/*
 * Checks only that level 31's screen builds: abrir sets it up with frames paused, and its content
 * view must exist.
 */
package com.solritra.mario.retosmentales.Niveles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class Nivel31Test {

    @Test
    public void abreSuPantalla() {
        assertNotNull(abrir(Nivel31.class).findViewById(android.R.id.content));
    }
}
