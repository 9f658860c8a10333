/*
 * An activity for one puzzle level. Tapping one of four answer buttons fades a pair of digits into
 * two text views and records whether that choice is the right one. The check handler then works in
 * one of two ways. On a correct choice it awards one medal, at most once, with the medal chosen
 * from how many wrong checks came first; it saves the totals to shared preferences, unlocks the
 * next level and shows a victory dialog. On a wrong choice it lowers the score and shakes the
 * board. Separately, the help button's label keeps swapping between the level name and "Ayuda",
 * and tapping help shows an interstitial ad, a help dialog and records the help use once per
 * level.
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

public class Nivel13 extends AppCompatActivity {
    /**
     * Counts start callbacks of the shake animations in RespuestaEquivocada; it is reset to 0 on
     * each wrong answer, and the shake stops re-chaining once it reaches 8.
     */
    int contador;
    /**
     * Score for this visit: it starts at 5 and drops by one per wrong check. Above 3 gives gold, 1
     * to 3 gives silver, 0 or less gives bronze.
     */
    private int calificacion;

    private int oro;
    private int plata;
    private int bronse;
    /**
     * Loaded from key "nivel13". 0 means no medal has been awarded for this level yet; 1, 2 and 3
     * record gold, silver and bronze.
     */
    private int yapasado;

    private TextView totalOro;
    private TextView totalPlata;
    private TextView totalBronse;

    private TextView respuesta1;
    private TextView respuesta2;

    private Button btnResultado;
    /**
     * True only while the fourth option is the last one picked; any other option sets it back to
     * false.
     */
    private boolean resultado;

    private Button respuesta_opc1;
    private Button respuesta_opc2;
    private Button respuesta_opc3;
    private Button respuesta_opc4;


    /**
     * Both animations are built once in IniciarEfectoLetras and reused on every answer tap, with
     * their listeners replaced on each use.
     */
    private AlphaAnimation alphaAnimationIn, alphaAnimationOut;

    //Animacion Pequeña Explosion
    private SmallBang smallBang;

    //Anuncios Google
    InterstitialAd interstitialAd;

    //Ayuda
    private Button ayuda;
    /**
     * Flips at the end of every fade-out and decides which label the help button shows next.
     */
    private boolean tit;
    private String nombre_nivel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel13);

        //Iniciar Texto Animado
        smallBang = SmallBang.attach2Window(this);
        // Must run before any answer tap, because ApareceTexto and DesapareceTexto use the
        // animations it creates.
        IniciarEfectoLetras();

        //Ayuda Btn
        ayuda = findViewById(R.id.btn_titulo13);
        // Keeps the label the layout gives the button, so it can be put back after "Ayuda" has
        // been shown.
        nombre_nivel = ayuda.getText().toString();
        tit = false;
        final Animation Aparecer= AnimationUtils.loadAnimation(this,R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer= AnimationUtils.loadAnimation(this,R.anim.desaparecer);
        Desaparecer.reset();

        // The two animations trigger each other: the end of the fade-in starts the fade-out, and
        // the end of the fade-out swaps the label and starts the fade-in again, so the label keeps
        // cycling while the activity is shown.
        Aparecer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation)
            {ayuda.startAnimation(Desaparecer);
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
            public void onAnimationEnd(Animation animation)
            {
                // tit starts false, so the first swap shows "Ayuda" and the next restores the
                // level name, alternating from then on.
                if(tit==true) {
                    ayuda.setText(nombre_nivel);
                }
                else{
                    ayuda.setText("Ayuda");
                }
                tit=!tit;
                ayuda.startAnimation(Aparecer);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ayuda.startAnimation(Aparecer);

        //Iniciar Respuesta
        respuesta1 = findViewById(R.id.tvN13_num17);
        respuesta2 = findViewById(R.id.tvN13_num18);

        //Iniciar Medallas
        totalOro = findViewById(R.id.tv_orosNivel13);
        totalPlata = findViewById(R.id.tv_platasNivel13);
        totalBronse = findViewById(R.id.tv_bronseNivel13);

        respuesta_opc1 = findViewById(R.id.btnNiv13_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv13_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv13_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv13_respuesta4);

        btnResultado = findViewById(R.id.btn_respuestaNvl13);

        // No option has been picked yet, so checking before choosing counts as a wrong answer.
        resultado = false;
        calificacion = 5;
        // Must come after the medal text views are found, because CargarMedallas writes the loaded
        // totals into them.
        CargarMedallas();

        //Anuncio en Banner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * The fade-in lasts 1000 ms after a 200 ms delay; the fade-out lasts 200 ms after a 1000 ms
     * delay. fillAfter keeps each view at the final alpha when the animation ends.
     */
    public void IniciarEfectoLetras(){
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
     * The three medal totals are shared across levels in the "MedallasT" file, while "nivel13"
     * holds only this level's status. Missing keys read as 0.
     */
    public void CargarMedallas(){
        SharedPreferences prefs = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = prefs.getInt("medallaOroT", 0);
        plata = prefs.getInt("medallaPlataT",0);
        bronse = prefs.getInt("medallaBronseT",0);
        yapasado = prefs.getInt("nivel13",0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    //Guardar el total de las medallas de Oro, Plata y Bronse
    public void GuardarDatos() {
        SharedPreferences prefs = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel13",yapasado);
        editor.commit();
    }


    //Animacion de Reemplazo Texto
    public void ApareceTexto(final String respu, final String respu2){
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                respuesta1.setText(respu);
                respuesta2.setText(respu2);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        respuesta1.startAnimation(alphaAnimationIn);
        respuesta2.startAnimation(alphaAnimationIn);
    }
    /**
     * Installs a listener that does nothing, replacing whatever listener the fade-out had before.
     */
    public void DesapareceTexto(){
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


        respuesta1.startAnimation(alphaAnimationOut);
        respuesta2.startAnimation(alphaAnimationOut);
    }


    //Dependiendo del boton oprimido se cambia la respuesta
    public void SelecNivel13(View v){
        // The burst plays on whatever view was tapped, including ids that no case below matches.
        AnimacionSmallBang(v);
        switch (v.getId()){
            case R.id.btnNiv13_respuesta1:
                DesapareceTexto();
                ApareceTexto("1","0");
                resultado=false;
                break;
            case R.id.btnNiv13_respuesta2:
                DesapareceTexto();
                ApareceTexto("2","2");
                resultado=false;
                break;
            case R.id.btnNiv13_respuesta3:
                DesapareceTexto();
                ApareceTexto("3","5");
                resultado = false;
                break;
            case R.id.btnNiv13_respuesta4:
                DesapareceTexto();
                ApareceTexto("4","9");
                resultado=true;
                break;
            default:
                break;
        }
    }

    /**
     * Checks the last picked option. Correct leads to a possible medal and the victory dialog;
     * wrong lowers the score and shakes the board.
     */
    public void Verifica1(View v){
        if (resultado){
            // A medal is given only the first time the level is cleared. Replaying a cleared level
            // still shows the victory dialog but leaves the totals alone.
            if (yapasado == 0){
                // Trace: a right answer on the first check finds calificacion at 5, which gives
                // gold. Two wrong checks first leave 3, which gives silver. Five wrong checks
                // leave 0, which gives bronze.
                if (calificacion>3){
                    oro++;
                    yapasado =1;
                }else if (calificacion>0 ){
                    plata++;
                    yapasado=2;
                }else {
                    bronse++;
                    yapasado =3;
                }
                // Save first, then reload so the on-screen totals and yapasado match what was
                // stored, then unlock the next level.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        }else{
            // There is no lower limit; any value of 0 or below still leads to bronze.
            calificacion--;
            RespuestaEquivocada();
        }
    }
    @TargetApi(Build.VERSION_CODES.M)
    public void  AnimacionSmallBang(View v){
        // The five burst colours are read from resources again on every tap.
        int[] colors = null;
        colors = new int[] { getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)
        };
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

    /**
     * Stores the fixed value 14 under "nivelesPasados" in the "Niveles" file. It is called only
     * when a medal is first awarded here.
     */
    public void PasarNivel(){
        SharedPreferences prefs = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("nivelesPasados", 14);
        editor.commit();
    }
    /**
     * The dialog cannot be cancelled, so the player must use one of its two buttons. Both close
     * this activity; only the positive one opens Nivel14 first.
     */
    public void DialogoVictoria() {
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        // The positive button is labelled with the next level's title.
        bsn.setText(getResources().getString(R.string.TituloNivel14));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Nivel13.this, Nivel14.class);
                (Nivel13.this).startActivity(intent);
                dialogo.dismiss();
                Nivel13.this.finish();
            }
        });
        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
                Nivel13.this.finish();
            }
        });
        dialogo.show();

    }

    //Si la respuesta es incorrecta realiza una animacion de movimiento
     public void RespuestaEquivocada(){
        // Reset on every call so that each wrong answer gets a full shake from the start.
        contador=0;
        final TextView tvN13_num1 = findViewById(R.id.tvN13_num1);
        final TextView tvN13_num2 = findViewById(R.id.tvN13_num2);
        final TextView tvN13_num3 = findViewById(R.id.tvN13_num3);
        final TextView tvN13_num4 = findViewById(R.id.tvN13_num4);
        final TextView tvN13_num5 = findViewById(R.id.tvN13_num5);
        final TextView tvN13_num6 = findViewById(R.id.tvN13_num6);
        final TextView tvN13_num7 = findViewById(R.id.tvN13_num7);
        final TextView tvN13_num8 = findViewById(R.id.tvN13_num8);
        final TextView tvN13_num9 = findViewById(R.id.tvN13_num9);
        final TextView tvN13_num10 = findViewById(R.id.tvN13_num10);
        final TextView tvN13_num11 = findViewById(R.id.tvN13_num11);
        final TextView tvN13_num12 = findViewById(R.id.tvN13_num12);
        final TextView tvN13_num13 = findViewById(R.id.tvN13_num13);
        final TextView tvN13_num14 = findViewById(R.id.tvN13_num14);
        final TextView tvN13_num15 = findViewById(R.id.tvN13_num15);
        final TextView tvN13_num16 = findViewById(R.id.tvN13_num16);
        // Each call loads a fresh pair of animations, so the listeners set below belong only to
        // this shake.
        final Animation MovimientoIzquierda= AnimationUtils.loadAnimation(this,R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha= AnimationUtils.loadAnimation(this,R.anim.error2);
        MovimientoDerecha.reset();

        // When either animation ends, every view gets the opposite direction from the one it just
        // used. This ping-pong continues until contador reaches 8.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }
            @Override
            public void onAnimationEnd(Animation animation)
            {
                if(contador<8) {

                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);

                    tvN13_num1.startAnimation(MovimientoIzquierda);
                    tvN13_num2.startAnimation(MovimientoDerecha);
                    tvN13_num3.startAnimation(MovimientoIzquierda);
                    tvN13_num4.startAnimation(MovimientoDerecha);
                    tvN13_num5.startAnimation(MovimientoIzquierda);
                    tvN13_num6.startAnimation(MovimientoDerecha);
                    tvN13_num7.startAnimation(MovimientoIzquierda);
                    tvN13_num8.startAnimation(MovimientoDerecha);
                    tvN13_num9.startAnimation(MovimientoIzquierda);
                    tvN13_num10.startAnimation(MovimientoDerecha);
                    tvN13_num11.startAnimation(MovimientoIzquierda);
                    tvN13_num12.startAnimation(MovimientoDerecha);
                    tvN13_num13.startAnimation(MovimientoIzquierda);
                    tvN13_num14.startAnimation(MovimientoDerecha);
                    tvN13_num15.startAnimation(MovimientoIzquierda);
                    tvN13_num16.startAnimation(MovimientoDerecha);

                    respuesta1.startAnimation(MovimientoIzquierda);
                    respuesta2.startAnimation(MovimientoDerecha);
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
            public void onAnimationEnd(Animation animation)
            {
                if(contador<8) {

                    respuesta_opc1.startAnimation(MovimientoDerecha);
                    respuesta_opc2.startAnimation(MovimientoIzquierda);
                    respuesta_opc3.startAnimation(MovimientoDerecha);
                    respuesta_opc4.startAnimation(MovimientoIzquierda);

                    tvN13_num1.startAnimation(MovimientoDerecha);
                    tvN13_num2.startAnimation(MovimientoIzquierda);
                    tvN13_num3.startAnimation(MovimientoDerecha);
                    tvN13_num4.startAnimation(MovimientoIzquierda);
                    tvN13_num5.startAnimation(MovimientoDerecha);
                    tvN13_num6.startAnimation(MovimientoIzquierda);
                    tvN13_num7.startAnimation(MovimientoDerecha);
                    tvN13_num8.startAnimation(MovimientoIzquierda);
                    tvN13_num9.startAnimation(MovimientoDerecha);
                    tvN13_num10.startAnimation(MovimientoIzquierda);
                    tvN13_num11.startAnimation(MovimientoDerecha);
                    tvN13_num12.startAnimation(MovimientoIzquierda);
                    tvN13_num13.startAnimation(MovimientoDerecha);
                    tvN13_num14.startAnimation(MovimientoIzquierda);
                    tvN13_num15.startAnimation(MovimientoDerecha);
                    tvN13_num16.startAnimation(MovimientoIzquierda);

                    respuesta1.startAnimation(MovimientoDerecha);
                    respuesta2.startAnimation(MovimientoIzquierda);


                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Starting pose: odd-numbered views move left and even-numbered views move right; the
        // listeners above take over from here.
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);

        tvN13_num1.startAnimation(MovimientoIzquierda);
        tvN13_num2.startAnimation(MovimientoDerecha);
        tvN13_num3.startAnimation(MovimientoIzquierda);
        tvN13_num4.startAnimation(MovimientoDerecha);
        tvN13_num5.startAnimation(MovimientoIzquierda);
        tvN13_num6.startAnimation(MovimientoDerecha);
        tvN13_num7.startAnimation(MovimientoIzquierda);
        tvN13_num8.startAnimation(MovimientoDerecha);
        tvN13_num9.startAnimation(MovimientoIzquierda);
        tvN13_num10.startAnimation(MovimientoDerecha);
        tvN13_num11.startAnimation(MovimientoIzquierda);
        tvN13_num12.startAnimation(MovimientoDerecha);
        tvN13_num13.startAnimation(MovimientoIzquierda);
        tvN13_num14.startAnimation(MovimientoDerecha);
        tvN13_num15.startAnimation(MovimientoIzquierda);
        tvN13_num16.startAnimation(MovimientoDerecha);

        respuesta1.startAnimation(MovimientoIzquierda);
        respuesta2.startAnimation(MovimientoDerecha);
    }

    /**
     * Each tap builds a new interstitial, which shows as soon as it has loaded, so it can appear
     * on top of the help dialog opened below.
     */
    public void Ayuda(View v){
        final String nombreAyuda = "ayuda13";

        //Inicializar InterstitialAd
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // Shows the ad only if it is confirmed to be loaded when the callback fires.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });


        // Unlike the victory dialog, this one is left cancellable.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);

        //Texto de la Ayuda
        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel13));

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss releases the dialog rather than keeping it hidden. Each tap on help
                // builds a new one anyway.
                dialogo.dismiss();
            }
        });
        dialogo.show();

        //Guardar Puntuación de la Ayuda
        SharedPreferences prefs = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel = prefs.getInt(nombreAyuda, 0);
        int totalayudas= prefs.getInt("ayudaT", 0);

        if (nivel==0){
            prefs  = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(nombreAyuda, 1);
            totalayudas++;
            editor.putInt("ayudaT", totalayudas);

            editor.commit();
        }
    }
}
