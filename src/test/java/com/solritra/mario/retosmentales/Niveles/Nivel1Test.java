/*
 * Plays level 1, where the answer is an operator sign. After one miss with minus, both times and
 * plus win, and each opens its own win dialog. The final state still earns gold with Nivel2 next.
 */
package com.solritra.mario.retosmentales.Niveles;

import android.app.Dialog;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.comprobarVictoria;
import static com.solritra.mario.retosmentales.Pruebas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Nivel1Test {

    @Test
    public void unErrorYLuegoPorYMasGananConOro() {
        Nivel1 nivel = abrir(Nivel1.class);
        clic(nivel, R.id.btnNiv1_menos);
        clic(nivel, R.id.btn_respuestaNvl1);
        // Times shows as X in the answer field and is accepted, so this level takes more than one
        // right sign.
        clic(nivel, R.id.btnNiv1_por);
        assertEquals("X", texto(nivel, R.id.tv_respuestaNivel1));
        clic(nivel, R.id.btn_respuestaNvl1);
        Dialog primeraVictoria = ShadowDialog.getLatestDialog();
        assertTrue(primeraVictoria.isShowing());
        clic(nivel, R.id.btnNiv1_mas);
        assertEquals("+", texto(nivel, R.id.tv_respuestaNivel1));
        clic(nivel, R.id.btn_respuestaNvl1);
        // The second win builds a new dialog rather than reusing the first, so comprobarVictoria
        // inspects the plus win.
        assertNotSame(primeraVictoria, ShadowDialog.getLatestDialog());
        comprobarVictoria(nivel, 1, 1, Nivel2.class);
    }
}
