/*
 * Runs one multiple-choice puzzle screen: tapping one of four answer buttons fades that option's
 * text into the answer slot and records whether it was the first option, the only one that counts
 * as correct. The check button then either grants a medal on the level's first solve, saves medal
 * totals and the unlocked-level value to SharedPreferences and opens a victory dialog, or lowers
 * the score and shakes the board. SelecNivel10 writes resultado and Verifica1 reads it;
 * calificacion starts at 5 on each creation and picks the medal tier; yapasado, loaded by
 * CargarMedallas, blocks a second award. A title button loops between the level name and "Ayuda",
 * and the help handler shows a hint, requests an interstitial ad and counts first-time help use.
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

public class Nivel10 extends AppCompatActivity {

    /**
     * Score that starts at 5 and drops by one per wrong check. Above 3 gives gold, 1 to 3 gives
     * silver, and 0 or below gives bronze. So zero or one mistake earns gold, two to four earn
     * silver, and five or more earn bronze.
     */
    private int calificacion;
    private Button btnResultado;
    private Button respuesta_opc1, respuesta_opc2, respuesta_opc3, respuesta_opc4,ayuda;
    private TextView respuesta,totalOro, totalPlata, totalBronse;
    /**
     * Chooses which text the title button shows at the next swap. False means "Ayuda" comes next;
     * true means the level name comes next.
     */
    private boolean tit;
    /**
     * Holds the layout text of the title button, captured before the loop first overwrites it with
     * "Ayuda".
     */
    private String nombre_nivel;
    private int oro, plata, bronse;
    /**
     * Medal tier stored for this level under key "nivel10": 0 means not yet solved, and 1, 2 or 3
     * means gold, silver or bronze was already awarded.
     */
    private int yapasado;
    /**
     * Counts the start callbacks of the shake animations; RespuestaEquivocada resets it so each
     * wrong answer gets a fresh shake.
     */
    int contador;
    private SmallBang smallBang;
    /**
     * True only while the most recently tapped option is the first button. It stays false before
     * any tap, so checking with nothing selected counts as wrong.
     */
    private boolean resultado;
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel10);

        // The burst effect must be attached to the window before any answer tap calls
        // AnimacionSmallBang.
        smallBang = SmallBang.attach2Window(this);

        // Builds the fade animations used by ApareceTexto and DesapareceTexto; it has to run
        // before any answer is tapped.
        IniciarEfectoLetras();

        ayuda = findViewById(R.id.btn_titulo10);
        // Reads the name now, because the Desaparecer listener later replaces the button text.
        nombre_nivel = ayuda.getText().toString();
        tit = false;
        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();
        // Aparecer and Desaparecer chain into each other. The end of one starts the other, so the
        // title keeps pulsing for as long as the activity lives.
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
                // The text is swapped at the end of the fade-out, while the button is hidden.
                // Because tit starts false, the first swap shows "Ayuda" and the next restores the
                // level name.
                if (tit) {
                    ayuda.setText(nombre_nivel);
                } else {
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

        // The answer slot is tvN10_num3, which is the same view RespuestaEquivocada shakes along
        // with the other numbered views.
        respuesta=findViewById(R.id.tvN10_num3);
        totalOro=findViewById(R.id.tv_orosNivel10);
        totalPlata=findViewById(R.id.tv_platasNivel10);
        totalBronse=findViewById(R.id.tv_bronseNivel10);
        respuesta_opc1=findViewById(R.id.btnNiv10_respuesta1);
        respuesta_opc2=findViewById(R.id.btnNiv10_respuesta2);
        respuesta_opc3=findViewById(R.id.btnNiv10_respuesta3);
        respuesta_opc4=findViewById(R.id.btnNiv10_respuesta4);
        btnResultado=findViewById(R.id.btn_respuestaNvl10);
        resultado=false;
        // The score is not persisted, so leaving and reopening the level restarts it at 5 and
        // mistakes made in an earlier visit are forgotten.
        calificacion=5;
        // Must come after the three counter TextViews are found, since it writes into them.
        CargarMedallas();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    public void IniciarEfectoLetras(){
        // Fade-in runs from alpha 0 to 1 over 1000 ms after a 200 ms delay. Fade-out runs from 1
        // to 0 over 200 ms after a 1000 ms delay. fillAfter keeps each final alpha once it ends.
        alphaAnimationIn = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationOut = new AlphaAnimation(1.0f, 0.0f);

        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);

        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }
    public void CargarMedallas(){
        // Medal totals live in the "MedallasT" file and are shared across levels, with 0 as the
        // default when missing. Only "nivel10" is specific to this screen, and it also refreshes
        // yapasado.
        SharedPreferences sharedPreferences=getSharedPreferences("MedallasT",Context.MODE_PRIVATE);
        oro=sharedPreferences.getInt("medallaOroT",0);
        plata=sharedPreferences.getInt("medallaPlataT",0);
        bronse=sharedPreferences.getInt("medallaBronseT",0);
        yapasado=sharedPreferences.getInt("nivel10",0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }
    /**
     * Writes all three totals plus this level's tier back under the same keys CargarMedallas
     * reads.
     */
    public void GuardarDatos(){
        SharedPreferences sharedPreferences=getSharedPreferences("MedallasT",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("medallaOroT",oro);
        editor.putInt("medallaPlataT",plata);
        editor.putInt("medallaBronseT",bronse);
        editor.putInt("nivel10",yapasado);
        // commit writes synchronously, so the CargarMedallas call right after Verifica1's save
        // reads the new values back.
        editor.commit();
    }
    public void ApareceTexto(final String respu){



        // The listener is replaced on every call, so only the latest option text is applied. The
        // text is set when the fade starts, so it appears as the view fades in.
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
        // Uses the shared alphaAnimationOut instance; its listener callbacks are empty, so it only
        // changes the view's alpha.
        respuesta.startAnimation(alphaAnimationOut);
    }
    /**
     * Fires the color burst on the tapped view, then branches on its id. Each tap overwrites
     * resultado, so only the last option chosen before checking matters.
     */
    public void SelecNivel10(View v)
    {
        AnimacionSmallBang(v);
        switch (v.getId()) {


            case R.id.btnNiv10_respuesta1:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N10BotonRes1));
                resultado=true;
                break;
            case R.id.btnNiv10_respuesta2:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N10BotonRes2));
                resultado=false;
                break;
            case R.id.btnNiv10_respuesta3:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N10BotonRes3));
                resultado=false;
                break;
            case R.id.btnNiv10_respuesta4:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N10BotonRes4));
                resultado=false;
                break;
        }
    }
    /**
     * Correct answers show the victory dialog every time, but a medal is added and saved only when
     * yapasado is 0. Wrong answers cost one point and trigger the shake.
     */
    public void Verifica1(View v)
    {

        if(resultado)
        {
            if(yapasado==0)
            {

                // Example: with two wrong checks before the right one, calificacion is 3. That
                // fails the gold test and passes the silver test, so plata grows by one and
                // yapasado becomes 2.
                if(calificacion>3)
                {
                    oro=oro+1;
                    yapasado=1;
                }
                else
                {
                    if(calificacion>0)
                    {
                        plata=plata+1;
                        yapasado=2;
                    }
                    else
                    {
                        bronse=bronse+1;
                        yapasado=3;
                    }
                }
                // Save, then reload. The reload refreshes the on-screen totals and sets yapasado
                // to a nonzero tier, so further correct checks in this session award nothing.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        }
        else
        {
            calificacion--;
            RespuestaEquivocada();
        }
    }
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){
        // Five palette colors for the burst particles, read through Resources.getColor with the
        // resource ids.
        int[] colors={getResources().getColor(R.color.noRankingPrimaryDark)
                ,getResources().getColor(R.color.noRankingPrimary)
                ,getResources().getColor(R.color.noRankingPrimaryLight)
                ,getResources().getColor(R.color.colorAccentPrimary)
                ,getResources().getColor(R.color.colorAccentPrimaryLight)};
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
    public void PasarNivel()
    {
        // Stores 11 under "nivelesPasados" in the "Niveles" file, overwriting any value already
        // there. It is called only on this level's first solve.
        SharedPreferences sharedPreferences=getSharedPreferences("Niveles",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("nivelesPasados",11);
        editor.commit();
    }
    public void DialogoVictoria(){
        // The dialog is not cancelable, so back or outside taps do nothing; only its two buttons
        // close it, and both also finish this activity.
        Dialog dialogo = new Dialog(this,R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        // The positive button is relabeled with the next level's title; tapping it starts Nivel11
        // before dismissing the dialog and finishing this screen.
        bsn.setText(getResources().getString(R.string.TituloNivel11));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Nivel10.this, Nivel11.class);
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
    public void RespuestaEquivocada(){
        // The counter restarts so every wrong answer runs a full shake sequence.
        contador=0;
        final TextView tvN10_num1=findViewById(R.id.tvN10_num1);
        final TextView tvN10_num2=findViewById(R.id.tvN10_num2);

        final TextView tvN10_num3=findViewById(R.id.tvN10_num3);
        final TextView tvN10_num4=findViewById(R.id.tvN10_num4);
        final TextView tvN10_num5=findViewById(R.id.tvN10_num5);
        final TextView tvN10_num6=findViewById(R.id.tvN10_num6);
        final TextView tvN10_num7=findViewById(R.id.tvN10_num7);
        final TextView tvN10_num8=findViewById(R.id.tvN10_num8);
        final TextView tvN10_num9=findViewById(R.id.tvN10_num9);
        final TextView tvN10_num10=findViewById(R.id.tvN10_num10);
        final TextView tvN10_num11=findViewById(R.id.tvN10_num11);
        final TextView tvN10_num12=findViewById(R.id.tvN10_num12);
        final TextView tvN10_num13=findViewById(R.id.tvN10_num13);
        final TextView tvN10_num14=findViewById(R.id.tvN10_num14);
        final TextView tvN10_num15=findViewById(R.id.tvN10_num15);

        // Two opposing moves, error1 and error2. Neighboring views get opposite animations, so the
        // buttons and numbered texts shake in alternating directions.
        final Animation MovimientoIzquierda=AnimationUtils.loadAnimation(this,R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha=AnimationUtils.loadAnimation(this,R.anim.error2);
        MovimientoDerecha.reset();
        // Ping-pong: when either animation ends it restarts all views with the directions swapped.
        // Each start callback raises contador, and restarts stop once the counter reaches 8.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (contador<8) {
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);
                    tvN10_num1.startAnimation(MovimientoIzquierda);
                    tvN10_num2.startAnimation(MovimientoDerecha);
                    tvN10_num3.startAnimation(MovimientoIzquierda);
                    tvN10_num4.startAnimation(MovimientoDerecha);
                    tvN10_num5.startAnimation(MovimientoIzquierda);
                    tvN10_num6.startAnimation(MovimientoDerecha);
                    tvN10_num7.startAnimation(MovimientoIzquierda);
                    tvN10_num8.startAnimation(MovimientoDerecha);
                    tvN10_num9.startAnimation(MovimientoIzquierda);
                    tvN10_num10.startAnimation(MovimientoDerecha);
                    tvN10_num11.startAnimation(MovimientoIzquierda);
                    tvN10_num12.startAnimation(MovimientoDerecha);
                    tvN10_num13.startAnimation(MovimientoIzquierda);
                    tvN10_num14.startAnimation(MovimientoDerecha);
                    tvN10_num15.startAnimation(MovimientoIzquierda);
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

                if (contador<8) {
                    respuesta_opc1.startAnimation(MovimientoDerecha);
                    respuesta_opc2.startAnimation(MovimientoIzquierda);
                    respuesta_opc3.startAnimation(MovimientoDerecha);
                    respuesta_opc4.startAnimation(MovimientoIzquierda);
                    tvN10_num1.startAnimation(MovimientoDerecha);
                    tvN10_num2.startAnimation(MovimientoIzquierda);
                    tvN10_num3.startAnimation(MovimientoDerecha);
                    tvN10_num4.startAnimation(MovimientoIzquierda);
                    tvN10_num5.startAnimation(MovimientoDerecha);
                    tvN10_num6.startAnimation(MovimientoIzquierda);
                    tvN10_num7.startAnimation(MovimientoDerecha);
                    tvN10_num8.startAnimation(MovimientoIzquierda);
                    tvN10_num9.startAnimation(MovimientoDerecha);
                    tvN10_num10.startAnimation(MovimientoIzquierda);
                    tvN10_num11.startAnimation(MovimientoDerecha);
                    tvN10_num12.startAnimation(MovimientoIzquierda);
                    tvN10_num13.startAnimation(MovimientoDerecha);
                    tvN10_num14.startAnimation(MovimientoIzquierda);
                    tvN10_num15.startAnimation(MovimientoDerecha);
                    respuesta.startAnimation(MovimientoDerecha);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts the first round with the same direction pattern used by the MovimientoDerecha end
        // handler, so the sequence alternates evenly from here.
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);
        tvN10_num1.startAnimation(MovimientoIzquierda);
        tvN10_num2.startAnimation(MovimientoDerecha);
        tvN10_num3.startAnimation(MovimientoIzquierda);
        tvN10_num4.startAnimation(MovimientoDerecha);
        tvN10_num5.startAnimation(MovimientoIzquierda);
        tvN10_num6.startAnimation(MovimientoDerecha);
        tvN10_num7.startAnimation(MovimientoIzquierda);
        tvN10_num8.startAnimation(MovimientoDerecha);
        tvN10_num9.startAnimation(MovimientoIzquierda);
        tvN10_num10.startAnimation(MovimientoDerecha);
        tvN10_num11.startAnimation(MovimientoIzquierda);
        tvN10_num12.startAnimation(MovimientoDerecha);
        tvN10_num13.startAnimation(MovimientoIzquierda);
        tvN10_num14.startAnimation(MovimientoDerecha);
        tvN10_num15.startAnimation(MovimientoIzquierda);
        respuesta.startAnimation(MovimientoIzquierda);

    }

    public void Ayuda(View v)
    {
        // Key for this level's "help already used" flag in the "AyudasT" preferences.
        String nombreAyuda="ayuda10";
        // A new interstitial is built and requested on every help tap. It is shown from the load
        // callback, so it can pop up over the hint dialog once the load finishes.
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
        // The hint dialog uses the default cancelable setting, so unlike the victory dialog it can
        // also be closed with back.
        final Dialog dialogo=new Dialog(this,R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda=dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel10));
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Dismisses the dialog rather than hiding it. Each Ayuda call builds a new dialog.
                dialogo.dismiss();
            }
        });
        dialogo.show();
        // Help use is counted only once per level. The flag "ayuda10" goes from 0 to 1, and the
        // total "ayudaT" grows only on that first use, so later taps leave both unchanged.
        int nivel,totalayudas;
        SharedPreferences sharedPreferences=getSharedPreferences("AyudasT",Context.MODE_PRIVATE);
        nivel=sharedPreferences.getInt(nombreAyuda,0);
        totalayudas=sharedPreferences.getInt("ayudaT",0);
        if(nivel==0)
        {
            sharedPreferences=getSharedPreferences("AyudasT",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putInt(nombreAyuda,1);
            // Example: if "ayudaT" holds 3 and this level's flag is still 0, the total becomes 4
            // and the flag becomes 1; opening help again keeps the total at 4.
            totalayudas++;
            editor.putInt("ayudaT",totalayudas);
            editor.commit();
        }
    }
}
