/*
 * An Android quiz level where the player taps one of four answer buttons, sees the chosen answer
 * fade into a display view, and then presses a check button. A correct check awards one medal,
 * whose grade depends on how many wrong checks came first, saves it with the medal totals in the
 * "MedallasT" preferences, unlocks the next level and offers a victory dialog. A wrong check
 * lowers the grade and shakes the board. The field resultado links the two steps: SelecNivel14
 * sets it and Verifica1 reads it. The help button's label loops between "Ayuda" and the level
 * name, and Ayuda shows a help dialog and an interstitial ad, and counts the first use of help.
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

public class Nivel14 extends AppCompatActivity {

    /**
     * Built once in IniciarEfectoLetras and reused by every answer tap; ApareceTexto and
     * DesapareceTexto replace their listeners on each call.
     */
    private AlphaAnimation alphaAnimationIn, alphaAnimationOut;
    private TextView respuesta, totalOro, totalPlata, totalBronse;
    private Button respuesta_opc1, respuesta_opc2, respuesta_opc3, respuesta_opc4, btnResultado, ayuda;
    /**
     * Whether the last picked option is the correct one; it starts false, so pressing check before
     * picking anything counts as a wrong answer.
     */
    private boolean resultado;
    /**
     * calificacion starts at 5 and drops by one on each wrong check, and it picks the medal grade;
     * yapasado is 0 until this level is passed, then 1, 2 or 3 for gold, silver or bronze.
     */
    private int calificacion,oro, plata, bronse, yapasado ;
    /**
     * Counts start callbacks of the two shake animations, so RespuestaEquivocada can stop the
     * shaking.
     */
    int contador;
    private SmallBang smallBang;
    private String nombre_nivel;
    /**
     * Chooses which label the help button gets the next time it is hidden: false gives "Ayuda" and
     * true gives the level name.
     */
    private boolean tit;
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel14);
        // Overlay used by AnimacionSmallBang for the burst shown on each answer tap.
        smallBang = SmallBang.attach2Window(this);
        // Must run before any answer tap, because ApareceTexto and DesapareceTexto set listeners
        // on the animations built here.
        IniciarEfectoLetras();
        ayuda= findViewById(R.id.btn_titulo14);
        // Saves the label from the layout before the loop below starts to overwrite it.
        nombre_nivel= ayuda.getText().toString();
        tit=false;

        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();
        Aparecer.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            // Each end of the fade-in starts the fade-out, and Desaparecer's end starts Aparecer
            // again, so the two form an endless loop.
            public void onAnimationEnd(Animation animation) {
                ayuda.startAnimation(Desaparecer);
            }

            public void onAnimationRepeat(Animation animation) {

            }
        });
        Desaparecer.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // The text is swapped while the button is faded out. The first pass shows "Ayuda",
                // the second the level name, and so on by turns.
                if(tit==true){
                    ayuda.setText(nombre_nivel);
                }else{
                    ayuda.setText("Ayuda");
                }
                tit=!tit;
                ayuda.startAnimation(Aparecer);
            }

            public void onAnimationRepeat(Animation animation) {

            }
        });
        ayuda.startAnimation(Aparecer);

        respuesta = findViewById(R.id.tvN14_num6);
        totalOro = findViewById(R.id.tv_orosNivel14);
        totalPlata = findViewById(R.id.tv_platasNivel14);
        totalBronse = findViewById(R.id.tv_bronseNivel14);
        respuesta_opc1 = findViewById(R.id.btnNiv14_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv14_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv14_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv14_respuesta4);
        btnResultado = findViewById(R.id.btn_respuestaNvl14);

        // Both values are reset each time the activity is created, so a new screen starts with no
        // pick and the full grade of 5.
        resultado = false;
        calificacion = 5;
        // Must come after the three medal TextViews are found, since it writes the loaded totals
        // into them.
        CargarMedallas();
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    public void IniciarEfectoLetras()
    {
        // The fade-in goes from alpha 0 to 1 over 1000 ms after a 200 ms delay, and the fade-out
        // goes from 1 to 0 over 200 ms after a 1000 ms delay; fillAfter keeps the final alpha when
        // each one ends.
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
        // Each getInt returns 0 while its key has never been written, so a first run shows zero
        // medals and yapasado 0.
        SharedPreferences datos = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = datos.getInt("medallaOroT", 0); //0 es el valor por defecto _valor por defecto es cuando no esta creado programa lo crea con el valor por default
        plata = datos.getInt("medallaPlataT", 0);
        bronse = datos.getInt("medallaBronseT", 0);
        // The "nivel14" key remembers which medal this level gave, so a replay after passing adds
        // no new medal.
        yapasado= datos.getInt("nivel14", 0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));

    }
    public void GuardarDatos() {
        SharedPreferences datos = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor miEditor = datos.edit();
        miEditor.putInt("medallaOroT", oro);
        miEditor.putInt("medallaPlataT", plata);
        miEditor.putInt("medallaBronseT", bronse);
        miEditor.putInt("nivel14", yapasado);
        // commit writes synchronously, so the CargarMedallas call that follows in Verifica1 reads
        // back the values just saved.
        miEditor.commit();
    }
    /**
     * The text is replaced at the start of the fade-in, so the new answer appears as the view
     * fades up from transparent.
     */
    public void ApareceTexto(final String respu) {
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {

                respuesta.setText(respu);
            }

            public void onAnimationEnd(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }
        });
        respuesta.startAnimation(alphaAnimationIn);
    }
    public void DesapareceTexto() {
        alphaAnimationOut.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }
        });
        respuesta.startAnimation(alphaAnimationOut);
    }
    /**
     * Gets the tapped view. Only option 3 sets resultado to true, and the last option tapped
     * decides what a check will see. Any other id gets only the burst effect.
     */
    public void SelecNivel14(View v){
        AnimacionSmallBang(v);
        switch (v.getId()){
            case R.id.btnNiv14_respuesta1: DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N14BotonRes1)); resultado=false; break;
            case R.id.btnNiv14_respuesta2: DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N14BotonRes2)); resultado=false; break;
            case R.id.btnNiv14_respuesta3: DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N14BotonRes3)); resultado=true; break;
            case R.id.btnNiv14_respuesta4: DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N14BotonRes4)); resultado=false; break;
            default: break;
        }


    }
    /**
     * With a correct pick, the medal comes from calificacion: 5 or 4 (no wrong check, or one)
     * gives gold, 3 to 1 gives silver, and 0 or below gives bronze. For example, two wrong checks
     * leave 3, so the next right check gives silver. The medal, its save and the unlock happen
     * only while yapasado is 0, but the victory dialog shows on every correct check.
     */
    public void Verifica1(View v){
        if(resultado) {
            if(yapasado==0) {
                if (calificacion > 3) {
                    oro++;
                    yapasado=1;
                } else if (calificacion > 0) {
                    plata++;
                    yapasado=2;
                } else {
                    bronse++;
                    yapasado=3;
                }
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        }else {
            // Has no lower bound; every value at or below 0 still maps to bronze.
            calificacion--;
            RespuestaEquivocada();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View view){
        // Five colors from the app's resources, handed to SmallBang for the particles of the
        // burst.
        int [] colors;
        colors= new int[]{
                getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight),
        };
        smallBang.setColors(colors);
        smallBang.bang(view, new SmallBangListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {

            }
        });
    }
    /**
     * Writes 15 under "nivelesPasados" in the "Niveles" preferences each time this level first
     * gives a medal.
     */
    public  void PasarNivel(){
        SharedPreferences datos = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor miEditor = datos.edit();
        miEditor.putInt("nivelesPasados", 15);
        miEditor.commit();
    }

    public void DialogoVictoria(){

        final Dialog dialogo;
        // The dialog cannot be cancelled, so the player must press one of its two buttons, and
        // both of them close this level.
        dialogo = new Dialog(Nivel14.this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel15));
        bsn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The next level is started before finish(), so this level is not left on the back
                // stack behind it.
                Intent intent = new Intent(Nivel14.this, Nivel15.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();
            }

        });
        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogo.dismiss();
                finish();
            }

        });
        dialogo.show();
    }
    /**
     * contador is reset on each wrong check, so every wrong answer gets a new round of shaking.
     */
    public void RespuestaEquivocada(){
        contador=0;
        final TextView tvN14_num1 = findViewById(R.id.tvN14_num1);
        final TextView tvN14_num2 = findViewById(R.id.tvN14_num2);
        final TextView tvN14_num3 = findViewById(R.id.tvN14_num3);
        final TextView tvN14_num4 = findViewById(R.id.tvN14_num4);
        final TextView tvN14_num5 = findViewById(R.id.tvN14_num5);
        final TextView tvN14_num7 = findViewById(R.id.tvN14_num7);
        final TextView tvN14_num8 = findViewById(R.id.tvN14_num8);
        final TextView tvN14_num9 = findViewById(R.id.tvN14_num9);
        final TextView tvN14_num10 = findViewById(R.id.tvN14_num10);
        // All fourteen views share these two animations, and neighbours get opposite ones so that
        // adjacent views move in opposite directions.
        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();

        // Each end swaps the directions by restarting every view with the other animation, until
        // the start callbacks have raised contador to 8 or more, when the board is left at rest.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                contador++;
            }
            public void onAnimationEnd(Animation animation) {
                // Each end restarts the shake on every view while contador is below 8.
                if(contador<8) {
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);
                    tvN14_num1.startAnimation(MovimientoIzquierda);
                    tvN14_num2.startAnimation(MovimientoDerecha);
                    tvN14_num3.startAnimation(MovimientoIzquierda);
                    tvN14_num4.startAnimation(MovimientoDerecha);
                    tvN14_num5.startAnimation(MovimientoIzquierda);
                    tvN14_num7.startAnimation(MovimientoDerecha);
                    tvN14_num8.startAnimation(MovimientoIzquierda);
                    tvN14_num9.startAnimation(MovimientoDerecha);
                    tvN14_num10.startAnimation(MovimientoIzquierda);
                    respuesta.startAnimation(MovimientoIzquierda);
                }

            }

            public void onAnimationRepeat(Animation animation) {

            }
        });
        MovimientoIzquierda.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                contador++;
            }
            public void onAnimationEnd(Animation animation) {
                if(contador<8) {
                    respuesta_opc1.startAnimation(MovimientoDerecha);
                    respuesta_opc2.startAnimation(MovimientoIzquierda);
                    respuesta_opc3.startAnimation(MovimientoDerecha);
                    respuesta_opc4.startAnimation(MovimientoIzquierda);
                    tvN14_num1.startAnimation(MovimientoDerecha);
                    tvN14_num2.startAnimation(MovimientoIzquierda);
                    tvN14_num3.startAnimation(MovimientoDerecha);
                    tvN14_num4.startAnimation(MovimientoIzquierda);
                    tvN14_num5.startAnimation(MovimientoDerecha);
                    tvN14_num7.startAnimation(MovimientoIzquierda);
                    tvN14_num8.startAnimation(MovimientoDerecha);
                    tvN14_num9.startAnimation(MovimientoIzquierda);
                    tvN14_num10.startAnimation(MovimientoDerecha);
                    respuesta.startAnimation(MovimientoDerecha);
                }

            }

            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The first round starts here. tvN14_num6 is included through the field respuesta, which
        // is found by that id in onCreate.
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);
        tvN14_num1.startAnimation(MovimientoIzquierda);
        tvN14_num2.startAnimation(MovimientoDerecha);
        tvN14_num3.startAnimation(MovimientoIzquierda);
        tvN14_num4.startAnimation(MovimientoDerecha);
        tvN14_num5.startAnimation(MovimientoIzquierda);
        tvN14_num7.startAnimation(MovimientoDerecha);
        tvN14_num8.startAnimation(MovimientoIzquierda);
        tvN14_num9.startAnimation(MovimientoDerecha);
        tvN14_num10.startAnimation(MovimientoIzquierda);
        respuesta.startAnimation(MovimientoIzquierda);

    }
    /**
     * Each tap makes and loads a new interstitial ad and shows the help dialog at once, without
     * waiting for the ad.
     */
    public void Ayuda(View v){
        String nombreAyuda="ayuda14";
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener shows the ad as soon as it loads, which can happen while the help dialog is
        // still open.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });
        final Dialog dialogo;
        dialogo = new Dialog(Nivel14.this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Unlike the victory dialog, this one keeps the default cancelable setting, so it can be
        // closed without its button.
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel14));
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
            }
        });
        dialogo.show();
        // Help use is counted per level: "ayuda14" marks that this level's help was opened, and
        // "ayudaT" holds the total number of levels whose help was used.
        SharedPreferences datos = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel= datos.getInt(nombreAyuda, 0);
        int totalayudas= datos.getInt("ayudaT",0);
        // Only the first help request is counted. For example, with "ayuda14" at 0 and "ayudaT" at
        // 4, the first tap stores 1 and 5, and later taps find 1 and change nothing.
        if(nivel==0) {
            datos = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor miEditor = datos.edit();
            miEditor.putInt(nombreAyuda, 1);
            totalayudas++;
            miEditor.putInt("ayudaT",totalayudas);
            miEditor.commit();
        }
    }
}
