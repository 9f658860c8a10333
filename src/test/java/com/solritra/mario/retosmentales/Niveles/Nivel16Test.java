/*
 * Plays level 16 with one wrong check on option 5 and then option 6, which shows 6. It expects
 * medal 2, silver, with Nivel17 next.
 */
package com.solritra.mario.retosmentales.Niveles;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.comprobarVictoria;
import static com.solritra.mario.retosmentales.Pruebas.texto;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class Nivel16Test {

    @Test
    public void unErrorYLuegoElSeisDaPlata() {
        Nivel16 nivel = abrir(Nivel16.class);
        // Here a single miss already costs gold, unlike levels 10, 11, 13 and 14.
        clic(nivel, R.id.btnNiv16_respuesta5);
        clic(nivel, R.id.btn_respuestaNvl16);
        clic(nivel, R.id.btnNiv16_respuesta6);
        assertEquals("6", texto(nivel, R.id.tvN16_num2));
        clic(nivel, R.id.btn_respuestaNvl16);
        comprobarVictoria(nivel, 16, 2, Nivel17.class);
    }
}
