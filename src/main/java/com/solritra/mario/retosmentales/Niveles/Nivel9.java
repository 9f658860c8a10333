/*
 * Runs one multiple-choice puzzle screen: tapping one of four answer buttons plays a particle
 * burst, fades the matching answer text into a shared TextView and remembers whether that choice
 * is correct, and a separate verify button then grades it. A correct verify on the first clear
 * awards one gold, silver or bronze medal depending on how many wrong verifies came before, saves
 * the medal totals and a progress value in SharedPreferences, and opens a victory dialog that can
 * launch Nivel10. A wrong verify lowers the grade and shakes the puzzle views. The help button
 * swaps its label in an endless fade loop; pressing it shows a help dialog, requests an
 * interstitial ad and records the first use in a separate preferences file.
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

/**
 * Grading state lives only in fields set in onCreate; nothing is restored from savedInstanceState,
 * so recreating the activity starts the grade over.
 */
public class Nivel9 extends AppCompatActivity {

    private TextView totalOro;
    private TextView totalPlata;
    private TextView totalBronse;
    private TextView respuesta;
    private Button ayuda;
    private Button respuesta_opc1;
    private Button respuesta_opc2;
    private Button respuesta_opc3;
    private Button respuesta_opc4;
    private Button btnResultado;
    /**
     * Shared by both shake listeners in RespuestaEquivocada; it is reset to 0 on each wrong answer
     * and raised on every animation start, and the alternating shake stops once it reaches 8.
     */
    int contador;
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    /**
     * Medal totals are read from and written back to the MedallasT file; yapasado is 0 until this
     * level is cleared and then 1, 2 or 3 for gold, silver or bronze; calificacion starts at 5 and
     * drops by one per wrong verify.
     */
    private int oro,plata,bronse,yapasado,calificacion;
    /**
     * True only when the last answer tapped was the third option; it starts false, so verifying
     * before choosing counts as a wrong answer.
     */
    private boolean resultado;
    /**
     * Selects the help button's next label: the fade-out listener shows the level name when this
     * is true and the word Ayuda when it is false, then flips it.
     */
    private boolean tit;
    /**
     * Read from the button's layout text before the loop first replaces it, so the name can be
     * restored on alternate cycles.
     */
    private String nombre_nivel;
    private SmallBang smallBang;

    /**
     * Recreated on every help press; the onAdLoaded callback reads this field to show the ad.
     */
    InterstitialAd interstitialAd ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel9);

        smallBang=SmallBang.attach2Window(this);
        // Must run before any answer tap, because ApareceTexto and DesapareceTexto start the
        // animations it creates.
        IniciarEfectoLetras();

        ayuda=findViewById(R.id.btn_titulo9);
        nombre_nivel=ayuda.getText().toString();
        tit=false;
        final Animation Aparecer= AnimationUtils.loadAnimation(this,R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer= AnimationUtils.loadAnimation(this,R.anim.desaparecer);
        Desaparecer.reset();
        // Aparecer and Desaparecer start each other from their end callbacks, so the help button
        // fades in and out without end and changes its text while it is hidden.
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
                // Trace: tit starts false, so the first fade-out sets Ayuda and makes tit true,
                // and the next one brings the level name back.
                if(tit){
                    ayuda.setText(nombre_nivel);
                }else{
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
        respuesta=findViewById(R.id.tvN9_num9);
        totalOro=findViewById(R.id.tv_orosNivel9);
        totalPlata=findViewById(R.id.tv_platasNivel9);
        totalBronse=findViewById(R.id.tv_bronseNivel9);
        respuesta_opc1=findViewById(R.id.btnNiv9_respuesta1);
        respuesta_opc2=findViewById(R.id.btnNiv9_respuesta2);
        respuesta_opc3=findViewById(R.id.btnNiv9_respuesta3);
        respuesta_opc4=findViewById(R.id.btnNiv9_respuesta4);
        btnResultado=findViewById(R.id.btn_respuestaNvl9);
        // A fresh screen starts with no correct choice and the top grade of 5.
        resultado=false;
        calificacion=5;
        // Runs only after the three medal TextViews are bound above, because it writes into them.
        CargarMedallas();

        // The banner ad is requested once each time the activity is created.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Builds the two text fades once. Fade-in lasts 1000 ms after a 200 ms delay, and fade-out
     * lasts 200 ms after a 1000 ms delay. setFillAfter keeps the final alpha, so the text stays
     * visible or hidden after each fade.
     */
    public void IniciarEfectoLetras(){
        alphaAnimationIn=new AlphaAnimation(0f, 1f);
        alphaAnimationOut=new AlphaAnimation(1f,0f);
        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    /**
     * Reads the three global medal counts and this level's clear state, each defaulting to 0 when
     * the key is missing, then shows the counts.
     */
    public void CargarMedallas(){


        SharedPreferences Medallas = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro=Medallas.getInt("medallaOroT",0);
        plata=Medallas.getInt("medallaPlataT",0);
        bronse=Medallas.getInt("medallaBronseT",0);
        yapasado=Medallas.getInt("nivel9",0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }
    public void GuardarDatos(){
        SharedPreferences Medallas = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=Medallas.edit();
        editor.putInt("medallaOroT",oro);
        editor.putInt("medallaPlataT",plata);
        editor.putInt("medallaBronseT",bronse);
        editor.putInt("nivel9",yapasado);
        // commit writes synchronously, so the CargarMedallas call that follows in Verifica1 reads
        // back the values just saved.
        editor.commit();
    }
    public void ApareceTexto(final String respu){

        // The listener is replaced on every call, so the single shared fade-in always carries the
        // text of the latest tap; the text changes when the fade starts, not at the moment of the
        // tap.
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
     * onClick target for the four answer buttons; only option 3 marks the choice as correct, and
     * each tap overwrites the previous choice.
     */
    public void SelecNivel9(View v) {

        AnimacionSmallBang(v);
        switch (v.getId()){
            case R.id.btnNiv9_respuesta1:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N9BotonRes1));
                resultado=false;
                break;
            case R.id.btnNiv9_respuesta2:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N9BotonRes2));
                resultado=false;
                break;
            case R.id.btnNiv9_respuesta3:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N9BotonRes3));
                resultado=true;
                break;
            case R.id.btnNiv9_respuesta4:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N9BotonRes4));
                resultado=false;
                break;
        }
    }

    /**
     * Grades the remembered choice. Example: one wrong verify leaves calificacion at 4, still
     * above 3, so the medal is gold; two to four wrong verifies (3, 2 or 1) give silver; five or
     * more (0 or below) give bronze.
     */
    public void Verifica1(View v){
        if(resultado){
            // Medals and progress are granted only on the first clear; later clears still open the
            // victory dialog but change nothing stored.
            if(yapasado==0){
                if(calificacion>3){
                    oro++;
                    yapasado=1;
                }else if(calificacion>0){
                    plata++;
                    yapasado=2;
                }else{
                    bronse++;
                    yapasado=3;
                }
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        }else{
            // Decremented with no lower bound, so repeated wrong answers go negative and stay in
            // the bronze branch.
            calificacion--;
            RespuestaEquivocada();

        }
    }
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){

        // Five colours from the app resources are set on the shared SmallBang before each burst on
        // the tapped view.
        int[] colors={getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight)};
        smallBang.setColors(colors);
        smallBang.bang(v, new SmallBangListener(){

            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {

            }
        });

    }

    /**
     * Overwrites nivelesPasados with the fixed value 10 without comparing it to the stored value.
     */
    public void PasarNivel(){
        SharedPreferences preferences = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt("nivelesPasados",10);
        editor.commit();
    }
    public void DialogoVictoria(){
        final Dialog dialogo = new Dialog(Nivel9.this,R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside tap cannot close it; the only exits are the two
        // buttons, and both finish this activity.
        dialogo.setCancelable(false);

        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn=dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel10));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Nivel10 and then finishes this screen, so back from the next level does
                // not return here.
                Intent intent = new Intent(getApplicationContext(), Nivel10.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();
            }
        });
        Button bmp=dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
                finish();
            }
        });

        dialogo.show();
    }
    public void RespuestaEquivocada() {

        // Restarting the count at 0 gives each wrong answer a full shake, even if an earlier one
        // is still running.
        contador = 0;
        final TextView tvN9_num1 = findViewById(R.id.tvN9_num1);
        final TextView tvN9_num2 = findViewById(R.id.tvN9_num2);
        final TextView tvN9_num3 = findViewById(R.id.tvN9_num3);
        final TextView tvN9_num4 = findViewById(R.id.tvN9_num4);
        final TextView tvN9_num5 = findViewById(R.id.tvN9_num5);
        final TextView tvN9_num6 = findViewById(R.id.tvN9_num6);
        final TextView tvN9_num7 = findViewById(R.id.tvN9_num7);
        final TextView tvN9_num8 = findViewById(R.id.tvN9_num8);
        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();
        // The two shakes alternate: when one ends, each view starts the opposite direction, and
        // alternate views move in opposite directions.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (contador < 8) {
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);
                    tvN9_num1.startAnimation(MovimientoIzquierda);
                    tvN9_num2.startAnimation(MovimientoDerecha);
                    tvN9_num3.startAnimation(MovimientoIzquierda);
                    tvN9_num4.startAnimation(MovimientoDerecha);
                    tvN9_num5.startAnimation(MovimientoIzquierda);
                    tvN9_num6.startAnimation(MovimientoDerecha);
                    tvN9_num7.startAnimation(MovimientoIzquierda);
                    tvN9_num8.startAnimation(MovimientoDerecha);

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
                if (contador < 8) {
                    respuesta_opc1.startAnimation(MovimientoDerecha);
                    respuesta_opc2.startAnimation(MovimientoIzquierda);
                    respuesta_opc3.startAnimation(MovimientoDerecha);
                    respuesta_opc4.startAnimation(MovimientoIzquierda);
                    tvN9_num1.startAnimation(MovimientoDerecha);
                    tvN9_num2.startAnimation(MovimientoIzquierda);
                    tvN9_num3.startAnimation(MovimientoDerecha);
                    tvN9_num4.startAnimation(MovimientoIzquierda);
                    tvN9_num5.startAnimation(MovimientoDerecha);
                    tvN9_num6.startAnimation(MovimientoIzquierda);
                    tvN9_num7.startAnimation(MovimientoDerecha);
                    tvN9_num8.startAnimation(MovimientoIzquierda);

                    respuesta.startAnimation(MovimientoDerecha);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starts the first round; the listeners above keep it going until contador reaches 8.
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);
        tvN9_num1.startAnimation(MovimientoIzquierda);
        tvN9_num2.startAnimation(MovimientoDerecha);
        tvN9_num3.startAnimation(MovimientoIzquierda);
        tvN9_num4.startAnimation(MovimientoDerecha);
        tvN9_num5.startAnimation(MovimientoIzquierda);
        tvN9_num6.startAnimation(MovimientoDerecha);
        tvN9_num7.startAnimation(MovimientoIzquierda);
        tvN9_num8.startAnimation(MovimientoDerecha);

        respuesta.startAnimation(MovimientoIzquierda);
    }

    /**
     * onClick target for the help button; it loads an ad, shows the hint and updates the help
     * counters on every press.
     */
    public void Ayuda(View v){
        String nombreAyuda="ayuda9";
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The ad is shown only once it has finished loading, so it may appear over the help dialog
        // some time after the press.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }


        });
        final Dialog dialogo = new Dialog(Nivel9.this,R.style.Theme_Dialog_Translucent);

        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);

        TextView textoAyuda=dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel9));
        Button bsn=dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses the dialog. A new Dialog is built on every press of the help button.
                dialogo.dismiss();
            }
        });
        dialogo.show();

        // Help use is tracked in the AyudasT file, separate from the medal file.
        SharedPreferences helpop=getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel=helpop.getInt(nombreAyuda,0);
        int totalayudas=helpop.getInt("ayudaT",0);
        // Only the first help use on this level is counted. Example: with ayuda9 at 0 and ayudaT
        // at 4, the flag becomes 1 and the total becomes 5; later presses leave both unchanged.
        if(nivel==0){
            helpop=getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=helpop.edit();
            editor.putInt(nombreAyuda,1);
            totalayudas++;
            editor.putInt("ayudaT",totalayudas);
            editor.commit();
        }

    }

}
