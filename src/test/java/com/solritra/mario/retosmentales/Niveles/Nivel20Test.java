package com.solritra.mario.retosmentales.Niveles;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.comprobarVictoria;
import static com.solritra.mario.retosmentales.Pruebas.girar;

@RunWith(RobolectricTestRunner.class)
public class Nivel20Test {

    @Test
    public void unErrorYLuegoEl5477DaPlata() {
        Nivel20 nivel = abrir(Nivel20.class);
        clic(nivel, R.id.btn_respuestaNvl20);
        girar(nivel, R.id.vp_Nvl20_1, 6);
        girar(nivel, R.id.vp_Nvl20_2, 5);
        girar(nivel, R.id.vp_Nvl20_3, 8);
        girar(nivel, R.id.vp_Nvl20_4, 8);
        clic(nivel, R.id.btn_respuestaNvl20);
        comprobarVictoria(nivel, 20, 2, Nivel21.class);
    }
}
