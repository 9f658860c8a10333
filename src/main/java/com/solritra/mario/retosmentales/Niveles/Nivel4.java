/*
 * Runs one multiple-choice level. Tapping one of four answer buttons fades that answer's text into
 * the `respuesta` view and sets `resultado`; only the fourth option sets it true. `Verifica1` then
 * either grades the level or shakes the screen. A correct answer awards a medal once, chosen by
 * `calificacion` (which drops with each wrong check), saves medal totals to the "MedallasT"
 * preferences and level progress to "Niveles", and opens a victory dialog. The title button loops
 * between the level name and "Ayuda", and `Ayuda` shows an interstitial ad plus a help dialog,
 * counting the first use in "AyudasT".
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

public class Nivel4 extends AppCompatActivity {
    /**
     * `oro`, `plata` and `bronse` mirror the stored medal totals; `yapasado` holds this level's
     * stored medal code, where 0 means no medal yet; `calificacion` is the grade, lowered by each
     * wrong check.
     */
    private int oro,plata,bronse,calificacion,yapasado;
    private TextView totalOro,totalPlata,totalBronse;
    private SmallBang smallBang;
    private TextView respuesta;
    private Button btnResultado;
    private boolean resultado;
    private Button respuesta_opc1,respuesta_opc2,respuesta_opc3,respuesta_opc4,ayuda;
    private AlphaAnimation alphaAnimationIn, alphaAnimationOut;
    /**
     * Counts start callbacks of the shake animations in `RespuestaEquivocada`, which resets it to
     * 0 on each wrong answer.
     */
    int contador;
    private boolean tit;
    private String nombre_nivel;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel4);
        // The attached `SmallBang` is reused by `AnimacionSmallBang` for every answer tap.
        smallBang = SmallBang.attach2Window(this);
        IniciarEfectoLetras();

        ayuda = findViewById(R.id.btn_titulo4);
        // The layout's title text is captured before the fade loop starts overwriting it, so it
        // can be restored on alternate cycles. With `tit` false, the first swap writes "Ayuda".
        nombre_nivel=ayuda.getText().toString();
        tit=false;

        // The title button alternates between the level name and "Ayuda" with a fade loop
        final Animation Aparecer = AnimationUtils.loadAnimation(this,R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this,R.anim.desaparecer);
        Desaparecer.reset();
        // Each animation's end starts the other, so the two listeners form an endless loop that
        // begins when `Aparecer` is first started at the end of `onCreate`.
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

                // The text changes only here, at the end of `Desaparecer` and just before
                // `Aparecer` starts again, so each label lasts one full `Aparecer` plus
                // `Desaparecer` cycle.
                if(tit){
                    ayuda.setText(nombre_nivel);
                }
                else{
                    ayuda.setText("Ayuda");
                }
                tit = !tit;
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });



        respuesta = findViewById(R.id.tvN4_num4);
        totalOro= findViewById(R.id.tv_orosNivel4);
        totalPlata= findViewById(R.id.tv_platasNivel4);
        totalBronse= findViewById(R.id.tv_bronseNivel4);
        respuesta_opc1 = findViewById(R.id.btnNiv4_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv4_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv4_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv4_respuesta4);
        btnResultado = findViewById((R.id.btn_respuestaNvl4));

        // With no answer chosen yet, a check counts as wrong.
        resultado = false;
        // The medal follows from how many wrong checks came first. With 0 or 1 wrong,
        // `calificacion` is 5 or 4 (greater than 3), giving gold. With 2 to 4 wrong, it is 3 to 1,
        // giving silver. With 5 or more wrong, it is 0 or below, giving bronze.
        calificacion = 5;
        // This must come after the three total `TextView` fields are assigned, because it writes
        // the loaded counts into them.
        CargarMedallas();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ayuda.startAnimation(Aparecer);
    }

    /**
     * Builds the shared fade-in and fade-out used for the answer text. The fade-in waits 200 ms
     * and then runs for 1000 ms. The fade-out waits 1000 ms and then runs for 200 ms.
     * `setFillAfter` keeps each final alpha after it ends.
     */
    public void IniciarEfectoLetras(){

        alphaAnimationIn = new AlphaAnimation(0f, 1f);
        alphaAnimationOut= new AlphaAnimation(1f, 0f);
        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    /**
     * Missing keys read as 0, so a first run shows zero medals and treats level 4 as not yet
     * passed.
     */
    public void CargarMedallas(){
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = sharedPreferences.getInt("medallaOroT", 0);
        plata = sharedPreferences.getInt("medallaPlataT", 0);
        bronse = sharedPreferences.getInt("medallaBronseT", 0);
        yapasado=sharedPreferences.getInt("nivel4", 0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    /**
     * `commit` writes synchronously, so `CargarMedallas` called right after reads the new values.
     */
    public void GuardarDatos(){
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel4", yapasado);
        editor.commit();
    }

    /**
     * The listener is replaced on each call because `alphaAnimationIn` is shared. The text is set
     * in `onAnimationStart`, so the new answer is written only when the fade-in actually begins.
     */
    public void ApareceTexto(final String respu){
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

    /**
     * In `SelecNivel4` this is followed at once by `ApareceTexto` on the same view, and a view
     * holds one animation at a time, so the fade-in started there is the one that runs.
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

        respuesta.startAnimation(alphaAnimationOut);
    }

    /**
     * Choosing an answer only records whether it is right; the last choice wins, and nothing is
     * graded until `Verifica1` runs.
     */
    public void SelecNivel4(View v){
        AnimacionSmallBang(v);
        switch (v.getId()) {
            case R.id.btnNiv4_respuesta1:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N4BotonRes1));
                resultado = false;
                break;

            case R.id.btnNiv4_respuesta2:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N4BotonRes2));
                resultado = false;
                break;

            case R.id.btnNiv4_respuesta3:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N4BotonRes3));
                resultado = false;
                break;

            case R.id.btnNiv4_respuesta4:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N4BotonRes4));
                resultado = true;
                break;
            default:
                break;
        }
    }

    public void Verifica1(View v){
        if (resultado) {
            // Medal is awarded only the first time; yapasado stores which one (1 gold, 2 silver, 3 bronze)
            if (yapasado == 0){
                // The first pass converts the current grade into exactly one medal and stores its
                // code, so later correct checks add no medal.
                if (calificacion > 3) {
                    oro += 1;
                    yapasado=1;
                }
                else if (calificacion > 0) {
                    plata += 1;
                    yapasado=2;}
                else {
                    bronse += 1;
                    yapasado=3;
                }
                // The sequence is: save, then reload so the on-screen totals show the stored
                // values, then record progress.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            // This runs on every correct check, including repeats after the medal was already
            // given.
            DialogoVictoria();
        }
        else {
            // There is no lower bound on the grade; any value of 0 or below still yields bronze.
            calificacion -= 1;
            RespuestaEquivocada();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){
        // Five theme colors are passed to the burst effect drawn around the tapped view.
        int[] colors = {getResources().getColor(R.color.noRankingPrimaryDark),getResources().getColor(R.color.noRankingPrimary),getResources().getColor(R.color.noRankingPrimaryLight),getResources().getColor(R.color.colorAccentPrimary),getResources().getColor(R.color.colorAccentPrimaryLight)};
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
     * Stores a fixed value of 5 under "nivelesPasados", whatever was stored before.
     */
    public void PasarNivel(){
        SharedPreferences sharedPreferences= getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putInt("nivelesPasados",5);
        editor.commit();
    }

    public void DialogoVictoria(){
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A non-cancelable dialog forces one of its two buttons. The positive button opens
        // `Nivel5` and finishes this screen; the negative button only finishes it.
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn =dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel5));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =  new Intent(Nivel4.this, Nivel5.class);
                Nivel4.this.startActivity(intent);
                dialogo.dismiss();
                Nivel4.this.finish();
            }
        });

        Button bmp =dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
                Nivel4.this.finish();
            }
        });

        dialogo.show();
    }

    public void RespuestaEquivocada(){
        contador=0;
        final  TextView tvN4_num1=findViewById(R.id.tvN4_num1);
        final  TextView tvN4_num2=findViewById(R.id.tvN4_num2);
        final  TextView tvN4_num3=findViewById(R.id.tvN4_num3);
        // Two animations are loaded fresh on each wrong answer. They start on alternating views,
        // so neighbouring views swing in opposite directions.
        final Animation MovimientoIzquierda =AnimationUtils.loadAnimation(this,R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this,R.anim.error2);
        MovimientoDerecha.reset();

        // Shake the views left and right alternately until the counter reaches 8
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                contador++;}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each end restarts all eight views with the opposite swing, so the shaking
                // continues until the start callbacks have raised `contador` to 8.
                if(contador < 8){
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);
                    tvN4_num1.startAnimation(MovimientoIzquierda);
                    respuesta.startAnimation(MovimientoDerecha);
                    tvN4_num2.startAnimation(MovimientoIzquierda);
                    tvN4_num3.startAnimation(MovimientoDerecha);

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
                    tvN4_num1.startAnimation(MovimientoDerecha);
                    respuesta.startAnimation(MovimientoIzquierda);
                    tvN4_num2.startAnimation(MovimientoDerecha);
                    tvN4_num3.startAnimation(MovimientoIzquierda);

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starting the first swing here sets off the callback chain defined above.
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);
        tvN4_num1.startAnimation(MovimientoIzquierda);
        respuesta.startAnimation(MovimientoDerecha);
        tvN4_num2.startAnimation(MovimientoIzquierda);
        tvN4_num3.startAnimation(MovimientoDerecha);
    }


    public void Ayuda(View v){


        String nombreAyuda = "ayuda4";
        // A new interstitial is created and requested on every help tap. It is shown from
        // `onAdLoaded` whenever loading finishes, which can be after the help dialog is already
        // open.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }

        });

        // The help dialog opens right away, independent of the ad.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);

        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);

        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel4));

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);

        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
            }
        });

        dialogo.show();


        // Count the help for this level only the first time it is used
        int nivel;
        SharedPreferences sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        nivel = sharedPreferences.getInt(nombreAyuda, 0);
        int totalayudas = sharedPreferences.getInt("ayudaT", 0);

        // The per-level flag stops repeat taps from inflating the total. For example, with
        // "ayudaT" at 2 and "ayuda4" absent, one tap stores "ayuda4" = 1 and "ayudaT" = 3, and
        // later taps change nothing.
        if (nivel == 0) {
            sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(nombreAyuda, 1);
            editor.putInt("ayudaT", ++totalayudas);
            editor.commit();
        }
    }





}
