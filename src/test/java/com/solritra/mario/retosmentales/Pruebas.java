package com.solritra.mario.retosmentales;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: open a screen as the game does, turn a wheel, read progress and check
 * the victory of a level.
 */
public final class Pruebas {

    private Pruebas() {
    }

    public static <T extends Activity> T abrir(Class<T> clase) {
        return construir(clase).get();
    }

    /** The titles blink and the gears turn forever: frames stay paused so that setup returns. */
    public static <T extends Activity> ActivityController<T> construir(Class<T> clase) {
        ShadowChoreographer.setPaused(true);
        ActivityController<T> control = Robolectric.buildActivity(clase).setup();
        esperar();
        return control;
    }

    /**
     * A rotation: the screen saves its state and a new one is built from it, its fragments through
     * their empty constructors. (The controller's recreate needs frames, which stay paused here.)
     */
    public static <T extends Activity> T rotar(Class<T> clase, ActivityController<T> control) {
        Bundle estado = new Bundle();
        control.pause().saveInstanceState(estado).stop().destroy();
        T nueva = Robolectric.buildActivity(clase).setup(estado).get();
        esperar();
        return nueva;
    }

    /**
     * Two steps: the first draws the screen and so starts a new fade, the second passes the fade's
     * 200 ms offset, when the levels write a chosen answer into its cell.
     */
    public static void esperar() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    public static SharedPreferences prefs(String nombre) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(nombre, Context.MODE_PRIVATE);
    }

    public static void clic(Activity actividad, int id) {
        actividad.findViewById(id).performClick();
        esperar();
    }

    public static String texto(Activity actividad, int id) {
        return ((TextView) actividad.findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView or ImageButton shows. */
    public static int imagen(Activity actividad, int id) {
        return shadowOf(((ImageView) actividad.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** One page per scroll callback, as a swipe gives: the level follows the wheel step by step. */
    public static void girar(Activity actividad, int id, int pagina) {
        ViewPager rueda = (ViewPager) actividad.findViewById(id);
        for (int i = 1; i <= pagina; i++) {
            rueda.setCurrentItem(i, false);
            esperar();
        }
    }

    /**
     * After a right answer on the first pass: the medal of level n and nivelesPasados = n + 1 are
     * saved, the victory dialog shows and its button opens the next level (none after level 30).
     */
    public static void comprobarVictoria(Activity nivel, int n, int medalla, Class<?> siguiente) {
        assertEquals(medalla, prefs("MedallasT").getInt("nivel" + n, 0));
        assertEquals(n + 1, prefs("Niveles").getInt("nivelesPasados", 0));
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        Button siguienteNivel = (Button) dialogo.findViewById(R.id.PossitiveButton);
        assertEquals(siguiente == null ? "" : "Nivel " + (n + 1), siguienteNivel.getText().toString());
        siguienteNivel.performClick();
        Intent abierta = shadowOf(nivel).getNextStartedActivity();
        if (siguiente == null) {
            assertEquals(null, abierta);
        } else {
            assertEquals(siguiente.getName(), abierta.getComponent().getClassName());
            assertTrue(nivel.isFinishing());
        }
    }
}
