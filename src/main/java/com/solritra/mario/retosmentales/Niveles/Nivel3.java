/*
 * Runs one quiz level. Tapping one of four option images bursts colour over it, fades the matching
 * gesture picture into the answer slot and records whether that option is the correct one. The
 * check button then scores the attempt. On the first correct check, it awards one medal graded by
 * how many wrong checks came before, saves the totals and the level's medal code to
 * SharedPreferences, records progress and opens a victory dialog that leads to Nivel4. A wrong
 * check lowers the grade and shakes the board. The help button alternates with the level title in
 * an endless fade loop; pressing it opens a help dialog and an interstitial ad and counts the
 * level's first use of help.
 */
package com.solritra.mario.retosmentales.Niveles;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solritra.mario.retosmentales.R;

import xyz.hanks.library.SmallBang;
import xyz.hanks.library.SmallBangListener;

public class Nivel3 extends AppCompatActivity {
    private SmallBang smallBang;

    private TextView totalOro, totalPlata, totalBronse;
    private int oro;
    private int plata;
    private int bronse;

    private String nombre_nivel;
    /**
     * Medal code stored under "nivel3": 0 means not yet cleared, 1 gold, 2 silver, 3 bronze; any
     * nonzero value stops later correct checks from awarding another medal.
     */
    private int yapasado;
    /**
     * Flipped at the end of every fade-out; false makes the next swap show "Ayuda", true restores
     * the level title, so the first swap after start shows "Ayuda".
     */
    private boolean tit;
    InterstitialAd interstitialAd;
    private ImageView respuesta;
    private ImageView respuesta_opc1, respuesta_opc2, respuesta_opc3, respuesta_opc4;
    /**
     * True only while the second option is the last one picked; it starts false, so checking
     * before any pick counts as a wrong answer.
     */
    private boolean resultado;
    private Button btnResultado;
    private Button ayuda;
    /**
     * Starts at 5 and drops by one per wrong check with no floor, so it can go negative; Verifica1
     * maps it to a medal.
     */
    private int calificacion;
    private AlphaAnimation alphaAnimationOut, alphaAnimationIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel3);

        ayuda = findViewById(R.id.btn_titulo3);
        // Captured before any text swap so the title can be restored each time the loop comes back
        // to it.
        nombre_nivel = ayuda.getText().toString();
        tit = false;
        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();

        // The two animations drive each other forever: the end of the fade-in starts the fade-out,
        // and the end of the fade-out swaps the text and starts the fade-in again.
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
                // The text is swapped only once the button has faded out, so the change is never
                // seen mid-display.
                if (tit)
                    ayuda.setText(nombre_nivel);
                else
                    ayuda.setText("Ayuda");
                tit = !tit;
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Used by AnimacionSmallBang to draw the burst over whichever view was tapped.
        smallBang = SmallBang.attach2Window(this);
        IniciarEfectoLetras();
        respuesta = findViewById(R.id.ivN3_num4);
        totalOro = findViewById(R.id.tv_orosNivel3);
        totalPlata = findViewById(R.id.tv_platasNivel3);
        totalBronse = findViewById(R.id.tv_bronseNivel3);
        respuesta_opc1 = findViewById(R.id.btnNiv3_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv3_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv3_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv3_respuesta4);
        btnResultado = findViewById(R.id.btn_respuestaNvl3);
        resultado = false;
        calificacion = 5;
        // Must run after the three total views are found, because it writes into them.
        CargarMedallas();

        /*Admob*/
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Starts the title/help loop only once every view and listener above is ready.
        ayuda.startAnimation(Aparecer);
    }

    /**
     * The fade-in waits 200 ms and lasts 1000 ms; the fade-out waits 1000 ms and lasts 200 ms.
     * fillAfter keeps each end alpha, so the view stays shown or hidden after the animation.
     */
    public void IniciarEfectoLetras() {
        alphaAnimationIn = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationOut = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    /**
     * Missing keys read as 0, so on a first run every total shows 0 and the level counts as not
     * yet cleared.
     */
    public void CargarMedallas() {
        SharedPreferences prefs = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = prefs.getInt("medallaOroT", 0);
        plata = prefs.getInt("medallaPlataT", 0);
        bronse = prefs.getInt("medallaBronseT", 0);
        yapasado = prefs.getInt("nivel3", 0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));

    }

    /**
     * commit writes synchronously, so the CargarMedallas call that follows in Verifica1 reads back
     * the values just stored.
     */
    public void GuardarDatos() {
        SharedPreferences prefs = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel3", yapasado);
        editor.commit();
    }

    /**
     * Replaces the listener on each call, so only the latest picture is applied; the image is set
     * when the fade-in starts, so the new picture fades in rather than popping in beforehand.
     */
    public void ApareceTexto(final Drawable foto) {
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                respuesta.setImageDrawable(foto);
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
     * Each tap overwrites resultado, so only the last option picked before checking counts; only
     * the second option marks the answer correct.
     */
    public void SelecNivel3(View v) {
        AnimacionSmallBang(v);

        switch (v.getId()) {
            case R.id.btnNiv3_respuesta1:
                DesapareceTexto();
                ApareceTexto(getResources().getDrawable(R.drawable.two_finger_shine_left));
                resultado = false;
                break;
            case R.id.btnNiv3_respuesta2:
                DesapareceTexto();
                ApareceTexto(getResources().getDrawable(R.drawable.two_finger_shine_right));
                resultado = true;
                break;
            case R.id.btnNiv3_respuesta3:
                DesapareceTexto();
                ApareceTexto(getResources().getDrawable(R.drawable.two_finger_shine_down));
                resultado = false;
                break;
            case R.id.btnNiv3_respuesta4:
                DesapareceTexto();
                ApareceTexto(getResources().getDrawable(R.drawable.two_finger_shine_up));
                resultado = false;
                break;
        }

    }

    /**
     * Grade example: one wrong check leaves calificacion at 4, which gives gold; two wrong leave
     * 3, which gives silver; five wrong leave 0, which gives bronze. The victory dialog opens on
     * every correct check, even when the level was already cleared and no medal is added.
     */
    public void Verifica1(View v) {
        if (resultado) {
            if (yapasado == 0) {
                if (calificacion > 3) {
                    oro++;
                    yapasado = 1;
                }
                else if (calificacion > 0) {
                    plata++;
                    yapasado = 2;
                }
                else {
                    bronse++;
                    yapasado = 3;
                }

                // Saves, then reloads so the on-screen totals match what was stored, then records
                // progress before the dialog appears.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();

            }
            DialogoVictoria();

        } else {
            // Lowered before the shake, so every wrong check costs one grade step even while a
            // previous shake is still running.
            calificacion--;
            RespuestaEquivocada();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v) {
        // Five palette colours, read on each tap, that the burst animation uses.
        int[] colors = new int[]{
                getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)};
        smallBang.setColors(colors);

        smallBang.bang(v, new SmallBangListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
            }
        });
    }

    public void PasarNivel(){
        SharedPreferences prefs = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stores a fixed value of 4 in the shared progress count.
        editor.putInt("nivelesPasados", 4);
        editor.commit();
    }

    public void DialogoVictoria(){
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        // It must be requested before setContentView.
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cannot be dismissed with back or an outside tap, so the player must choose one of its
        // two buttons, and both end this activity.
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel4));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the next level, then finishes this one so that back does not return to a
                // level already solved.
                Intent intent = new Intent(Nivel3.this, Nivel4.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();
            }
        });

        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
                finish();
            }
        });

        dialogo.show();

    }

    /**
     * Shared by both shake listeners and reset on each wrong answer; it counts animation start
     * events and bounds how long the shake runs.
     */
    int contador;

    /**
     * Two swing animations ping-pong: each listener's end starts the opposite swing on all eight
     * views while contador is below 8, and each start adds one to contador, so the shake stops by
     * itself after a bounded number of swings.
     */
    public void RespuestaEquivocada() {

        contador=0;
        final ImageView ivN3_num1 = findViewById(R.id.ivN3_num1);
        final ImageView ivN3_num2 = findViewById(R.id.ivN3_num2);
        final ImageView ivN3_num3 = findViewById(R.id.ivN3_num3);

        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();

        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Neighbouring views take opposite directions, so the board wobbles instead of
                // sliding as one block.
                if(contador<8) {
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);
                    ivN3_num1.startAnimation(MovimientoIzquierda);
                    respuesta.startAnimation(MovimientoDerecha);
                    ivN3_num2.startAnimation(MovimientoIzquierda);
                    ivN3_num3.startAnimation(MovimientoDerecha);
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
                if(contador<8) {
                    respuesta_opc1.startAnimation(MovimientoDerecha);
                    respuesta_opc2.startAnimation(MovimientoIzquierda);
                    respuesta_opc3.startAnimation(MovimientoDerecha);
                    respuesta_opc4.startAnimation(MovimientoIzquierda);
                    ivN3_num1.startAnimation(MovimientoDerecha);
                    respuesta.startAnimation(MovimientoIzquierda);
                    ivN3_num2.startAnimation(MovimientoDerecha);
                    ivN3_num3.startAnimation(MovimientoIzquierda);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The first swing; from here the listeners keep the shake going.
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);
        ivN3_num1.startAnimation(MovimientoIzquierda);
        respuesta.startAnimation(MovimientoDerecha);
        ivN3_num2.startAnimation(MovimientoIzquierda);
        ivN3_num3.startAnimation(MovimientoDerecha);
    }

    /*Método para mostrar la ayuda del nivel*/
    public void Ayuda(View v) {
        // Key that records whether help for this level has already been used.
        final String nombreAyuda = "ayuda3";

        // Builds a new interstitial on every press; the listener shows it as soon as it loads,
        // over the help dialog.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        // The help dialog is shown right away and does not wait for the ad to load.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel3));

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
            }
        });
        dialogo.show();

        // Only the first help for this level sets its flag and adds one to the overall help total;
        // later presses show help without changing either count.
        SharedPreferences prefs = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel = prefs.getInt(nombreAyuda, 0);
        int totalayudas = prefs.getInt("ayudaT", 0);
        if (nivel == 0) {
            prefs = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(nombreAyuda, 1);
            totalayudas++;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();
        }
    }

}
