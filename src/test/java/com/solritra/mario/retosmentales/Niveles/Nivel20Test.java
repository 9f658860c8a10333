/*
 * Plays level 20 with four wheels in two runs. The first has a miss before the answer and expects
 * silver. The second has no miss and a rotation, and expects gold. Both expect Nivel21 next, and
 * girarAl5477 sets the wheels for both runs.
 */
package com.solritra.mario.retosmentales.Niveles;

import com.solritra.mario.retosmentales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.comprobarVictoria;
import static com.solritra.mario.retosmentales.Pruebas.construir;
import static com.solritra.mario.retosmentales.Pruebas.girar;
import static com.solritra.mario.retosmentales.Pruebas.rotar;

@RunWith(RobolectricTestRunner.class)
public class Nivel20Test {

    @Test
    public void unErrorYLuegoEl5477DaPlata() {
        Nivel20 nivel = abrir(Nivel20.class);
        // Checking the starting wheels is the miss that lowers the medal to 2.
        clic(nivel, R.id.btn_respuestaNvl20);
        girarAl5477(nivel);
        clic(nivel, R.id.btn_respuestaNvl20);
        comprobarVictoria(nivel, 20, 2, Nivel21.class);
    }

    @Test
    public void trasRotarLasRuedasSiguenEnSuNumero() {
        // The controller from construir is kept so that rotar can recreate this same activity
        // after the wheels are set.
        ActivityController<Nivel20> control = construir(Nivel20.class);
        Nivel20 nivel = control.get();
        girarAl5477(nivel);
        // The check is pressed on the recreated activity, so the win shows the wheel positions
        // outlived the rotation.
        nivel = rotar(Nivel20.class, control);
        clic(nivel, R.id.btn_respuestaNvl20);
        comprobarVictoria(nivel, 20, 1, Nivel21.class);
    }

    /**
     * The four wheel arguments are the positions this level accepts, as the wins in both tests
     * confirm.
     */
    private static void girarAl5477(Nivel20 nivel) {
        girar(nivel, R.id.vp_Nvl20_1, 6);
        girar(nivel, R.id.vp_Nvl20_2, 5);
        girar(nivel, R.id.vp_Nvl20_3, 8);
        girar(nivel, R.id.vp_Nvl20_4, 8);
    }
}
