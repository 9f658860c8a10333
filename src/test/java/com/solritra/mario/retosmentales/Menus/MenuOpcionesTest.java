/*
 * Puts progress, a gold total, a per-level medal and a hint total into storage, presses the
 * options screen's reset button, then reads storage back to see which values the reset rewrites.
 */
package com.solritra.mario.retosmentales.Menus;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.prefs;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MenuOpcionesTest {

    @Test
    public void reiniciarVuelveAlNivelUnoSinMedallas() {
        prefs("Niveles").edit().putInt("nivelesPasados", 20).commit();
        prefs("MedallasT").edit().putInt("medallaOroT", 7).putInt("nivel45", 1).commit();
        prefs("AyudasT").edit().putInt("ayudaT", 4).commit();

        MenuOpciones opciones = abrir(MenuOpciones.class);
        // The checks that follow read the preferences directly, with no screen involved.
        clic(opciones, R.id.btn_reiniciar);

        // The counter comes back to 1, the same value the achievements reset writes, and the -1
        // defaults below show the medal keys are rewritten as 0, not removed.
        assertEquals(1, prefs("Niveles").getInt("nivelesPasados", 0));
        assertEquals(0, prefs("MedallasT").getInt("medallaOroT", -1));
        assertEquals(0, prefs("MedallasT").getInt("nivel45", -1));
        // Hints are not part of this reset.
        assertEquals(4, prefs("AyudasT").getInt("ayudaT", 0));
    }
}
