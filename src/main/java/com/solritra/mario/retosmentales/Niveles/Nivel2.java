/*
 * Runs the second puzzle level as a four-option quiz: tapping an option shows its value and
 * records whether it is correct, and the check button either awards a medal or shakes the screen.
 * The score starts at 5 and drops by one on each wrong check; on the first correct check that
 * score picks gold, silver or bronze. Medal totals and the level's result are kept in the
 * "MedallasT" preferences, and the unlocked level in "Niveles". A title button keeps swapping
 * between the level name and "Ayuda" through two chained fades, and its help action shows an
 * interstitial ad plus a help dialog.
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

public class Nivel2 extends AppCompatActivity {

    /**
     * True only while the last tapped option is the third one; it starts false, so checking before
     * choosing counts as a wrong answer.
     */
    private boolean resultado;
    private TextView respuesta;
    private  int oro;
    private int plata;
    private int bronse;

    /**
     * Current score, reset to 5 on creation and lowered by each wrong check; it is not floored at
     * zero.
     */
    private int calificacion;
    private String nombre_nivel;
    /**
     * Which text the title shows next: false means the next swap writes "Ayuda", true means it
     * restores the level name.
     */
    private boolean tit;
    private SmallBang smallBang;
    /**
     * Medal already earned here: 0 for not passed yet, 1 gold, 2 silver, 3 bronze.
     */
    private int yapasado;

    private TextView totalOro;
    private TextView totalPlata;
    private TextView totalBronse;

    private Button respuesta_opc1;
    private Button respuesta_opc2;
    private Button respuesta_opc3;
    private Button respuesta_opc4;
    private Button btnResultado;
    private Button ayuda;

    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;

    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel2);

        smallBang = SmallBang.attach2Window(this);

        IniciarEfectoLetras();

        //Animación para título
        ayuda = findViewById(R.id.btn_titulo2);
        // Keeps the layout's title text so the fade loop can put it back after showing "Ayuda".
        nombre_nivel=ayuda.getText().toString();

        tit=false;

        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();
        // The fade-in's end starts the fade-out, and the fade-out's end starts the fade-in again,
        // so the title pulses for as long as the activity lives.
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
                // The text is swapped while the title is faded out, so the change is hidden; for
                // example, the first pass turns the level name into "Ayuda" and sets tit to true.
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

        respuesta = findViewById(R.id.tv_respuestaNivel2);

        totalOro = findViewById(R.id.tv_orosNivel2);
        totalPlata = findViewById(R.id.tv_platasNivel2);
        totalBronse = findViewById(R.id.tv_bronseNivel2);

        respuesta_opc1 = findViewById(R.id.btnNiv2_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv2_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv2_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv2_respuesta4);
        btnResultado = findViewById(R.id.btn_respuestaNvl2);

        resultado = false;
        calificacion = 5;//Calificación máxima es 5

        // Must run after the three medal TextViews are found, since it writes the loaded totals
        // into them.
        CargarMedallas();

        //Publicidad
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Starts the title loop; both listeners are attached above, so the first fade-in already
        // chains to the fade-out.
        ayuda.startAnimation(Aparecer);
    }
    /**
     * Builds the two fades shared by the answer display: a one-second fade to full opacity after
     * 200 ms, and a 200 ms fade to transparent after one second. Fill-after keeps the final alpha
     * once each ends.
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
     * Reads the medal totals and this level's result, defaulting to 0 when unset, and shows the
     * totals on screen.
     */
    public void CargarMedallas(){

        SharedPreferences preferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);

        oro = preferences.getInt("medallaOroT", 0);
        plata = preferences.getInt("medallaPlataT", 0);
        bronse = preferences.getInt("medallaBronseT", 0);
        yapasado = preferences.getInt("nivel2",0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));

    }
    /**
     * Writes the in-memory totals and result back under the same keys CargarMedallas reads;
     * commit() saves synchronously.
     */
    public void GuardarDatos() {

        SharedPreferences preferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel2", yapasado);
        editor.commit();

    }
    /**
     * Replaces the listener on the shared fade-in each call so the text change happens when that
     * fade reports its start, not before.
     */
    public void ApareceTexto(final String dato){
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                respuesta.setText(dato);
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
     * Each option runs the burst effect, restarts the fades with its value and sets resultado;
     * only the third option (value "4") is correct. Picking another option later overwrites
     * resultado, so only the last choice counts.
     */
    public void SelecNivel2(View v) {
        AnimacionSmallBang(v);
        switch (v.getId()) {
            case R.id.btnNiv2_respuesta1:
                DesapareceTexto();
                ApareceTexto("6");
                resultado = false;
                break;
            case R.id.btnNiv2_respuesta2:
                DesapareceTexto();
                ApareceTexto("5");
                resultado = false;
                break;
            case R.id.btnNiv2_respuesta3:
                DesapareceTexto();
                ApareceTexto("4");
                resultado = true;
                break;
            case R.id.btnNiv2_respuesta4:
                DesapareceTexto();
                ApareceTexto("3");
                resultado= false;
                break;
        }
    }

    /**
     * A correct answer gives a medal only while yapasado is 0, so replaying a passed level just
     * shows the victory dialog. A wrong answer costs one point and shakes the screen.
     */
    public void Verifica1(View v) {
        if (resultado) {
            if(yapasado==0) {
                // Medal from the score: 5 or 4 gives gold, 3 to 1 silver, 0 or below bronze. For
                // example, two wrong checks leave 5 - 2 = 3, which fails > 3 and passes > 0, so
                // silver.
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
                // Save first, then reload, so the on-screen totals show the values just stored.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        } else {
            calificacion--;
            RespuestaEquivocada();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){

        // Five palette colours for the particle burst drawn around the tapped view.
        int[] colors = new int[] {
                getResources().getColor(R.color.noRankingPrimaryDark),
                getResources().getColor(R.color.noRankingPrimary),
                getResources().getColor(R.color.noRankingPrimaryLight),
                getResources().getColor(R.color.colorAccentPrimary),
                getResources().getColor(R.color.colorAccentPrimaryLight),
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
     * Stores 3 as the reached level, which the victory dialog's next button points to.
     */
    public void PasarNivel(){
        //variable que almacenará el número del último nivel en alcanzar
        SharedPreferences preferences = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("nivelesPasados", 3);
        editor.commit();
    }

    public void DialogoVictoria() {

        // The dialog cannot be cancelled, so the player must pick one of its two buttons.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);

        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText("Nivel 3");
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens level 3 and closes this activity, so going back does not return to the
                // solved level.
                Intent intent = new Intent(Nivel2.this, Nivel3.class);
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
     * Counts animation starts during a shake; each wrong answer resets it to 0.
     */
    int contador;
    /**
     * Shakes the nine views by bouncing two shared animations: when one ends, the views that ran
     * it start the other. Neighbouring views move in opposite directions.
     */
    public void RespuestaEquivocada(){
        contador = 0;
        final TextView tvN2_num1 = findViewById(R.id.tvN2_num1);
        final TextView tvN2_num2 = findViewById(R.id.tvN2_num2);
        final TextView tvN2_num3 = findViewById(R.id.tvN2_num3);
        final TextView tvN2_num5 = findViewById(R.id.tvN2_num5);
        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();//Para que pueda empezar de nuevo

        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Both listeners add to the same counter, so the limit of 8 covers the left and
                // right moves together.
                contador++;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the counter reaches 8 nothing new starts and the shake stops.
                if (contador < 8) {
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);
                    tvN2_num1.startAnimation(MovimientoIzquierda);
                    respuesta.startAnimation(MovimientoDerecha);
                    tvN2_num2.startAnimation(MovimientoIzquierda);
                    tvN2_num3.startAnimation(MovimientoDerecha);
                    tvN2_num5.startAnimation(MovimientoIzquierda);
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
                    tvN2_num1.startAnimation(MovimientoDerecha);
                    respuesta.startAnimation(MovimientoIzquierda);
                    tvN2_num2.startAnimation(MovimientoDerecha);
                    tvN2_num3.startAnimation(MovimientoIzquierda);
                    tvN2_num5.startAnimation(MovimientoDerecha);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The opening move; later moves come only from the two end callbacks above.
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);
        tvN2_num1.startAnimation(MovimientoIzquierda);
        respuesta.startAnimation(MovimientoDerecha);
        tvN2_num2.startAnimation(MovimientoIzquierda);
        tvN2_num3.startAnimation(MovimientoDerecha);
        tvN2_num5.startAnimation(MovimientoIzquierda);

    }

    /**
     * Requests a new interstitial on each tap and shows it only after it has loaded, while the
     * help dialog opens at once.
     */
    public void Ayuda(View v){

        final String nombreAyuda = "ayuda2";
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if(interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);

        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);

        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel2));

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogo.dismiss();
            }
        });
        dialogo.show();


        // Records the first help use for this level and adds it to the shared total. Later uses
        // leave both values alone: the first tap sets "ayuda2" to 1 and raises "ayudaT" from, say,
        // 2 to 3.
        SharedPreferences preferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel = preferences.getInt(nombreAyuda, 0);
        int totalayudas = preferences.getInt("ayudaT", 0);

        if (nivel == 0){
            preferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(nombreAyuda, 1);
            totalayudas++;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();

        }
    }
}
