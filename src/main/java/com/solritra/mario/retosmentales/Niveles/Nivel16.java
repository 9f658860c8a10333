/*
 * Runs one puzzle level as an Android screen: the player taps one of ten digit buttons, the chosen
 * digit's text fades into a result view, and a check button judges the pick. Of the ten buttons,
 * only respuesta_opc6 marks the answer as correct. SelecNivel16 sets the shared resultado flag and
 * Verifica1 reads it. A correct check on a level not yet won awards a gold, silver or bronze medal
 * based on how many wrong checks came first, saves it, records progress and shows a victory
 * dialog. Wrong checks lower the grade and shake the number views. The title button keeps
 * switching between the level name and "Ayuda", and the help button shows an ad, a help dialog,
 * and counts the first help use in preferences.
 */
package com.solritra.mario.retosmentales.Niveles;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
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

public class Nivel16 extends AppCompatActivity {

    /**
     * Chooses the text the title button shows on the next fade-out. It starts false, so the first
     * swap shows "Ayuda", and it flips after every swap.
     */
    private boolean tit;
    private Button ayuda;
    /**
     * Captured from the layout before the title text is ever swapped, so the level name can be
     * restored on every other cycle.
     */
    private String nombre_nivel;

    /**
     * Single instances shared by ApareceTexto and DesapareceTexto. Each call replaces the listener
     * on them rather than making new animations.
     */
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    private TextView respuesta1;
    private TextView totalOro;
    private TextView totalPlata;
    private TextView totalBronse;
    private Button respuesta_opc1;
    private Button respuesta_opc2;
    private Button respuesta_opc3;
    private Button respuesta_opc4;
    private Button respuesta_opc5;
    private Button respuesta_opc6;
    private Button respuesta_opc7;
    private Button respuesta_opc8;
    private Button respuesta_opc9;
    private Button respuesta_opc0;
    private Button btnResultado;
    /**
     * True only while the last digit picked was the right one. It starts false, so checking before
     * any pick counts as a wrong answer.
     */
    private boolean resultado;
    /**
     * Starts at 3 and drops by one per wrong check. 3 gives gold, 2 gives silver, and anything at
     * or below 1 gives bronze, including negative values after many misses.
     */
    private int calificacion;
    private SmallBang smallBang;
    private int oro;
    private int plata;
    private int bronse;
    /**
     * Stored per level. 0 means not yet won, and 1, 2 or 3 record whether the win earned gold,
     * silver or bronze. Any non-zero value stops further medals.
     */
    private int yapasado;
    /**
     * Counts shake animation starts in RespuestaEquivocada. It is reset on each wrong answer so
     * the shake always stops after a bounded number of swings.
     */
    int contador;
    InterstitialAd interstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel16);

        // Must be attached before any tap, since every digit tap calls AnimacionSmallBang, which
        // uses this instance.
        smallBang = SmallBang.attach2Window(this);
        // Builds the fade animations that SelecNivel16 uses later. Skipping this would leave
        // alphaAnimationIn and alphaAnimationOut null.
        IniciarEfectoLetras();

        ayuda=findViewById(R.id.btn_titulo16);
        nombre_nivel = ayuda.getText().toString();
        tit = false;
        // reset() rewinds the freshly loaded animations so they start from their first frame when
        // first run.
        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();


        // Aparecer's end starts Desaparecer, and Desaparecer's end starts Aparecer again. This
        // forms an endless loop that runs as long as the button is animating.
        Aparecer.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation)
            {
                ayuda.startAnimation(Desaparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        Desaparecer.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // The text is changed only after the fade-out ends, so the swap happens while the
                // button is invisible. Example: first pass tit=false shows "Ayuda" and tit becomes
                // true, then the next pass shows nombre_nivel.
                if (tit == true)
                {
                    ayuda.setText(nombre_nivel);
                }
                else
                {
                    ayuda.setText("Ayuda");
                }
                tit = !tit;
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        // Starts the title loop. Nothing in this code stops it.
        ayuda.startAnimation(Aparecer);


        respuesta1 = findViewById(R.id.tvN16_num2);
        totalOro = findViewById(R.id.tv_orosNivel16);
        totalPlata = findViewById(R.id.tv_platasNivel16);
        totalBronse = findViewById(R.id.tv_bronseNivel16);
        respuesta_opc1 = findViewById(R.id.btnNiv16_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv16_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv16_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv16_respuesta4);
        respuesta_opc5 = findViewById(R.id.btnNiv16_respuesta5);
        respuesta_opc6 = findViewById(R.id.btnNiv16_respuesta6);
        respuesta_opc7 = findViewById(R.id.btnNiv16_respuesta7);
        respuesta_opc8 = findViewById(R.id.btnNiv16_respuesta8);
        respuesta_opc9 = findViewById(R.id.btnNiv16_respuesta9);
        respuesta_opc0 = findViewById(R.id.btnNiv16_respuesta0);
        btnResultado = findViewById(R.id.btn_respuestaNvl16);
        // A new screen starts with no correct pick and the full grade of 3, so the first try can
        // still earn gold.
        resultado = false;
        calificacion = 3;

        // Called only after the three medal TextViews are found, because it writes into them.
        CargarMedallas();

        //Banner para mostrar anuncios
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void IniciarEfectoLetras()
    {
        // Fade-in goes from alpha 0 to 1. Fade-out goes from 1 to 0.
        alphaAnimationIn = new AlphaAnimation(0,1);
        alphaAnimationOut = new AlphaAnimation(1,0);

        // Fade-in waits 200 ms and then lasts 1000 ms. Fade-out waits 1000 ms and then lasts 200
        // ms. fillAfter keeps the end alpha instead of snapping back.
        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);

        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    public void CargarMedallas()
    {
        // Totals live in the "MedallasT" file shared across levels. Missing keys read as 0 on a
        // first run.
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);

        oro = sharedPreferences.getInt("medallaOroT",0);
        plata = sharedPreferences.getInt("medallaPlataT",0);
        bronse = sharedPreferences.getInt("medallaBronseT",0);
        // Loaded with the totals so that replaying a won level finds a non-zero value and awards
        // nothing more.
        yapasado = sharedPreferences.getInt("nivel16",0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));


    }

    /**
     * Writes all three totals together with this level's state, so the medal count and the won
     * flag stay consistent.
     */
    public void GuardarDatos()
    {
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt("medallaOroT",oro);
        editor.putInt("medallaPlataT",plata);
        editor.putInt("medallaBronseT",bronse);
        editor.putInt("nivel16",yapasado);

        // commit() writes synchronously, so the CargarMedallas call right after in Verifica1 reads
        // the new values back.
        editor.commit();

    }

    public void ApareceTexto(final String respu)
    {
        // The text is replaced inside onAnimationStart rather than right away, so the new digit
        // appears as the fade-in begins.
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                respuesta1.setText(respu);
            }

            @Override
            public void onAnimationEnd(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        respuesta1.startAnimation(alphaAnimationIn);
    }

    public void DesapareceTexto()
    {
        // The listener does nothing. It only replaces whatever listener was set on the shared
        // fade-out before.
        alphaAnimationOut.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        respuesta1.startAnimation(alphaAnimationOut);
    }

    /**
     * Click handler for all ten digit buttons, switching on the view id. Each pick overwrites
     * resultado, so choosing a wrong digit after the right one makes the next check fail.
     */
    public void SelecNivel16(View v)
    {
        // The particle burst runs on every tapped button before its digit is handled.
        AnimacionSmallBang(v);

        switch(v.getId())
        {
            case R.id.btnNiv16_respuesta1:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosNumeros1));
                resultado = false;
            break;

            case R.id.btnNiv16_respuesta2:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosNumeros2));
                resultado = false;
            break;

            case R.id.btnNiv16_respuesta3:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosNumeros3));
                resultado = false;
            break;

            case R.id.btnNiv16_respuesta4:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosNumeros4));
                resultado = false;
            break;

            case R.id.btnNiv16_respuesta5:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosNumeros5));
                resultado = false;
            break;

            case R.id.btnNiv16_respuesta6:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosNumeros6));
                // The only case that sets resultado to true.
                resultado = true;
            break;

            case R.id.btnNiv16_respuesta7:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosNumeros7));
                resultado = false;
            break;

            case R.id.btnNiv16_respuesta8:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosNumeros8));
                resultado = false;
            break;

            case R.id.btnNiv16_respuesta9:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosNumeros9));
                resultado = false;
            break;

            case R.id.btnNiv16_respuesta0:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosNumeros0));
                resultado = false;
            break;
        }
    }

    /**
     * Handler for the check button. It acts only on resultado and calificacion, so a correct pick
     * can be checked repeatedly.
     */
    public void Verifica1(View v)
    {
        if(resultado == true)
        {
            // Medals are awarded only on the first win of this level. Later correct checks skip
            // straight to the victory dialog.
            if(yapasado == 0)
            {
                // Example: no misses keeps calificacion at 3, so oro++ and yapasado=1. One miss
                // leaves 2, so plata++. Two or more misses fall through to bronze.
                if (calificacion > 2)
                {
                    oro++;
                    yapasado = 1;
                }
                else if(calificacion > 1)
                {
                    plata++;
                    yapasado = 2;
                }
                else
                {
                    bronse++;
                    yapasado = 3;
                }

                // Save first, then reload so the on-screen totals show the new medal, then record
                // the level progress.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }


            // Shown on every correct check, whether or not a medal was awarded this time.
            DialogoVictoria();
        }
        else
        {
            // Lowers the grade before the shake, so each wrong check costs one medal step until
            // bronze.
            calificacion = calificacion - 1;
            RespuestaEquivocada();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v)
    {

        // Palette handed to SmallBang for the burst particles. It is rebuilt on every tap from
        // color resources.
        int[] colors = {
                getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)
        };


        smallBang.setColors(colors);


        // The listener callbacks are empty, so the burst has no effect on game state.
        smallBang.bang(v, new SmallBangListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {

            }
        });
    }

    public void PasarNivel()
    {
        // Progress is kept in a separate "Niveles" file from the medal totals.
        SharedPreferences sharedPreferences = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stores the fixed value 17 under "nivelesPasados" once this level is won for the first
        // time.
        editor.putInt("nivelesPasados" , 17);
        editor.commit();

    }

    public void DialogoVictoria()
    {
        // Made non-cancelable so the player must leave through one of its two buttons.
        final Dialog dialogo = new Dialog(this,R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);


        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        // The positive button is relabelled with the next level's title.
        bsn.setText(getResources().getString(R.string.TituloNivel17));
        bsn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens Nivel17, then finishes this activity so Back does not return to the solved
                // level.
                Intent siguiente = new Intent(Nivel16.this, Nivel17.class);
                startActivity(siguiente);
                dialogo.dismiss();
                finish();
            }
        });

        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Closes the dialog and this screen without opening another level.
                dialogo.dismiss();
                finish();
            }
        });

        dialogo.show();

    }

    public void RespuestaEquivocada()
    {
        // Restarting the count here lets each wrong answer shake for a full run again.
        contador = 0;
        // These four views and respuesta1 are the ones shaken. Their ids are looked up on every
        // wrong answer.
        final TextView tvN16_num1 = findViewById(R.id.tvN16_num1);
        final TextView tvN16_num3 = findViewById(R.id.tvN16_num3);
        final TextView tvN16_num4 = findViewById(R.id.tvN16_num4);
        final TextView tvN16_num5 = findViewById(R.id.tvN16_num5);
        final TextView tvN16_num6 = findViewById(R.id.tvN16_num6);


        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();

        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();

        // Each end starts the opposite movement on every view. Start callbacks raise contador, and
        // the loop ends once contador reaches 8.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {contador++;}
            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Neighbouring views get opposite directions, so the row wiggles instead of
                // sliding together.
                if(contador < 8)
                {
                    tvN16_num1.startAnimation(MovimientoIzquierda);
                    tvN16_num3.startAnimation(MovimientoDerecha);
                    tvN16_num4.startAnimation(MovimientoIzquierda);
                    tvN16_num5.startAnimation(MovimientoDerecha);
                    tvN16_num6.startAnimation(MovimientoIzquierda);
                    respuesta1.startAnimation(MovimientoIzquierda);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        MovimientoIzquierda.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {contador++;}
            @Override
            public void onAnimationEnd(Animation animation)
            {
                if(contador < 8)
                {
                    tvN16_num1.startAnimation(MovimientoDerecha);
                    tvN16_num3.startAnimation(MovimientoIzquierda);
                    tvN16_num4.startAnimation(MovimientoDerecha);
                    tvN16_num5.startAnimation(MovimientoIzquierda);
                    tvN16_num6.startAnimation(MovimientoDerecha);
                    respuesta1.startAnimation(MovimientoDerecha);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        // Starts the first swing. The listeners above then keep alternating until the counter
        // limit.
        tvN16_num1.startAnimation(MovimientoIzquierda);
        tvN16_num3.startAnimation(MovimientoDerecha);
        tvN16_num4.startAnimation(MovimientoIzquierda);
        tvN16_num5.startAnimation(MovimientoDerecha);
        tvN16_num6.startAnimation(MovimientoIzquierda);
        respuesta1.startAnimation(MovimientoIzquierda);
    }


    public void Ayuda(View v)
    {
        // Per-level key in the "AyudasT" file that marks whether help was already used here.
        final String nombreAyuda = "ayuda16";

        // A new interstitial is created and loaded on every tap. It is shown as soon as it loads,
        // so it can appear over the help dialog.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));

        //Cargar Anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                if(interstitialAd.isLoaded()){interstitialAd.show();}
            }
        });



        // Unlike the victory dialog, this one stays cancelable, so Back also closes it.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);

        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel16));

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Dismisses the dialog instead of hiding it. The dialog is created again on the
                // next tap anyway.
                dialogo.dismiss();
            }
        });
        dialogo.show();

        // The help dialog is shown before this check, so repeat uses still see it but are not
        // counted again.
        SharedPreferences sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel = sharedPreferences.getInt(nombreAyuda,0);
        int totalayudas = sharedPreferences.getInt("ayudaT",0);


        // Only the first help use for this level marks the key as 1 and raises the shared "ayudaT"
        // total by one. Example: 4 before becomes 5, and later taps leave it at 5.
        if(nivel == 0)
        {
            sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(nombreAyuda,1);

            totalayudas++;
            editor.putInt("ayudaT", totalayudas);

            editor.commit();
        }
    }
}
