/*
 * Checks the hint dialog on level 16 and its bookkeeping. The first tap on the title raises the
 * total hint count and marks the level. A second tap shows the same text without counting again,
 * and the dialog's positive button closes it.
 */
package com.solritra.mario.retosmentales.Niveles;

import android.app.Dialog;
import android.widget.TextView;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.esperar;
import static com.solritra.mario.retosmentales.Pruebas.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AyudaTest {

    @Test
    public void laPrimeraAyudaDelNivelSumaUnaSolaVez() {
        // Starting at 3 makes the single increment visible as 4.
        prefs("AyudasT").edit().putInt("ayudaT", 3).commit();
        Nivel16 nivel = abrir(Nivel16.class);

        clic(nivel, R.id.btn_titulo16);
        assertEquals(nivel.getString(R.string.ayudanivel16), textoAyuda());
        assertEquals(4, prefs("AyudasT").getInt("ayudaT", 0));
        // ayuda16 becomes 1 after the first tap, and the second tap below leaves the total at 4.
        assertEquals(1, prefs("AyudasT").getInt("ayuda16", 0));

        clic(nivel, R.id.btn_titulo16);
        assertEquals(nivel.getString(R.string.ayudanivel16), textoAyuda());
        // Still 4: a repeat hint on the same level is shown but not counted again.
        assertEquals(4, prefs("AyudasT").getInt("ayudaT", 0));

        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        // The dialog is closed through its own button, found by the PossitiveButton id.
        dialogo.findViewById(R.id.PossitiveButton).performClick();
        esperar();
        assertFalse(dialogo.isShowing());
    }

    /**
     * Fails the test unless the latest dialog is on screen, then returns its message for
     * comparison with the level's help string.
     */
    private static String textoAyuda() {
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        return ((TextView) dialogo.findViewById(R.id.tv_ayuda_mensaje)).getText().toString();
    }
}
