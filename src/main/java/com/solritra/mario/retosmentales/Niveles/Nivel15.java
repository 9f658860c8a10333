/*
 * Runs one puzzle level. Tapping one of four answer buttons fades a pair of values into two text
 * views and records whether that choice is the accepted one. The verify button then either awards
 * a medal and unlocks the next level, or shakes the layout and lowers the score. Medal totals and
 * this level's pass state live in the "MedallasT" preferences, which are read at creation and
 * again after each award. calificacion starts at 5 and drops once per wrong verification, so the
 * medal tier depends on how many wrong checks came before the first correct one. The help button
 * alternates its text with the level title, and opening help also requests an interstitial ad and
 * records the first use of help in "AyudasT".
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

public class Nivel15 extends AppCompatActivity {
    /**
     * Attached to the window in onCreate and reused by every AnimacionSmallBang call, which only
     * swaps its colors before each burst.
     */
    private SmallBang smallBang;
    /**
     * Counts how many times the shake animations have started in RespuestaEquivocada; each call
     * resets it to 0, and the back-and-forth stops once it reaches 8.
     */
    int contador;
    InterstitialAd interstitialAd;


    /**
     * oro, plata and bronse are running totals shared across levels; yapasado is this level's
     * stored state, where 0 means not yet passed and Verifica1 sets 1, 2 or 3 for gold, silver or
     * bronze.
     */
    private int oro,plata,bronse, yapasado;
    /**
     * Set to 5 in onCreate and lowered by one per wrong verification with no lower bound; it is
     * not persisted, so recreating the activity starts it at 5 again.
     */
    private int calificacion;
    private TextView totalOro, totalPlata, totalBronse;

    /**
     * Holds the help button's text as read before the blinking loop first replaces it, so the loop
     * can put it back.
     */
    private String nombre_nivel;
    private Button ayuda;
    /**
     * Chooses which text the help button gets at the next fade-out; it flips after every fade-out,
     * so the two texts alternate.
     */
    private boolean tit;
    /**
     * Built once by IniciarEfectoLetras and reused for every answer display; ApareceTexto and
     * DesapareceTexto replace their listeners on each call.
     */
    private AlphaAnimation alphaAnimationIn, alphaAnimationOut;
    private Button respuesta_opc1,respuesta_opc2,respuesta_opc3,respuesta_opc4,btnResultado;
    private TextView respuesta1, respuesta2;
    /**
     * True only while option 3 is the most recent choice; every answer tap overwrites it, so
     * Verifica1 always judges the last button pressed.
     */
    private boolean resultado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel15);

        // Attached before any tap can happen, because AnimacionSmallBang uses this instance
        // without checking it.
        smallBang = SmallBang.attach2Window(this);
        // Must run before any answer tap, since ApareceTexto and DesapareceTexto set listeners on
        // these animations and would otherwise find them null.
        IniciarEfectoLetras();
        ayuda = findViewById(R.id.btn_titulo15);
        // Read once before the loop starts changing the text, so it captures the title from the
        // layout.
        nombre_nivel = ayuda.getText().toString();
        tit = false;

        // Aparecer and Desaparecer form an endless loop: the end of each one starts the other on
        // the same button, for as long as the view animates.
        final Animation Aparecer = AnimationUtils.loadAnimation(this,R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer= AnimationUtils.loadAnimation(this,R.anim.desaparecer);
        Desaparecer.reset();

        //Animacion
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
                // Trace: tit starts false, so the first fade-out writes "Ayuda" and sets tit to
                // true; the next fade-out restores nombre_nivel and sets it back to false.
                if(tit)
                    ayuda.setText(nombre_nivel);
                else
                    ayuda.setText("Ayuda");

                tit = !tit;
                ayuda.startAnimation(Aparecer);

            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Starts the fade-in half of the loop; nothing in this class stops it.
        ayuda.startAnimation(Aparecer);

        //Definiendo los TextView
        respuesta1 = findViewById(R.id.tvN15_num23);
        respuesta2 = findViewById(R.id.tvN15_num24);

        //Puntuaciones de medallas
        totalOro = findViewById(R.id.tv_orosNivel15);
        totalPlata = findViewById(R.id.tv_platasNivel15);
        totalBronse = findViewById(R.id.tv_bronseNivel15);

        //Botones de las respuestas
        respuesta_opc1 = findViewById(R.id.btnNiv15_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv15_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv15_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv15_respuesta4);
        btnResultado = findViewById(R.id.btn_respuestaNvl15);

        // Per-visit state: no answer chosen yet, and the top score, which still earns gold after
        // one wrong check (5 to 4, still above 3).
        resultado=false;
        calificacion=5;
        //Carga las medallas
        CargarMedallas();

        //ADMOB//////////////////////////////
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        /////////////////////////////////ADMOB

    }

    /**
     * Both animations last 1200 ms in total: the fade-in waits 200 ms and then runs for 1000 ms,
     * while the fade-out waits 1000 ms and then runs for 200 ms. fillAfter keeps the final alpha
     * once each one ends.
     */
    public void IniciarEfectoLetras(){
        //Establecer inicio y final de la animación
        alphaAnimationIn = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationOut = new AlphaAnimation(1.0f, 0.0f);

        // Establecer duración de animación en milisegundos (1 segundo)
        // y "delay" o tiempo de inactividad de 200 milisegundos
        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        // Mantener el valor final de la animación después que la animación termino
        alphaAnimationIn.setFillAfter(true);

        // Establecer duración de animación en milisegundos (200 milisegundos)
        // y "delay" o tiempo de inactividad de 1 segundo (1000 = 1 s)
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        // Mantener el valor final de la animación después que la animación termino
        alphaAnimationOut.setFillAfter(true);

    }

    /**
     * Reads the shared totals and this level's pass state, defaulting missing keys to 0, then
     * shows the totals; Verifica1 calls it again after GuardarDatos so the counters reflect a new
     * award.
     */
    public void CargarMedallas(){
        SharedPreferences medallas = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = medallas.getInt("medallaOroT",0);
        plata = medallas.getInt("medallaPlataT", 0);
        bronse = medallas.getInt("medallaBronseT",0);
        yapasado = medallas.getInt("nivel15",0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    /**
     * Writes the same four keys that CargarMedallas reads. commit writes synchronously and returns
     * when it finishes, so the reload that follows sees the new values.
     */
    public void GuardarDatos() {
        SharedPreferences Datos = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Datos.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel15", yapasado);
        editor.commit();
    }

    /**
     * The text is set inside onAnimationStart, so the new values appear as the fade-in begins
     * rather than before the call. Each call replaces the listener on the shared alphaAnimationIn.
     */
    public void ApareceTexto(final String respu, final String respu2) {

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
            public void onAnimationRepeat(Animation animation) { }
        });

        respuesta1.startAnimation(alphaAnimationIn);
        respuesta2.startAnimation(alphaAnimationIn);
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
            public void onAnimationRepeat(Animation animation) { }
        });

        respuesta1.startAnimation(alphaAnimationOut);
        respuesta2.startAnimation(alphaAnimationOut);
    }

    /**
     * Shows the values tied to the tapped button and records whether that button is the accepted
     * answer; a view id not listed here leaves resultado unchanged.
     */
    public void SelecNivel15(View v){
        //Efecto Smallbang
        AnimacionSmallBang(v);

        //Muestra la respuesta elegida
        switch (v.getId()){
            case R.id.btnNiv15_respuesta1:
                DesapareceTexto();
                ApareceTexto("0","8");
                resultado=false;
                break;

            case R.id.btnNiv15_respuesta2:
                DesapareceTexto();
                ApareceTexto("3", "2");
                resultado=false;
                break;

            // The only case that sets resultado to true.
            case R.id.btnNiv15_respuesta3:
                DesapareceTexto();
                ApareceTexto("8", "4");
                resultado=true;
                break;

            case R.id.btnNiv15_respuesta4:
                DesapareceTexto();
                ApareceTexto("11", "3");
                resultado=false;
                break;
        }
    }

    /**
     * Checks the last choice made. Tier trace: with no wrong checks calificacion is 5, which is
     * above 3, so gold; after two wrong checks it is 3, which fails the first test but is above 0,
     * so silver; after five or more wrong checks it is 0 or less, so bronze.
     */
    public void Verifica1(View v){
        if(resultado)
        {
            // A medal and the unlock are granted only on the first pass. If the stored state is
            // already 1, 2 or 3, nothing is saved, but the victory dialog still opens.
            if(yapasado==0){
                if(calificacion>3){
                    oro = oro+1;
                    yapasado=1;
                }else if(calificacion>0){
                    plata = plata+1;
                    yapasado =2;
                }else{
                    bronse = bronse +1;
                    yapasado =3;
                }
                //Guardar las medallas
                GuardarDatos();
                // Reloads from preferences so the on-screen totals match what was just saved.
                CargarMedallas();
                /////////////////////Medallas

                //Tabla de niveles
                PasarNivel();
            }
            DialogoVictoria();
        }else{
            // Wrong answers cost one point each time verify is pressed, even if the same wrong
            // option is checked repeatedly.
            calificacion--;
            RespuestaEquivocada();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){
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

    /**
     * Stores the fixed value 16 under "nivelesPasados"; Verifica1 calls it only on the first pass
     * of this level.
     */
    public void PasarNivel(){
        SharedPreferences Datos = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Datos.edit();
        editor.putInt("nivelesPasados", 16);
        editor.commit();
    }

    /**
     * setCancelable(false) means the back key and outside touches do not close it, so the dialog
     * ends only through its two buttons, and both of them finish this activity.
     */
    public void DialogoVictoria(){

        final Dialog dialogo = new Dialog(Nivel15.this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel16));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nivel16 is started before finish(), so the next level opens as this one closes.
                Intent I = new Intent(Nivel15.this, Nivel16.class);
                startActivity(I);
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
     * Shakes both answer texts, the four answer buttons and the 22 numbered views in opposite
     * directions. Each end callback swaps the direction for every view, so a view moves left, then
     * right, and so on. Every start increments contador, and no further round begins once it
     * reaches 8.
     */
    public void RespuestaEquivocada(){

        // Reset on each call so the new shake gets its full run even if a previous one left the
        // counter at 8.
        contador = 0;

        // The numbered views are looked up on every wrong answer, because they are kept only as
        // locals captured by the listeners.
        final TextView tvN15_num1 = findViewById(R.id.tvN15_num1);
        final TextView tvN15_num2 = findViewById(R.id.tvN15_num2);
        final TextView tvN15_num3 = findViewById(R.id.tvN15_num3);
        final TextView tvN15_num4 = findViewById(R.id.tvN15_num4);
        final TextView tvN15_num5 = findViewById(R.id.tvN15_num5);
        final TextView tvN15_num6 = findViewById(R.id.tvN15_num6);
        final TextView tvN15_num7 = findViewById(R.id.tvN15_num7);
        final TextView tvN15_num8 = findViewById(R.id.tvN15_num8);
        final TextView tvN15_num9 = findViewById(R.id.tvN15_num9);
        final TextView tvN15_num10 = findViewById(R.id.tvN15_num10);
        final TextView tvN15_num11 = findViewById(R.id.tvN15_num11);
        final TextView tvN15_num12 = findViewById(R.id.tvN15_num12);
        final TextView tvN15_num13 = findViewById(R.id.tvN15_num13);
        final TextView tvN15_num14 = findViewById(R.id.tvN15_num14);
        final TextView tvN15_num15 = findViewById(R.id.tvN15_num15);
        final TextView tvN15_num16 = findViewById(R.id.tvN15_num16);
        final TextView tvN15_num17 = findViewById(R.id.tvN15_num17);
        final TextView tvN15_num18 = findViewById(R.id.tvN15_num18);
        final TextView tvN15_num19 = findViewById(R.id.tvN15_num19);
        final TextView tvN15_num20 = findViewById(R.id.tvN15_num20);
        final TextView tvN15_num21 = findViewById(R.id.tvN15_num21);
        final TextView tvN15_num22 = findViewById(R.id.tvN15_num22);

        // The two shake animations are loaded fresh on each call, so their listeners and the
        // shared contador belong to this shake only.
        final Animation MovimientoIzquierda= AnimationUtils.loadAnimation(this,R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this,R.anim.error2);
        MovimientoDerecha.reset();

        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Stops the ping-pong once eight animation starts have been counted.
                if(contador<8) {
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);
                    tvN15_num1.startAnimation(MovimientoIzquierda);
                    tvN15_num2.startAnimation(MovimientoDerecha);
                    tvN15_num3.startAnimation(MovimientoIzquierda);
                    tvN15_num4.startAnimation(MovimientoDerecha);
                    tvN15_num5.startAnimation(MovimientoIzquierda);
                    tvN15_num6.startAnimation(MovimientoDerecha);
                    tvN15_num7.startAnimation(MovimientoIzquierda);
                    tvN15_num8.startAnimation(MovimientoDerecha);
                    tvN15_num9.startAnimation(MovimientoIzquierda);
                    tvN15_num10.startAnimation(MovimientoDerecha);
                    tvN15_num11.startAnimation(MovimientoIzquierda);
                    tvN15_num12.startAnimation(MovimientoDerecha);
                    tvN15_num13.startAnimation(MovimientoIzquierda);
                    tvN15_num14.startAnimation(MovimientoDerecha);
                    tvN15_num15.startAnimation(MovimientoIzquierda);
                    tvN15_num16.startAnimation(MovimientoDerecha);
                    tvN15_num17.startAnimation(MovimientoIzquierda);
                    tvN15_num18.startAnimation(MovimientoDerecha);
                    tvN15_num19.startAnimation(MovimientoIzquierda);
                    tvN15_num20.startAnimation(MovimientoDerecha);
                    tvN15_num21.startAnimation(MovimientoIzquierda);
                    tvN15_num22.startAnimation(MovimientoDerecha);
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
            public void onAnimationEnd(Animation animation) {
                if(contador<8) {
                    respuesta_opc1.startAnimation(MovimientoDerecha);
                    respuesta_opc2.startAnimation(MovimientoIzquierda);
                    respuesta_opc3.startAnimation(MovimientoDerecha);
                    respuesta_opc4.startAnimation(MovimientoIzquierda);
                    tvN15_num1.startAnimation(MovimientoDerecha);
                    tvN15_num2.startAnimation(MovimientoIzquierda);
                    tvN15_num3.startAnimation(MovimientoDerecha);
                    tvN15_num4.startAnimation(MovimientoIzquierda);
                    tvN15_num5.startAnimation(MovimientoDerecha);
                    tvN15_num6.startAnimation(MovimientoIzquierda);
                    tvN15_num7.startAnimation(MovimientoDerecha);
                    tvN15_num8.startAnimation(MovimientoIzquierda);
                    tvN15_num9.startAnimation(MovimientoDerecha);
                    tvN15_num10.startAnimation(MovimientoIzquierda);
                    tvN15_num11.startAnimation(MovimientoDerecha);
                    tvN15_num12.startAnimation(MovimientoIzquierda);
                    tvN15_num13.startAnimation(MovimientoDerecha);
                    tvN15_num14.startAnimation(MovimientoIzquierda);
                    tvN15_num15.startAnimation(MovimientoDerecha);
                    tvN15_num16.startAnimation(MovimientoIzquierda);
                    tvN15_num17.startAnimation(MovimientoDerecha);
                    tvN15_num18.startAnimation(MovimientoIzquierda);
                    tvN15_num19.startAnimation(MovimientoDerecha);
                    tvN15_num20.startAnimation(MovimientoIzquierda);
                    tvN15_num21.startAnimation(MovimientoDerecha);
                    tvN15_num22.startAnimation(MovimientoIzquierda);
                    respuesta1.startAnimation(MovimientoDerecha);
                    respuesta2.startAnimation(MovimientoIzquierda);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // First round: views at odd positions move left and views at even positions move right, so
        // neighbours move apart; the listeners keep that pattern inverted on each later round.
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);
        tvN15_num1.startAnimation(MovimientoIzquierda);
        tvN15_num2.startAnimation(MovimientoDerecha);
        tvN15_num3.startAnimation(MovimientoIzquierda);
        tvN15_num4.startAnimation(MovimientoDerecha);
        tvN15_num5.startAnimation(MovimientoIzquierda);
        tvN15_num6.startAnimation(MovimientoDerecha);
        tvN15_num7.startAnimation(MovimientoIzquierda);
        tvN15_num8.startAnimation(MovimientoDerecha);
        tvN15_num9.startAnimation(MovimientoIzquierda);
        tvN15_num10.startAnimation(MovimientoDerecha);
        tvN15_num11.startAnimation(MovimientoIzquierda);
        tvN15_num12.startAnimation(MovimientoDerecha);
        tvN15_num13.startAnimation(MovimientoIzquierda);
        tvN15_num14.startAnimation(MovimientoDerecha);
        tvN15_num15.startAnimation(MovimientoIzquierda);
        tvN15_num16.startAnimation(MovimientoDerecha);
        tvN15_num17.startAnimation(MovimientoIzquierda);
        tvN15_num18.startAnimation(MovimientoDerecha);
        tvN15_num19.startAnimation(MovimientoIzquierda);
        tvN15_num20.startAnimation(MovimientoDerecha);
        tvN15_num21.startAnimation(MovimientoIzquierda);
        tvN15_num22.startAnimation(MovimientoDerecha);
        respuesta1.startAnimation(MovimientoIzquierda);
        respuesta2.startAnimation(MovimientoDerecha);
    }

    //AYUDA
    public void Ayuda(View v){
        String nombreAyuda = "ayuda15";
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // Prepara un método para mostrar el anuncio cuando cargue.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Guards the show call so it runs only when the ad reports that it is ready.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        //MostrarAyuda
        final Dialog dialogo = new Dialog(Nivel15.this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel15));


        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss releases the dialog instance instead of keeping it hidden.
                dialogo.dismiss();
            }
        });

        dialogo.show();


        //ESCRIBIR SI YA SE USO ESA AYUDA.
        SharedPreferences Datos = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel = Datos.getInt(nombreAyuda,0);
        int totalayudas = Datos.getInt("ayudaT",0);
        if(nivel==0) {
            Datos = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Datos.edit();
            editor.putInt(nombreAyuda,1);
            editor.putInt("ayudaT",++totalayudas);
            editor.commit();
        }

    }
}
