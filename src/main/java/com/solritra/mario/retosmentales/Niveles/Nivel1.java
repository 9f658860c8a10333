/*
 * Runs the first puzzle level, where the player picks one of four operator buttons and then checks
 * the answer. A pick fades its symbol into the answer slot and records in resultado whether it is
 * right. A check either awards a medal and unlocks level 2, or lowers the grade and shakes the
 * board. Medal totals and this level's result live in the "MedallasT" preferences, read by
 * CargarMedallas and written by GuardarDatos. The help button shows the help text and an
 * interstitial ad, and counts the first use per level in "AyudasT". The title button keeps
 * swapping its text through two chained animations.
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

public class Nivel1 extends AppCompatActivity {

    /**
     * Medal totals shared with the stored "MedallasT" values. yapasado is 0 until this level is
     * won, then 1, 2 or 3 for gold, silver or bronze, so a medal is given only on the first win.
     */
    private int oro, plata, bronse, yapasado;
    private TextView totalOro, totalPlata,totalBronse;
    private TextView respuesta;
    private Button botonMas,botonMenos,botonPor,botonEntre, btnResultado;
    /**
     * True only while the last pick is + or X. It starts false, so checking before any pick counts
     * as a wrong answer.
     */
    private boolean resultado;
    /**
     * Counts the shake animation starts in RespuestaEquivocada and is reset at the start of each
     * call.
     */
    int contador;
    /**
     * Grade that starts at 5 and drops by one on each wrong check; Verifica1 maps it to a medal.
     */
    private int calificacion;
    private Button ayuda;
    /**
     * Chooses which text the title button gets on its next fade-out, and flips each time.
     */
    private boolean tit;
    /**
     * Holds the title text from the layout so the loop can put it back after showing "Ayuda".
     */
    private String nombre_nivel;

    /**
     * Built once by IniciarEfectoLetras and reused for every operator pick.
     */
    private AlphaAnimation alphaAnimationOut, alphaAnimationIn;
    InterstitialAd interstitialAd;
    private SmallBang smallBang;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel1);

        // Attached before any click so AnimacionSmallBang can draw its burst over the whole
        // window.
        smallBang = SmallBang.attach2Window(this);
        IniciarEfectoLetras();


        ayuda=findViewById(R.id.btn_titulo1);
        // Read before the animation loop starts, because the loop later overwrites the label with
        // "Ayuda".
        nombre_nivel=ayuda.getText().toString();
        tit = false;

        //SETUP INICIAL DE LAS ANIMACIONES DEL DELINEADO DE LOS NOMBRES DEL BOTON
        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();

        // Each animation starts the other when it ends, giving an endless fade loop that is kicked
        // off only at the end of onCreate.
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
                // tit is false at first, so the first fade-out shows "Ayuda" and the next restores
                // the level name. The swap happens while the label is faded out.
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

        respuesta=findViewById(R.id.tv_respuestaNivel1);

        //CARGAR ORO, PLATA Y BRONCE
        totalOro=findViewById(R.id.tv_orosNivel1);
        totalPlata=findViewById(R.id.tv_platasNivel1);
        totalBronse=findViewById(R.id.tv_bronseNivel1);

        //cargar los botones para la animacion de error en la seleccion
        botonMas=findViewById(R.id.btnNiv1_mas);
        botonMenos=findViewById(R.id.btnNiv1_menos);
        botonPor=findViewById(R.id.btnNiv1_por);
        botonEntre=findViewById(R.id.btnNiv1_entre);
        btnResultado=findViewById(R.id.btn_respuestaNvl1);

        // No operator chosen yet, so a check now takes the wrong-answer path.
        resultado=false;
        calificacion=5;
        // Must run after the three medal TextViews are found, since it writes into them.
        CargarMedallas();

        //ANUNCIOS
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ayuda.startAnimation(Aparecer);
    }


    //mostrar las medallas guardadas
    public void CargarMedallas(){
        // Keys ending in T are totals shared across levels, while "nivel1" holds only this level's
        // result. All of them read 0 on a first run.
        SharedPreferences preferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = preferences.getInt("medallaOroT", 0);
        plata = preferences.getInt("medallaPlataT",0);
        bronse = preferences.getInt("medallaBronseT", 0);
        yapasado=preferences.getInt("nivel1",0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    //guardar las medallas obtenidas
    public void GuardarDatos(){
        SharedPreferences preferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("medallaOroT",oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel1",yapasado);
        // commit writes synchronously, so the CargarMedallas call right after it in Verifica1
        // reads the new values.
        editor.commit();
    }

    public void IniciarEfectoLetras() {
        // The fade-in waits 200 ms and then runs for 1000 ms. The fade-out waits 1000 ms and then
        // runs for 200 ms. fillAfter keeps each end alpha after it finishes.
        alphaAnimationIn = new AlphaAnimation(0, 1);
        alphaAnimationOut = new AlphaAnimation(1, 0);

        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);

        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    public void ApareceTexto(final String dato) {

        // The listener is replaced on each call, so the text set when the fade-in starts is always
        // the latest pick, applied after the 200 ms offset.
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                respuesta.setText(dato);
            }
            @Override
            public void onAnimationEnd(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        respuesta.startAnimation(alphaAnimationIn);
    }

    public void DesapareceTexto(){
        // The listener does nothing, so this only starts the shared fade-out on the answer view.
        alphaAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        respuesta.startAnimation(alphaAnimationOut);
    }

    /**
     * Click handler that receives the tapped view. Every tap gets the burst, but only the four
     * operator ids change the symbol or resultado. Only the last pick counts when checking.
     */
    public void SelecNivel1(View v){

        AnimacionSmallBang(v);

        switch (v.getId()) {
            case R.id.btnNiv1_mas:
                DesapareceTexto();
                ApareceTexto("+");
                resultado=true;
                break;
            case R.id.btnNiv1_menos:
                DesapareceTexto();
                ApareceTexto("-");
                resultado=false;
                break;
            case R.id.btnNiv1_por:
                DesapareceTexto();
                ApareceTexto("X");
                resultado=true;
                break;
            case R.id.btnNiv1_entre:
                DesapareceTexto();
                ApareceTexto("/");
                resultado=false;
                break;
        }
    }
    /**
     * Worked grades: one wrong check leaves 4 (>3, gold), two or more leave 3 to 1 (silver), and
     * five or more leave 0 or less (bronze, since it keeps falling). On a replay after a win,
     * yapasado is nonzero, so nothing is awarded and only the dialog shows.
     */
    public void Verifica1(View v) {
        if (resultado) {
            if (yapasado==0) {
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
                // Save and then reload, so the counters on screen match what was stored.
                GuardarDatos();
                CargarMedallas();
                //Desbloquear siguiente nivel
                PasarNivel();
            }
             //Dialogo Felicitando por ganar
            DialogoVictoria();
        }
        else {
            calificacion--;
            RespuestaEquivocada();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v) {
        // Five palette colors used for the particle burst around the tapped view.
        int[] colors = {
                getResources().getColor(R.color.noRankingPrimaryDark),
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

    public void PasarNivel() {
        SharedPreferences preferences = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stores the fixed value 2, not an increment, in "Niveles".
        editor.putInt("nivelesPasados", 2);
        editor.commit();
    }

    public void DialogoVictoria() {
        final Dialog dialogo = new Dialog(Nivel1.this,R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the player must use one of the two buttons. Both finish this
        // activity, and the positive button opens Nivel2 first.
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText("Nivel 2");
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Nivel1.this, Nivel2.class);
                startActivity(intent);
                dialogo.dismiss();
                Nivel1.this.finish();
            }
        });

        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
                Nivel1.this.finish();
            }
        });
        dialogo.show();
    }

    public void RespuestaEquivocada(){
        // Reset so each wrong answer gets a full shake of its own.
        contador=0;
        //CARGAR LOS TEXTOS DE LOS NUMEROS
        final TextView num1=findViewById(R.id.tv_num1);
        final TextView num2=findViewById(R.id.tv_num2);
        final TextView num3=findViewById(R.id.tv_num3);
        final TextView num4=findViewById(R.id.tv_num4);

        //ANIMACION DE ERROR 1
        final Animation MovimientoI1 = AnimationUtils.loadAnimation(this,R.anim.error1);
        MovimientoI1.reset();
        //ANIMACION DE ERROR 2
        final Animation MovimientoD1 = AnimationUtils.loadAnimation(this,R.anim.error2);
        MovimientoD1.reset();

        // Each start of either animation adds to contador. On each end, the views restart with the
        // opposite direction, so neighbours keep swinging against each other until the count
        // reaches 8.
        MovimientoD1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(contador<8) {
                    botonMas.startAnimation(MovimientoI1);
                    botonMenos.startAnimation(MovimientoD1);
                    botonPor.startAnimation(MovimientoI1);
                    botonEntre.startAnimation(MovimientoD1);
                    num1.startAnimation(MovimientoI1);
                    respuesta.startAnimation(MovimientoD1);
                    num2.startAnimation(MovimientoI1);
                    num3.startAnimation(MovimientoD1);
                    num4.startAnimation(MovimientoI1);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Mirror of the listener above: the views that were on MovimientoI1 switch to MovimientoD1
        // and the others switch the other way.
        MovimientoI1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                if(contador<8){
                    botonMas.startAnimation(MovimientoD1);
                    botonMenos.startAnimation(MovimientoI1);
                    botonPor.startAnimation(MovimientoD1);
                    botonEntre.startAnimation(MovimientoI1);
                    num1.startAnimation(MovimientoD1);
                    respuesta.startAnimation(MovimientoI1);
                    num2.startAnimation(MovimientoD1);
                    num3.startAnimation(MovimientoI1);
                    num4.startAnimation(MovimientoD1);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The first swing gives neighbouring views opposite directions, and the two listeners keep
        // that pattern going.
        botonMas.startAnimation(MovimientoI1);
        botonMenos.startAnimation(MovimientoD1);
        botonPor.startAnimation(MovimientoI1);
        botonEntre.startAnimation(MovimientoD1);
        num1.startAnimation(MovimientoI1);
        respuesta.startAnimation(MovimientoD1);
        num2.startAnimation(MovimientoI1);
        num3.startAnimation(MovimientoD1);
        num4.startAnimation(MovimientoI1);
    }

    public void Ayuda(View v){
        // Per-level preference key that marks whether help has been used on this level.
        String nombreAyuda="ayuda1";
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Loading is asynchronous, so the ad is shown only from onAdLoaded once it is ready. The
        // help dialog below opens at once without waiting for it.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        //DISPLAY AYUDA DIALOGO
        final Dialog dialogo = new Dialog(Nivel1.this,R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Unlike the victory dialog this one stays cancelable, and its single button just
        // dismisses it.
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda=dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel1));
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
            }
        });
        dialogo.show();

        //CONTABILIZAR LA AYUDA SELECCIONADA
        SharedPreferences preferences=getSharedPreferences("AyudasT",Context.MODE_PRIVATE);
        int nivel=preferences.getInt(nombreAyuda,0);
        int totalayudas=preferences.getInt("ayudaT",0);

        // Only the first help on this level sets its flag and adds one to the "ayudaT" total, so
        // repeated help here is not counted again.
        if(nivel==0){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(nombreAyuda,1);
            totalayudas++;
            editor.putInt("ayudaT",totalayudas);
            editor.commit();
        }
    }
}
