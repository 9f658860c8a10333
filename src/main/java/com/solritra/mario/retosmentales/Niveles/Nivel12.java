/*
 * Runs one multiple-choice puzzle level. The player taps one of four answer buttons, which fades
 * in that option's text, then taps a check button. A wrong check shakes the board and lowers the
 * score; a correct one awards a medal. Medal totals and this level's result live in the MedallasT
 * preferences file: CargarMedallas reads them into fields and labels, and GuardarDatos writes the
 * fields back. The first win also records progress in the Niveles file and opens a victory dialog
 * leading to Nivel13. The help button shows an interstitial ad and a hint dialog, and counts help
 * uses in AyudasT.
 */
package com.solritra.mario.retosmentales.Niveles;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solritra.mario.retosmentales.R;

import xyz.hanks.library.SmallBang;
import xyz.hanks.library.SmallBangListener;

/**
 * State is shared through fields. SelecNivel12 sets resultado, Verifica1 reads it together with
 * calificacion, and CargarMedallas and GuardarDatos keep the medal counters in step with storage.
 */
public class Nivel12 extends AppCompatActivity {

    private Button ayuda;
    private Button respuesta_opc1, respuesta_opc2, respuesta_opc3, respuesta_opc4;
    private TextView respuesta, totalOro, totalPlata, totalBronse;
    private AlphaAnimation alphaAnimationIn, alphaAnimationOut;
    private SmallBang smallBang;
    private String nombre_nivel;
    /**
     * tit tells which text the title shows after the next swap: false means the level name is on
     * screen, so the swap writes Ayuda. resultado is false until an option is picked, so checking
     * with no choice counts as a mistake.
     */
    private boolean tit, resultado;
    /**
     * oro, plata and bronse mirror the stored medal totals. yapasado is 0 until this level is
     * first won, then 1, 2 or 3 for gold, silver or bronze. calificacion starts at 5 and drops by
     * one per wrong check, with no lower bound.
     */
    private int oro, plata, bronse, yapasado, calificacion;
    /**
     * Reset by each RespuestaEquivocada and incremented by both shake listeners, which stop
     * restarting the shake once it reaches 8.
     */
    int contador;
    private Button btnResultado;
    /**
     * Replaced by a new instance on every Ayuda call.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel12);
        smallBang = SmallBang.attach2Window(this);
        // Must run before any answer is tapped, because ApareceTexto and DesapareceTexto use the
        // two animations it builds.
        IniciarEfectoLetras();
        ayuda = findViewById(R.id.btn_titulo12);
        // The title's layout text is kept so the title can switch back to it after showing Ayuda.
        nombre_nivel = ayuda.getText().toString();
        tit = false;

        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();
        // The two listeners form an endless loop. When the fade-in ends it starts the fade-out,
        // and when the fade-out ends it swaps the text and starts the fade-in again, so the title
        // keeps alternating while the view animates.
        Aparecer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ayuda.startAnimation(Desaparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        Desaparecer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Alterna el texto del título entre el nombre del nivel y "Ayuda"
                if (tit)
                    ayuda.setText(nombre_nivel);
                else
                    ayuda.setText("Ayuda");
                // Flipped after the text is set, so the next fade-out end writes the other label.
                tit = !tit;
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }
        });

        ayuda.startAnimation(Aparecer);

        respuesta = findViewById(R.id.tvN12_num5);
        totalOro = findViewById(R.id.tv_orosNivel12);
        totalPlata = findViewById(R.id.tv_platasNivel12);
        totalBronse = findViewById(R.id.tv_bronseNivel12);
        respuesta_opc1 = findViewById(R.id.btnNiv12_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv12_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv12_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv12_respuesta4);
        btnResultado = findViewById(R.id.btn_respuestaNvl12);
        // Both values are reset on each launch. The score itself is never saved, only the medal it
        // earns.
        resultado = false;
        calificacion = 5;
        // Runs after the three total labels are looked up, because it writes into them.
        CargarMedallas();

        // The banner ad is requested once per launch of the level.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    public void IniciarEfectoLetras() {
        // The fade-in waits 200 ms, then goes from invisible to opaque over 1000 ms. The fade-out
        // waits 1000 ms, then goes to invisible over 200 ms. setFillAfter keeps each one's final
        // alpha, so the text stays shown or hidden after it ends.
        alphaAnimationIn = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationOut = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    public void CargarMedallas() {
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", MODE_PRIVATE);
        oro = sharedPreferences.getInt("medallaOroT", 0);
        plata = sharedPreferences.getInt("medallaPlataT", 0);
        bronse = sharedPreferences.getInt("medallaBronseT", 0);
        yapasado = sharedPreferences.getInt("nivel12", 0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    public void GuardarDatos() {
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel12", yapasado);
        editor.commit();
    }

    public void ApareceTexto(final String respu) {
        // The listener is replaced on every call, so the text set at start is the one passed most
        // recently. Setting it in onAnimationStart rather than right away keeps the old text until
        // the fade-in begins.
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                respuesta.setText(respu);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        respuesta.startAnimation(alphaAnimationIn);
    }

    public void DesapareceTexto() {
        // The listener is empty, so the fade-out changes only the alpha, never the text.
        alphaAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        respuesta.startAnimation(alphaAnimationOut);
    }

    /**
     * Records the choice without touching the score. Each tap overwrites resultado, so only the
     * last option picked before a check counts. Every tap first plays the burst on the tapped
     * view, then fades the answer text to that option's string.
     */
    public void SelecNivel12(View v) {
        AnimacionSmallBang(v);
        switch (v.getId()) {
            case R.id.btnNiv12_respuesta1://Respuesta Incorrecta
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N12BotonRes1));
                resultado = false;
                break;
            case R.id.btnNiv12_respuesta2: //Respuesta Incorrecta
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N12BotonRes2));
                resultado = false;
                break;
            case R.id.btnNiv12_respuesta3: //Respuesta Incorrecta
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N12BotonRes3));
                resultado = false;
                break;
            // This is the only option that sets resultado to true.
            case R.id.btnNiv12_respuesta4: //Respuesta Correcta
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N12BotonRes4));
                resultado = true;
                break;
        }
    }

    /**
     * Worked example for the score: no mistakes (5) or one (4) gives gold. Two to four mistakes (3
     * down to 1) gives silver. Five or more wrong checks (0 or below) gives bronze.
     */
    public void Verifica1(View v) {
        if (resultado) {
            // A medal is granted only while yapasado is 0. Replaying a level already won shows the
            // victory dialog but awards nothing, and the first medal is kept.
            if (yapasado == 0) {
                if (calificacion > 3) {
                    oro++;
                    yapasado = 1;
                } else if (calificacion > 0) {
                    plata++;
                    yapasado = 2;
                } else {
                    bronse++;
                    yapasado = 3;
                }
                // Saving before reloading makes the labels show the counts just written.
                // PasarNivel runs only on this first win.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            // Shown on every correct check, whether or not a medal was just awarded.
            DialogoVictoria();
        } else {
            // Example: after two wrong checks calificacion is 3, so a correct check on an unwon
            // level then takes the silver branch.
            calificacion--;
            RespuestaEquivocada();
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v) {
        // The five theme colours are looked up on every tap and handed to the burst before it
        // plays.
        int[] colors = {getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)};
        smallBang.setColors(colors);
        // The callbacks are empty, so the burst runs alongside the answer handling without holding
        // it up.
        smallBang.bang(v, new SmallBangListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
            }
        });
    }
    public void PasarNivel() {
        SharedPreferences sharedPreferences = getSharedPreferences("Niveles", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes the fixed value 13, replacing whatever nivelesPasados held before.
        editor.putInt("nivelesPasados", 13);
        editor.commit();
    }

    public void DialogoVictoria() {
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps do not close it. The player must use
        // one of the two buttons, and both of them finish this activity.
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        // The positive button is relabelled with the next level's title, because it leads there.
        bsn.setText(getResources().getString(R.string.TituloNivel13));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nivel13 is started before this activity finishes, so the player moves straight
                // into the next level.
                Intent intent = new Intent(Nivel12.this, Nivel13.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();
            }
        });
        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog and leaves the level without opening the next one.
                dialogo.dismiss();
                finish();
            }
        });
        dialogo.show();
    }

    public void RespuestaEquivocada() {
        // Reset on each wrong check, so every mistake gets a fresh shake sequence.
        contador = 0;
        final TextView tvN12_num1 = findViewById(R.id.tvN12_num1);
        final TextView tvN12_num2 = findViewById(R.id.tvN12_num2);
        final TextView tvN12_num3 = findViewById(R.id.tvN12_num3);
        final TextView tvN12_num4 = findViewById(R.id.tvN12_num4);
        final TextView tvN12_num6 = findViewById(R.id.tvN12_num6);
        final TextView tvN12_num7 = findViewById(R.id.tvN12_num7);
        final TextView tvN12_num8 = findViewById(R.id.tvN12_num8);
        // The views get the two animations in alternating order, so neighbours move in opposite
        // directions. Each listener restarts the whole set with the directions swapped.
        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();
        // Las dos animaciones se encadenan para sacudir las vistas hasta 8 veces
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Both listeners increment the same counter, so the limit of 8 covers swings in
                // both directions together.
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once contador reaches 8, no new animation is started and the chain ends.
                if (contador < 8) {
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);
                    tvN12_num1.startAnimation(MovimientoIzquierda);
                    tvN12_num2.startAnimation(MovimientoDerecha);
                    tvN12_num3.startAnimation(MovimientoIzquierda);
                    tvN12_num4.startAnimation(MovimientoDerecha);
                    tvN12_num6.startAnimation(MovimientoIzquierda);
                    tvN12_num7.startAnimation(MovimientoDerecha);
                    tvN12_num8.startAnimation(MovimientoIzquierda);
                    respuesta.startAnimation(MovimientoIzquierda);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        MovimientoIzquierda.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Mirrors the other listener's guard, so the shake can stop after a swing in
                // either direction.
                if (contador < 8) {
                    respuesta_opc1.startAnimation(MovimientoDerecha);
                    respuesta_opc2.startAnimation(MovimientoIzquierda);
                    respuesta_opc3.startAnimation(MovimientoDerecha);
                    respuesta_opc4.startAnimation(MovimientoIzquierda);
                    tvN12_num1.startAnimation(MovimientoDerecha);
                    tvN12_num2.startAnimation(MovimientoIzquierda);
                    tvN12_num3.startAnimation(MovimientoDerecha);
                    tvN12_num4.startAnimation(MovimientoIzquierda);
                    tvN12_num6.startAnimation(MovimientoDerecha);
                    tvN12_num7.startAnimation(MovimientoIzquierda);
                    tvN12_num8.startAnimation(MovimientoDerecha);
                    respuesta.startAnimation(MovimientoDerecha);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts the first swing; the listeners keep the shake going from here.
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);
        tvN12_num1.startAnimation(MovimientoIzquierda);
        tvN12_num2.startAnimation(MovimientoDerecha);
        tvN12_num3.startAnimation(MovimientoIzquierda);
        tvN12_num4.startAnimation(MovimientoDerecha);
        tvN12_num6.startAnimation(MovimientoIzquierda);
        tvN12_num7.startAnimation(MovimientoDerecha);
        tvN12_num8.startAnimation(MovimientoIzquierda);
        respuesta.startAnimation(MovimientoIzquierda);

    }

    public void Ayuda(View v) {
        final String nombreAyuda = "ayuda12";
        // A new ad is requested on every help tap. It is shown from onAdLoaded, so it appears
        // whenever loading finishes, on top of the hint dialog that opens right away.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // isLoaded is checked again before show, which keeps the display tied to a
                // finished load.
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
            }
        });
        // The hint dialog keeps the default cancel behaviour, unlike the victory dialog.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);

        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel12));

        // The positive button only closes the hint; the level stays as it was.
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
            }
        });

        dialogo.show();
        // Cuenta la ayuda solo la primera vez que se usa en este nivel
        SharedPreferences sharedPreferences = getSharedPreferences("AyudasT", MODE_PRIVATE);
        // Example: on the first use with ayudaT at 3, ayuda12 becomes 1 and ayudaT becomes 4.
        // Later uses read ayuda12 as 1 and change nothing.
        int nivel = sharedPreferences.getInt(nombreAyuda, 0);
        int totalayudas = sharedPreferences.getInt("ayudaT", 0);
        if (nivel == 0) {
            // Re-fetches the same AyudasT file to get an editor. Both keys are written in one
            // commit, so the flag and the total are saved together.
            sharedPreferences = getSharedPreferences("AyudasT", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(nombreAyuda, 1);
            totalayudas++;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();
        }
    }

}
