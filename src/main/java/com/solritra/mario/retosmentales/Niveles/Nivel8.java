/*
 * Runs one multiple-choice puzzle level. Tapping an answer button fades that option's text into a
 * display view and records whether it is the right choice. A check button then either awards a
 * medal or shakes the board and lowers the score. Medal totals and this level's result live in the
 * "MedallasT" preferences, which are loaded on creation and rewritten only on the first correct
 * answer, and that answer also unlocks the next level through the "Niveles" preferences. Meanwhile
 * a title button loops a fade that swaps its text, and the help action shows a hint, loads an
 * interstitial and counts the first help use.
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

public class Nivel8 extends AppCompatActivity {

    /**
     * Attached to the window in onCreate and reused by AnimacionSmallBang for every tap burst.
     */
    private SmallBang smallBang;
    /**
     * Medal totals across all levels, not just this one; they are read from and written back to
     * the same "MedallasT" keys.
     */
    private int oro, plata, bronse;
    private TextView totalOro, totalPlata, totalBronse;
    /**
     * Result of this level as stored under "nivel8": 0 means not yet passed, 1 gold, 2 silver, 3
     * bronze. Any nonzero value makes later correct answers award nothing.
     */
    private int yapasado;
    /**
     * Built once by IniciarEfectoLetras; ApareceTexto and DesapareceTexto replace their listeners
     * on every call instead of creating new animations.
     */
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    private TextView respuesta;
    private Button respuesta_opc1, respuesta_opc2, respuesta_opc3, respuesta_opc4, btnResultado;
    /**
     * Holds only the most recent pick, so the check judges whatever option was tapped last; it
     * starts false, so checking before picking counts as a mistake.
     */
    private boolean resultado;
    /**
     * Starts at 5 each time the activity is created and is not saved, so recreating the screen
     * resets it. Verifica1 maps it to a medal when the answer is right.
     */
    private int calificacion;
    private Button ayuda;
    private String nombre_nivel;
    /**
     * Tells the title loop which text to show next; false means the next swap shows "Ayuda".
     */
    private boolean tit;
    /**
     * Counts half-steps of the shake in RespuestaEquivocada and is reset to 0 at the start of each
     * shake.
     */
    int contador;
    /**
     * Replaced by a new instance on every help tap.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel8);

        //Activamos el efecto de explosion al pulsar los botones
        smallBang = SmallBang.attach2Window(this);

        //Parte para el efecto de desaparecer el texto
        IniciarEfectoLetras();

        //Declaramos el Btn que tendra el titulo que se hara invisible
        ayuda = findViewById(R.id.btn_titulo8);
        // Captures the level name before the loop overwrites the button text, so it can be
        // restored on alternate swaps.
        nombre_nivel = ayuda.getText().toString();
        tit = false;

        // The two animations drive each other. The end of Aparecer starts Desaparecer, and the end
        // of Desaparecer swaps the text and starts Aparecer again, so the loop keeps running with
        // no stop condition once started.
        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();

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

        //Al desaparecer se alterna el texto entre el nombre del nivel y "Ayuda"
        Desaparecer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Trace: tit is false on the first swap, so "Ayuda" is shown and tit becomes true.
                // The next swap restores nombre_nivel and sets it back to false.
                if(tit){
                    ayuda.setText(nombre_nivel);
                }else{
                    ayuda.setText("Ayuda");
                }
                tit=!tit;
                // Restarting Aparecer here is what keeps the loop going; removing it would leave
                // the title faded out after one cycle.
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The answer display is the same view as tvN8_num7, so it is also one of the views shaken
        // on a wrong answer.
        respuesta = findViewById(R.id.tvN8_num7);

        //Buscamos las medallas de cada nivel
        totalOro = findViewById(R.id.tv_orosNivel8);
        totalPlata = findViewById(R.id.tv_platasNivel8);
        totalBronse = findViewById(R.id.tv_bronseNivel8);

        //Declaramos los botones que son las opciones respuesta
        respuesta_opc1 = findViewById(R.id.btnNiv8_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv8_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv8_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv8_respuesta4);

        //Declaramos el boton que verifica el resultado
        btnResultado = findViewById(R.id.btn_respuestaNvl8);

        //Iniciamos la variable Resultado en falso, hasta que se elija la respuesta correcta
        resultado = false;

        //Le damos el valor de 5 estrellas a la calificacion para que si se equivoca se le resta a esta
        calificacion = 5;

        //Cargamos las medallas que ya obtuvimos
        CargarMedallas();

        //Para banner
        //Buscamos el lugar de donde se ubicara esta propaganda
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Started only after both listeners are set, otherwise the first cycle would not chain
        // into the loop.
        ayuda.startAnimation(Aparecer);
    }

    public void IniciarEfectoLetras()
    {
        // The fade-in lasts 1000 ms after a 200 ms delay, and the fade-out lasts 200 ms after a
        // 1000 ms delay. fillAfter keeps the final alpha instead of snapping back to full opacity.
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
     * Needs the three medal text views already looked up, since it writes into them. Missing keys
     * read as 0, so a fresh install shows zero medals and an unpassed level.
     */
    public void CargarMedallas()
    {
        SharedPreferences shared = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = shared.getInt("medallaOroT", 0);
        plata = shared.getInt("medallaPlataT", 0);
        bronse = shared.getInt("medallaBronseT", 0);
        yapasado=shared.getInt("nivel8", 0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    /**
     * Writes the in-memory totals and level result together. commit() writes synchronously, so a
     * CargarMedallas call made right after reads the new values.
     */
    public void GuardarDatos()
    {
        SharedPreferences shared = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel8", yapasado);
        editor.commit();
    }

    /**
     * The text is set when the fade-in starts, not at call time. Because the listener is replaced
     * on each call, only the string from the latest call is applied.
     */
    public void ApareceTexto(final String respu)
    {
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation)
            {
                respuesta.setText(respu);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        respuesta.startAnimation(alphaAnimationIn);
    }

    public void DesapareceTexto()
    {
        // The listener does nothing on any event; setting it here replaces the listener from any
        // earlier call.
        alphaAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        respuesta.startAnimation(alphaAnimationOut);
    }

    /**
     * Each tap first plays the burst, then shows the option's text and sets resultado. An id other
     * than the four option buttons plays the burst but leaves resultado and the display unchanged.
     */
    public void SelecNivel8(View v)
    {
        AnimacionSmallBang(v);

        switch (v.getId())
        {
            case R.id.btnNiv8_respuesta1:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N8BotonRes1));
                resultado = false;
                break;
            case R.id.btnNiv8_respuesta2:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N8BotonRes2));
                // Option 2 is the only branch that sets resultado to true.
                resultado = true;
                break;
            case R.id.btnNiv8_respuesta3:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N8BotonRes3));
                resultado = false;
                break;
            case R.id.btnNiv8_respuesta4:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N8BotonRes4));
                resultado = false;
                break;
        }
    }

    /**
     * A wrong check costs one point and shakes the board. A right check awards a medal only when
     * yapasado is 0, then always shows the victory dialog, so replaying a passed level still ends
     * with the dialog but changes no totals.
     */
    public void Verifica1(View v)
    {
        //Si es verdadero la respuesta
        if(resultado)
        {
            //Se verifica si ya se paso el nivel
            if(yapasado == 0)
            {
                //Lugar para obtener medalla de oro
                if (calificacion > 3)
                {
                    oro = oro + 1;
                    yapasado = 1;
                }
                else if (calificacion > 0)
                {
                    plata = plata + 1;
                    yapasado = 2;
                }
                else
                {
                    bronse = bronse+1;
                    yapasado = 3;
                }
                //Guardar medallas cada uno de los niveles y el total
                GuardarDatos();
                //Cargando las medallas con los datos nuevos
                CargarMedallas();
                //Se habilita el siguiente nivel
                PasarNivel();
            }
            //Se muestra el dialogo de nivel conlcuido
            DialogoVictoria();
        }
        else
        {
            // There is no lower bound, so the score can go negative; every value of 0 or below
            // leads to bronze.
            calificacion = calificacion - 1;
            RespuestaEquivocada();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v)
    {
        // Palette for the burst particles, read from color resources on every tap.
        int []colors={
                getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)
        };
        smallBang.setColors(colors);
        // Bursts around the tapped view; both listener callbacks are empty, so nothing waits on
        // the effect.
        smallBang.bang(v, new SmallBangListener() {
            @Override
            public void onAnimationStart()
            {
            }

            @Override
            public void onAnimationEnd()
            {
            }
        });
    }

    //Nos guarda los datos, para habilitar el siguiente nivel en los niveles
    public void PasarNivel()
    {
        SharedPreferences shared = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // Stores the fixed value 9 regardless of what was stored under "nivelesPasados" before.
        editor.putInt("nivelesPasados", 9);
        editor.commit();
    }

    public void DialogoVictoria()
    {
        // The dialog is not cancelable, so it closes only through its two buttons, and both of
        // them finish this activity.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);


        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        // The positive button is labelled with the next level's title.
        bsn.setText(getResources().getString(R.string.TituloNivel9));

        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Starts the next level and then finishes this one, so going back does not return
                // to the solved puzzle.
                Intent intent=new Intent(Nivel8.this, Nivel9.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();
            }
        });

        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // This button closes the dialog and leaves the level without opening another one.
                dialogo.dismiss();
                finish();
            }
        });

        dialogo.show();
    }

    //Sacude las opciones y los numeros alternando izquierda y derecha
    public void RespuestaEquivocada()
    {
        // Each start reported by either animation raises contador, and each end starts the
        // opposite direction on all the views while contador is below 8. That makes the shake stop
        // on its own instead of ping-ponging forever.
        contador=0;
        final TextView tvN8_num1 = findViewById(R.id.tvN8_num1);
        final TextView tvN8_num2 = findViewById(R.id.tvN8_num2);
        final TextView tvN8_num3 = findViewById(R.id.tvN8_num3);
        final TextView tvN8_num4 = findViewById(R.id.tvN8_num4);
        final TextView tvN8_num5 = findViewById(R.id.tvN8_num5);
        final TextView tvN8_num6 = findViewById(R.id.tvN8_num6);
        final TextView tvN8_num7 = findViewById(R.id.tvN8_num7);
        final TextView tvN8_num8 = findViewById(R.id.tvN8_num8);

        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();

        // Both listeners must be set before the first startAnimation calls at the end of the
        // method, or the first half-step would not chain into the next.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Adjacent views get opposite directions, so neighbours move apart and together,
                // and the roles flip on every half-step.
                if(contador<8){
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);
                    tvN8_num1.startAnimation(MovimientoIzquierda);
                    tvN8_num2.startAnimation(MovimientoDerecha);
                    tvN8_num3.startAnimation(MovimientoIzquierda);
                    tvN8_num4.startAnimation(MovimientoDerecha);
                    tvN8_num5.startAnimation(MovimientoIzquierda);
                    tvN8_num6.startAnimation(MovimientoDerecha);
                    tvN8_num7.startAnimation(MovimientoIzquierda);
                    tvN8_num8.startAnimation(MovimientoDerecha);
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
                if(contador<8){
                    respuesta_opc1.startAnimation(MovimientoDerecha);
                    respuesta_opc2.startAnimation(MovimientoIzquierda);
                    respuesta_opc3.startAnimation(MovimientoDerecha);
                    respuesta_opc4.startAnimation(MovimientoIzquierda);
                    tvN8_num1.startAnimation(MovimientoDerecha);
                    tvN8_num2.startAnimation(MovimientoIzquierda);
                    tvN8_num3.startAnimation(MovimientoDerecha);
                    tvN8_num4.startAnimation(MovimientoIzquierda);
                    tvN8_num5.startAnimation(MovimientoDerecha);
                    tvN8_num6.startAnimation(MovimientoIzquierda);
                    tvN8_num7.startAnimation(MovimientoDerecha);
                    tvN8_num8.startAnimation(MovimientoIzquierda);
                    respuesta.startAnimation(MovimientoDerecha);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts the first half-step; every later step is started by the listeners above.
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);
        tvN8_num1.startAnimation(MovimientoIzquierda);
        tvN8_num2.startAnimation(MovimientoDerecha);
        tvN8_num3.startAnimation(MovimientoIzquierda);
        tvN8_num4.startAnimation(MovimientoDerecha);
        tvN8_num5.startAnimation(MovimientoIzquierda);
        tvN8_num6.startAnimation(MovimientoDerecha);
        tvN8_num7.startAnimation(MovimientoIzquierda);
        tvN8_num8.startAnimation(MovimientoDerecha);
        respuesta.startAnimation(MovimientoIzquierda);
    }

    //Creamos el dialogo para la ayuda
    public void Ayuda(View v)
    {
        // A per-level key, so the help count can tell whether help was already used on this level.
        final String nombreAyuda="ayuda8";

        // A fresh interstitial is requested on every tap. The listener shows it as soon as it
        // loads, which can be after the hint dialog is already open.
        interstitialAd = new InterstitialAd(Nivel8.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad only if it actually reports as loaded when the callback runs.
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });

        // Unlike the victory dialog this one stays cancelable, so it can also close by back press
        // or an outside touch.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);


        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);

        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel8));


        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Dismisses the dialog rather than hiding it.
                dialogo.dismiss();
            }
        });

        dialogo.show();

        // Worked example: on the first help tap "ayuda8" reads 0, so it is set to 1 and "ayudaT"
        // goes from n to n+1. Later taps find 1 and leave both values unchanged, while the hint
        // and ad still show.
        SharedPreferences shared=getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel=shared.getInt(nombreAyuda, 0);

        int totalayudas=shared.getInt("ayudaT", 0);

        //Solo se cuenta la ayuda la primera vez que se usa en este nivel
        if(nivel==0){
            SharedPreferences.Editor editor = shared.edit ();
            editor.putInt(nombreAyuda, 1);
            totalayudas++;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();
        }
    }
}
