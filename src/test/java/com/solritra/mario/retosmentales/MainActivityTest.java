/*
 * Walks one player session across four screens, each reached through siguiente, which takes the
 * intent the previous screen started and builds the named activity from it. Progress written by
 * winning level 1 is then read back by a new menu and a new achievements screen. Both are started
 * again from the same home activity, so nothing shown can come from the first menu.
 */
package com.solritra.mario.retosmentales;

import android.app.Activity;
import android.content.Intent;

import com.solritra.mario.retosmentales.Menus.MenuLogros;
import com.solritra.mario.retosmentales.Menus.Menu_Juego;
import com.solritra.mario.retosmentales.Niveles.Nivel1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.solritra.mario.retosmentales.Pruebas.abrir;
import static com.solritra.mario.retosmentales.Pruebas.clic;
import static com.solritra.mario.retosmentales.Pruebas.imagen;
import static com.solritra.mario.retosmentales.Pruebas.esperar;
import static com.solritra.mario.retosmentales.Pruebas.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game as a player starts it: the home screen, the level menu, level 1 won, and the progress
 * seen again in the menu and in the achievements.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens the screen that the given one has just started, with the intent it started. */
    private static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        // The result is null when no screen was started, and the next line then fails on
        // getComponent instead of building the wrong screen.
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        // Building from the captured intent hands its extras to the new screen, and setup runs the
        // lifecycle through resume so the views are ready for clic and imagen.
        T actividad = Robolectric.buildActivity(clase, intent).setup().get();
        esperar();
        return actividad;
    }

    @Test
    public void delInicioAlNivelUnoGanadoYSusLogros() {
        MainActivity inicio = abrir(MainActivity.class);
        // A non-null animation on the gear image shows the home screen's animation was started
        // during setup.
        assertNotNull(inicio.findViewById(R.id.imgEngrane1).getAnimation());

        clic(inicio, R.id.btnJuego);
        Menu_Juego menu = siguiente(inicio, Menu_Juego.class);
        // With nothing saved, level 2 starts locked, which gives the later idea2 check its
        // meaning.
        assertEquals(R.drawable.nivel_bloqueado, imagen(menu, R.id.boton2));
        clic(menu, R.id.boton1);
        Nivel1 nivel = siguiente(menu, Nivel1.class);
        // Choosing plus and checking wins level 1 with no wrong attempt, which is why gold is
        // expected afterwards.
        clic(nivel, R.id.btnNiv1_mas);
        clic(nivel, R.id.btn_respuestaNvl1);

        // A new menu is built from a new intent, so the unlocked level 2 and the medal it shows
        // must come from what the win stored.
        clic(inicio, R.id.btnJuego);
        menu = siguiente(inicio, Menu_Juego.class);
        assertEquals(R.drawable.idea2, imagen(menu, R.id.boton2));
        assertEquals(R.drawable.medal_first_place_50, imagen(menu, R.id.medalla1));

        clic(inicio, R.id.btnLogros);
        MenuLogros logros = siguiente(inicio, MenuLogros.class);
        // Each count is shown as two digit views, so one passed level and one gold medal both read
        // "01".
        assertEquals("01", texto(logros, R.id.tv_logros_completado1) + texto(logros, R.id.tv_logros_completado2));
        assertEquals("01", texto(logros, R.id.tv_logros_oro1) + texto(logros, R.id.tv_logros_oro2));
    }
}
