/*
 * Runs one quiz level: tapping one of four answer buttons fades that option's text into a display
 * and records whether it is the right one, and the check button then either awards a medal once
 * and shows a victory dialog or lowers the score and shakes the board. Medal totals and this
 * level's medal state persist in the "MedallasT" preferences, level progress in "Niveles", and
 * help views in "AyudasT". The title button loops between two animations, swapping between the
 * level name and "Ayuda" each cycle. onCreate must build the fade animations and find the views
 * before any click handler or CargarMedallas uses them.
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

public class Nivel6 extends AppCompatActivity {
    /**
     * Counts shake animation starts in RespuestaEquivocada; it is reset to 0 on each wrong check,
     * and chaining stops once it reaches 8.
     */
    int contador;

    /**
     * Built once in IniciarEfectoLetras and reused for every selection, so each call to
     * ApareceTexto or DesapareceTexto replaces the previous listener.
     */
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;

    private TextView totalOro;
    private TextView totalPlata;
    private TextView totalBronse;

    private Button respuesta_opc1;
    private Button respuesta_opc2;
    private Button respuesta_opc3;
    private Button respuesta_opc4;
    private Button btnResultado;
    private TextView respuesta;

    /**
     * True only while the last selected option is the third button; Verifica1 reads it and nothing
     * resets it between checks.
     */
    private boolean resultado;
    private Button ayuda;
    private String nombre_nivel;
    /**
     * Tells which text the title shows at the next swap; flipped each time the fade-out ends.
     */
    private boolean tit;
    private SmallBang smallBang;

    private int oro;
    private int plata;
    private int bronse;

    /**
     * Starts at 5 every time the activity is created and is not persisted, so leaving and
     * re-entering the level restores the full score.
     */
    private int calificacion;
    /**
     * 0 means no medal has been given for this level yet; 1, 2 and 3 record gold, silver and
     * bronze, stored under "nivel6".
     */
    private int yapasado;

    //Anuncio intersticial mostrado al pedir ayuda
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel6);

        // Attached before any click so AnimacionSmallBang always has an instance to configure.
        smallBang=SmallBang.attach2Window(this);
        // Must run before ApareceTexto or DesapareceTexto, which start these animations and would
        // otherwise hit null fields.
        IniciarEfectoLetras();

        ayuda = findViewById(R.id.btn_titulo6);
        // Keeps the layout's title text so it can be restored after "Ayuda" has been shown.
        nombre_nivel= ayuda.getText().toString();
        tit = false;
        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();

        // Each animation's end starts the other, forming an endless loop on the title; the text is
        // swapped only in the fade-out's end, while the button is hidden.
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
                // Since tit starts false, the first swap shows "Ayuda" and sets tit to true, and
                // the next swap restores the level name.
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

        // Starts the title loop; without this call neither listener ever fires.
        ayuda.startAnimation(Aparecer);

        respuesta = findViewById(R.id.tvN6_num8);

        totalOro = findViewById(R.id.tv_orosNivel6);
        totalPlata = findViewById(R.id.tv_platasNivel6);
        totalBronse = findViewById(R.id.tv_bronseNivel6);

        respuesta_opc1 = findViewById(R.id.btnNiv6_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv6_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv6_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv6_respuesta4);
        btnResultado = findViewById(R.id.btn_respuestaNvl6);

        // With no option chosen yet, checking counts as a wrong answer.
        resultado = false;
        calificacion = 5;

        // Must follow the findViewById calls for the three totals, because CargarMedallas writes
        // into those views.
        CargarMedallas();

        //Banner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
    /**
     * Fade-in goes from transparent to opaque over 1000 ms after a 200 ms delay; fade-out lasts
     * 200 ms after a 1000 ms delay; fillAfter keeps the final alpha once each ends.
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
     * Absent keys read as 0, so a first run shows zero medals and treats the level as not yet
     * rewarded.
     */
    public void CargarMedallas(){
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = sharedPreferences.getInt("medallaOroT", 0);
        plata = sharedPreferences.getInt("medallaPlataT", 0);
        bronse = sharedPreferences.getInt("medallaBronseT", 0);
        yapasado = sharedPreferences.getInt("nivel6", 0);

        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));

    }

    /**
     * commit writes synchronously, so CargarMedallas, called right after, reads back the same
     * values.
     */
    public void GuardarDatos(){
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel6", yapasado);
        editor.commit();
    }

    /**
     * The text is replaced when the fade-in starts, not when the method is called, and respu is
     * captured by the listener so it shows the latest selection.
     */
    public void ApareceTexto(final String respu){
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationEnd(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationStart(Animation animation) {
                respuesta.setText(respu);
            }

        });
        respuesta.startAnimation(alphaAnimationIn);
    }

    /**
     * Installs a listener with empty callbacks, replacing whatever listener an earlier call left
     * on the shared animation.
     */
    public void DesapareceTexto(){
        alphaAnimationOut.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationEnd(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationStart(Animation animation) {
            }

        });
        respuesta.startAnimation(alphaAnimationOut);
    }
    /**
     * Takes the clicked view; the player may change the selection any number of times before
     * checking, and only the last choice counts.
     */
    public void SelecNivel6(View v){
        AnimacionSmallBang(v);

        // An id outside the four cases leaves both the display and resultado unchanged.
        switch (v.getId()){
            case R.id.btnNiv6_respuesta1:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N6BotonRes1));
                resultado = false;
                break;
            case R.id.btnNiv6_respuesta2:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N6BotonRes2));
                resultado = false;
                break;
            case R.id.btnNiv6_respuesta3:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N6BotonRes3));
                resultado = true;
                break;
            case R.id.btnNiv6_respuesta4:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.N6BotonRes4));
                resultado = false;
                break;
        }

    }
    /**
     * On a right answer, a medal is given only while yapasado is 0; later wins just show the
     * victory dialog, so replaying never adds medals.
     */
    public void Verifica1(View v){
        if (resultado==true){
            if (yapasado==0){
                // calificacion starts at 5 and drops by one per wrong check, so 0 or 1 misses
                // gives gold (5, 4), 2 to 4 misses gives silver (3 down to 1), and more gives
                // bronze, including negative values.
                if (calificacion>3){
                    oro++;
                    yapasado=1;
                }else if (calificacion>0){
                    plata++;
                    yapasado=2;
                }else {
                    bronse++;
                    yapasado=3;
                }
                // Saves the incremented totals, reloads them into the views, then records level
                // progress, all before the dialog appears.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();

        }else {
            // Every wrong check lowers the score with no lower bound, so repeated misses can drive
            // it negative, which still maps to bronze.
            calificacion--;
            RespuestaEquivocada();
        }
    }

    /**
     * Colours come from five app resources, and the burst is drawn over the clicked view; the
     * listener callbacks do nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang (View v){
        int [] colors = {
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
     * Writes the fixed value 7 to "nivelesPasados" whatever value is stored; it is reached only
     * when the level is first rewarded.
     */
    public void PasarNivel(){
        SharedPreferences sharedPreferences = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("nivelesPasados", 7);
        editor.commit();
    }

    /**
     * Not cancelable, so the player must press one of its two buttons to leave it.
     */
    public void DialogoVictoria(){
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);

        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);


        //Acciones dentro del popup
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel7));
        bsn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the next level and finishes this one, so going back does not return here.
                Intent intent = new Intent(Nivel6.this, Nivel7.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();
            }
        });

        Button bmp = dialogo.findViewById(R.id.NegativeButton);
        bmp.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                // Closes the dialog and this activity without opening another level.
                dialogo.dismiss();
                finish();
            }
        });

        dialogo.show();
    }

    /**
     * Resetting contador gives each wrong check a fresh shake sequence; tvN6_num8 is the respuesta
     * field, which is why it is shaken separately at the end.
     */
    public void RespuestaEquivocada() {
        contador=0;
        TextView tvN6_num1 = findViewById(R.id.tvN6_num1);
        TextView tvN6_num2 = findViewById(R.id.tvN6_num2);
        TextView tvN6_num3 = findViewById(R.id.tvN6_num3);
        TextView tvN6_num4 = findViewById(R.id.tvN6_num4);
        TextView tvN6_num5 = findViewById(R.id.tvN6_num5);
        TextView tvN6_num6 = findViewById(R.id.tvN6_num6);
        TextView tvN6_num7 = findViewById(R.id.tvN6_num7);
        TextView tvN6_num9 = findViewById(R.id.tvN6_num9);

        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();
        // The two animations chain: when one ends, every view starts the opposite one, so
        // neighbouring views always move in opposite directions; each start raises contador, and
        // once it reaches 8 neither end handler starts another round.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
               contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(contador<8) {
                    respuesta_opc1.startAnimation(MovimientoIzquierda);
                    respuesta_opc2.startAnimation(MovimientoDerecha);
                    respuesta_opc3.startAnimation(MovimientoIzquierda);
                    respuesta_opc4.startAnimation(MovimientoDerecha);

                    tvN6_num1.startAnimation(MovimientoIzquierda);
                    tvN6_num2.startAnimation(MovimientoDerecha);
                    tvN6_num3.startAnimation(MovimientoIzquierda);
                    tvN6_num4.startAnimation(MovimientoDerecha);
                    tvN6_num5.startAnimation(MovimientoIzquierda);
                    tvN6_num6.startAnimation(MovimientoDerecha);
                    tvN6_num7.startAnimation(MovimientoIzquierda);
                    tvN6_num9.startAnimation(MovimientoDerecha);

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
                if(contador<8) {
                    respuesta_opc1.startAnimation(MovimientoDerecha);
                    respuesta_opc2.startAnimation(MovimientoIzquierda);
                    respuesta_opc3.startAnimation(MovimientoDerecha);
                    respuesta_opc4.startAnimation(MovimientoIzquierda);

                    tvN6_num1.startAnimation(MovimientoDerecha);
                    tvN6_num2.startAnimation(MovimientoIzquierda);
                    tvN6_num3.startAnimation(MovimientoDerecha);
                    tvN6_num4.startAnimation(MovimientoIzquierda);
                    tvN6_num5.startAnimation(MovimientoDerecha);
                    tvN6_num6.startAnimation(MovimientoIzquierda);
                    tvN6_num7.startAnimation(MovimientoDerecha);
                    tvN6_num9.startAnimation(MovimientoIzquierda);

                    respuesta.startAnimation(MovimientoDerecha);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Starts the first round; all later rounds come from the end handlers above.
        respuesta_opc1.startAnimation(MovimientoIzquierda);
        respuesta_opc2.startAnimation(MovimientoDerecha);
        respuesta_opc3.startAnimation(MovimientoIzquierda);
        respuesta_opc4.startAnimation(MovimientoDerecha);

        tvN6_num1.startAnimation(MovimientoIzquierda);
        tvN6_num2.startAnimation(MovimientoDerecha);
        tvN6_num3.startAnimation(MovimientoIzquierda);
        tvN6_num4.startAnimation(MovimientoDerecha);
        tvN6_num5.startAnimation(MovimientoIzquierda);
        tvN6_num6.startAnimation(MovimientoDerecha);
        tvN6_num7.startAnimation(MovimientoIzquierda);
        tvN6_num9.startAnimation(MovimientoDerecha);

        respuesta.startAnimation(MovimientoIzquierda);
    }

    /**
     * Each call builds a new interstitial and shows it only once loading reports success, while
     * the help dialog opens at once, so the ad may appear over it or not at all.
     */
    public void Ayuda(View v){
        //confirmacin de accion para contar
        //totalayudas, nombreayuda en nombreayuda = 1 si ya fue leida o 0 si aun no se vio
        String nombreAyuda= "ayuda6";

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
            AdRequest adRequest= new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    if (interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }
                }
            });
        // This dialog keeps the default cancelable behaviour, so it can also be dismissed without
        // its button.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);

        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);

        TextView textoAyuda= dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel6));

        //Acciones dentro del popup
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);

        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            dialogo.dismiss();
            }
        });

        dialogo.show();

        SharedPreferences sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel = sharedPreferences.getInt(nombreAyuda, 0);
        int totalayudas = sharedPreferences.getInt("ayudaT", 0);
        // The total is raised only the first time this level's help is opened: for example,
        // "ayuda6" at 0 and "ayudaT" at 3 become 1 and 4, and later presses leave both unchanged.
        if(nivel == 0){
            sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(nombreAyuda, 1);
            totalayudas++;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();
        }
    }
}
