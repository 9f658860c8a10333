/*
 * Covers two ways of winning level 15. The first is a first win after one mistake, expecting gold
 * and Nivel16 next. The second is a repeat win on a level that already holds gold. There the
 * dialog still appears, but no stored count or progress moves.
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
import static com.solritra.mario.retosmentales.Pruebas.prefs;
import static com.solritra.mario.retosmentales.Pruebas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Nivel15Test {

    @Test
    public void unErrorYLuegoOchoYCuatroDaOro() {
        Nivel15 nivel = abrir(Nivel15.class);
        // The right answer fills two fields with 8 and 4, and option 4 checked first is the single
        // miss.
        clic(nivel, R.id.btnNiv15_respuesta4);
        clic(nivel, R.id.btn_respuestaNvl15);
        clic(nivel, R.id.btnNiv15_respuesta3);
        assertEquals("8", texto(nivel, R.id.tvN15_num23));
        assertEquals("4", texto(nivel, R.id.tvN15_num24));
        clic(nivel, R.id.btn_respuestaNvl15);
        comprobarVictoria(nivel, 15, 1, Nivel16.class);
    }

    @Test
    public void ganarOtraVezNoDaMedallaNiCambiaElAvance() {
        // Level 15 already holds medal 1 and the counter sits at 20, past this level, so this win
        // is a replay.
        prefs("MedallasT").edit().putInt("nivel15", 1).putInt("medallaOroT", 7).commit();
        prefs("Niveles").edit().putInt("nivelesPasados", 20).commit();
        Nivel15 nivel = abrir(Nivel15.class);
        // There is no wrong check here, so a first win would have been gold, and any extra medal
        // would show in the gold total.
        clic(nivel, R.id.btnNiv15_respuesta3);
        clic(nivel, R.id.btn_respuestaNvl15);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        assertEquals(7, prefs("MedallasT").getInt("medallaOroT", 0));
        assertEquals(1, prefs("MedallasT").getInt("nivel15", 0));
        assertEquals(20, prefs("Niveles").getInt("nivelesPasados", 0));
        // The win screen shows the stored gold total, 7, unchanged by the replay.
        assertEquals("7", texto(nivel, R.id.tv_orosNivel15));
    }
}
