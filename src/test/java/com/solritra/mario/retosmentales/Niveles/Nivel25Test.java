/*
 * Plays level 25 with no wrong try: turning the wheel to page 4 shows 3 in its cell, and the first
 * submit must save medal 1 and open level 26.
 */
package com.solritra.mario.retosmentales.Niveles;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.comprobarVictoria;
import static com.solritra.mario.retosmentales.Pruebas.girar;
import static com.solritra.mario.retosmentales.Pruebas.texto;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class Nivel25Test {

    @Test
    public void elTresALaPrimeraDaOro() {
        Nivel25 nivel = abrir(Nivel25.class);
        girar(nivel, R.id.vp_Nvl25_1, 4);
        // The cell is read only after girar has idled past the fade's 200 ms offset, which is when
        // the level writes the chosen value.
        assertEquals("3", texto(nivel, R.id.tvN25_num16));
        clic(nivel, R.id.btn_respuestaNvl25);
        comprobarVictoria(nivel, 25, 1, Nivel26.class);
    }
}
