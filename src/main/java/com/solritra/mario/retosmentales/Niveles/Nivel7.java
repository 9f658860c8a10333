/*
 * Runs one puzzle level screen. Tapping an option fades that option's text into the answer view
 * and records whether it is the right one; the verify handler then either awards one medal, saves
 * it and shows a victory dialog, or lowers the score and shakes the screen. Medal totals and this
 * level's result live in the "MedallasT" preferences, unlocked progress in "Niveles", and help
 * usage in "AyudasT". The title button keeps switching between the level name and "Ayuda" through
 * two animations that start each other. A banner ad loads on create, and the help handler requests
 * an interstitial.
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

public class Nivel7 extends AppCompatActivity {
    private Button btnResultado, ayuda;
    private TextView respuesta, totalOro, totalPlata, totalBronse;
    private Button respuesta_opc1, respuesta_opc2, respuesta_opc3, respuesta_opc4;
    private AlphaAnimation alphaAnimationIn, alphaAnimationOut;
    private SmallBang smallBang;
    /**
     * Replaced by a new instance on every Ayuda call, so only the latest request's listener can
     * show an ad.
     */
    InterstitialAd interstitialAd;

    /**
     * Score for this attempt: it starts at 5 and drops by one on each wrong verify. It picks the
     * medal: above 3 gives gold, 1 to 3 gives silver, 0 or below gives bronze.
     */
    private int calificacion;
    /**
     * The first three hold the totals shared by all levels. yapasado is this level's stored
     * result: 0 means not yet cleared, and 1, 2 or 3 record gold, silver or bronze.
     */
    private int oro,plata,bronse,yapasado;
    /**
     * True only while the option currently chosen is the correct one; any other option sets it
     * back to false.
     */
    private boolean resultado;
    private String nombre_nivel;
    /**
     * Picks the text for the next swap: false shows "Ayuda", true brings back the level name.
     */
    private boolean tit;
    /**
     * Counts shake steps for RespuestaEquivocada so the shaking stops on its own.
     */
    int contador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel7);
        // Attached before any tap, since AnimacionSmallBang uses it on every option click.
        smallBang = SmallBang.attach2Window(this);

        // Must run before any option tap, because ApareceTexto and DesapareceTexto start the
        // animations built here.
        IniciarEfectoLetras();


        ayuda = findViewById(R.id.btn_titulo7);
        // Saves the layout's own title before the toggling loop overwrites it, so it can be shown
        // again later.
        nombre_nivel = ayuda.getText().toString();
        tit= false;
        final Animation Aparecer = AnimationUtils.loadAnimation(this,R.anim.aparecer);
        Aparecer.reset();

        final Animation Desaparecer = AnimationUtils.loadAnimation(this,R.anim.desaparecer);
        Desaparecer.reset();

        // When the appear animation ends, the disappear animation starts, and its end starts this
        // one again. The two keep chaining for as long as the activity runs.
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
                // The text swaps between the end of Desaparecer and the start of Aparecer. Since
                // tit starts false, the first swap shows "Ayuda", the next shows the level name,
                // and so on.
                if (tit){
                    ayuda.setText(nombre_nivel);
                }else{
                    ayuda.setText("Ayuda");
                }
                tit = !tit;
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ayuda.startAnimation(Aparecer);

        respuesta = findViewById(R.id.tvN7_num9);
        totalOro = findViewById(R.id.tv_orosNivel7);
        totalPlata = findViewById(R.id.tv_platasNivel7);
        totalBronse = findViewById(R.id.tv_bronseNivel7);

        //Boton de buscar Respuesta
        respuesta_opc1 = findViewById(R.id.btnNiv7_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv7_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv7_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv7_respuesta4);

        //Botom Siguiente Capto
        btnResultado = findViewById(R.id.btn_respuestaNvl7);

        // With no option chosen yet, a verify counts as a wrong answer and costs one point.
        resultado = false;

        //Establecer el Calificacion
        calificacion = 5;

        // Has to come after the findViewById calls above, because it writes the totals into those
        // TextViews.
        CargarMedallas();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }
    /**
     * The fade-in waits 200 ms and then runs for 1000 ms. The fade-out waits 1000 ms and then runs
     * for 200 ms. fillAfter keeps the view at the final alpha once each one ends.
     */
    public void IniciarEfectoLetras(){
        alphaAnimationIn = new AlphaAnimation(0f, 1f);
        alphaAnimationOut = new AlphaAnimation(1f, 0f);

        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);

        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);

    }
    /**
     * Reads the shared medal totals and this level's result; a missing key counts as 0, which
     * means no medals and level not cleared.
     */
    public void CargarMedallas(){
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = sharedPreferences.getInt("medallaOroT",0);
        plata = sharedPreferences.getInt("medallaPlataT",0);
        bronse = sharedPreferences.getInt("medallaBronseT",0);
        yapasado = sharedPreferences.getInt("nivel7",0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));

    }

    /**
     * commit writes synchronously, so CargarMedallas can read the new values right after this
     * call.
     */
    public void GuardarDatos(){
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel7",yapasado);
        editor.commit();
    }

    /**
     * The listener is set again on each call because the same animation object is reused. The text
     * is captured as respu from the latest tap.
     */
    public void ApareceTexto(final String respu){

        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text changes when the fade-in starts, so it appears from transparent.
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

        respuesta.startAnimation(alphaAnimationOut);
    }
    /**
     * Receives the tapped view and branches on its id. Only option 3 marks the answer correct, and
     * any other option clears that mark.
     */
    public void SelecNivel7(View v){

        AnimacionSmallBang(v);

        switch (v.getId()){
            case R.id.btnNiv7_respuesta1:
                // Both animations run on the same view one right after the other; the second
                // startAnimation replaces the first, so what the player sees is the fade-in of the
                // new text.
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N7BotonRes1));
                resultado=false;

                break;
            case R.id.btnNiv7_respuesta2:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N7BotonRes2));
                resultado=false;


                break;

            case R.id.btnNiv7_respuesta3:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N7BotonRes3));
                resultado= true;


                break;

            case R.id.btnNiv7_respuesta4:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N7BotonRes4));
                resultado=false;


                break;

        }


    }

    /**
     * On a correct answer the medal is awarded only the first time (yapasado 0), but the victory
     * dialog shows on every correct verify, replays included. On a wrong answer the score drops
     * and the screen shakes.
     */
    public void Verifica1(View v){
        if(resultado){
            if (yapasado==0){
                // For example, two wrong verifies bring calificacion from 5 to 3, which fails the
                // >3 test and passes >0, so the player gets silver and yapasado becomes 2.
                if(calificacion>3){
                    oro++;
                    yapasado=1;
                }
                else {
                    if(calificacion>0){
                        plata++;
                        yapasado=2;
                    }
                    else{
                        bronse++;
                        yapasado=3;
                    }
                }
                // Save before reloading: CargarMedallas reads the fields back from preferences, so
                // running it first would undo the increment.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        }else{
            // Has no lower limit; each further mistake makes it more negative, and any value of 0
            // or below still earns bronze.
            calificacion--;
            RespuestaEquivocada();  //Mensaje de Error


        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){


        // Five theme colors for the burst drawn around the tapped view.
        int[] colors = new int[] {getResources().getColor(R.color.noRankingPrimaryDark), getResources().getColor(R.color.noRankingPrimary), getResources().getColor(R.color.noRankingPrimaryLight), getResources().getColor(R.color.colorAccentPrimary), getResources().getColor(R.color.colorAccentPrimaryLight) };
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
     * Always writes 8, whatever the stored value was. It is only called on the first clear of this
     * level.
     */
    public void PasarNivel(){
        SharedPreferences sharedPreferences = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("nivelesPasados", 8);
        editor.commit();
    }


    //Ventana Emergente de que se ganó
    public void DialogoVictoria(){
        // Cannot be cancelled, so the player has to leave through one of the two buttons, and both
        // of them finish this activity.
        final Dialog dialogo = new Dialog(this,R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn= dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel8));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Level 8 is started before this activity finishes, so pressing back from level 8
                // does not return to this level.
                Intent intent = new Intent(Nivel7.this,Nivel8.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();

            }
        });

        Button bmp= dialogo.findViewById(R.id.NegativeButton);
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
     * Resetting contador gives every wrong answer a full shake, even if an earlier shake was still
     * running.
     */
    public void RespuestaEquivocada(){
        contador=0;

        // Views are looked up on each call; they are captured as finals so the animation listeners
        // below can restart them.
        final TextView tvN7_num1 = findViewById(R.id.tvN7_num1);
        final TextView tvN7_num2 = findViewById(R.id.tvN7_num2);
        final TextView tvN7_num3 = findViewById(R.id.tvN7_num3);
        final TextView tvN7_num4 = findViewById(R.id.tvN7_num4);
        final TextView tvN7_num5 = findViewById(R.id.tvN7_num5);
        final TextView tvN7_num6 = findViewById(R.id.tvN7_num6);
        final TextView tvN7_num7 = findViewById(R.id.tvN7_num7);
        final TextView tvN7_num8 = findViewById(R.id.tvN7_num8);
        // Id tvN7_num9 is already held in respuesta.
        final TextView tvN7_num10 = findViewById(R.id.tvN7_num10);

        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();

        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();

        // Each start callback of either animation raises contador. Each end callback starts the
        // opposite animation on every view, as long as contador is under 8. This makes the views
        // swing back and forth and then stop.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Views next to each other swap directions, so the layout shakes in alternating
                // opposite directions.
                if(contador<8){
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);
                    tvN7_num1.startAnimation(MovimientoIzquierda);
                    tvN7_num2.startAnimation(MovimientoDerecha);
                    tvN7_num3.startAnimation(MovimientoIzquierda);
                    tvN7_num4.startAnimation(MovimientoDerecha);
                    tvN7_num5.startAnimation(MovimientoIzquierda);
                    tvN7_num6.startAnimation(MovimientoDerecha);
                    tvN7_num7.startAnimation(MovimientoIzquierda);
                    tvN7_num8.startAnimation(MovimientoDerecha);
                    respuesta.startAnimation(MovimientoIzquierda);
                    tvN7_num10.startAnimation(MovimientoDerecha);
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
                    tvN7_num1.startAnimation(MovimientoDerecha);
                    tvN7_num2.startAnimation(MovimientoIzquierda);
                    tvN7_num3.startAnimation(MovimientoDerecha);
                    tvN7_num4.startAnimation(MovimientoIzquierda);
                    tvN7_num5.startAnimation(MovimientoDerecha);
                    tvN7_num6.startAnimation(MovimientoIzquierda);
                    tvN7_num7.startAnimation(MovimientoDerecha);
                    tvN7_num8.startAnimation(MovimientoIzquierda);
                    respuesta.startAnimation(MovimientoDerecha);
                    tvN7_num10.startAnimation(MovimientoIzquierda);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // First swing: views take turns going left and right. Then the listeners above keep the
        // back-and-forth going.
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);
        tvN7_num1.startAnimation(MovimientoIzquierda);
        tvN7_num2.startAnimation(MovimientoDerecha);
        tvN7_num3.startAnimation(MovimientoIzquierda);
        tvN7_num4.startAnimation(MovimientoDerecha);
        tvN7_num5.startAnimation(MovimientoIzquierda);
        tvN7_num6.startAnimation(MovimientoDerecha);
        tvN7_num7.startAnimation(MovimientoIzquierda);
        tvN7_num8.startAnimation(MovimientoDerecha);
        respuesta.startAnimation(MovimientoIzquierda);
        tvN7_num10.startAnimation(MovimientoDerecha);

    }

    /**
     * Shows the help dialog right away and requests an interstitial, which shows only once it has
     * loaded. It also records in "AyudasT" that this level's help was used.
     */
    public void Ayuda(View v){
        String nombreAyuda = "ayuda7";

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                // The load callback shows the ad straight away, so it can appear over the help
                // dialog.
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });

        final Dialog dialogo = new Dialog(this,R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);

        textoAyuda.setText(getResources().getString(R.string.ayudanivel7));


        Button bsn= dialogo.findViewById(R.id.PossitiveButton);

        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
            }
        });

        dialogo.show();


        // ayudaT goes up only the first time this level's help is opened. After that the "ayuda7"
        // flag is 1, and later calls change nothing.
        SharedPreferences sharedPreferences = getSharedPreferences("AyudasT",Context.MODE_PRIVATE);
        int nivel = sharedPreferences.getInt(nombreAyuda,0);
        int totalayudas = sharedPreferences.getInt("ayudaT",0);
        if(nivel==0){

            sharedPreferences = getSharedPreferences("AyudasT",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putInt(nombreAyuda,1);
            totalayudas +=1;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();
        }
    }
}
