/*
 * Runs one puzzle level as an Android screen: the player taps one of 26 letter buttons, the chosen
 * letter fades into an answer slot, and a verify button checks the last choice. onCreate wires the
 * views, starts a looping title animation and loads the medal totals from shared preferences.
 * SelecNivel17 records whether the latest pick is right, and Verifica1 reads that flag. On a first
 * correct answer, Verifica1 awards a medal based on how many wrong checks came before, saves it,
 * unlocks the next level and shows a victory dialog. A wrong check shakes the puzzle row instead,
 * and Ayuda shows a hint dialog and counts the hint once per level.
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

public class Nivel17 extends AppCompatActivity {
    /**
     * Fade effects used only on the answer slot: alphaAnimationIn shows a newly chosen letter and
     * alphaAnimationOut hides the old one. IniciarEfectoLetras builds both, and each use swaps in
     * a new listener.
     */
    private AlphaAnimation alphaAnimationIn, alphaAnimationOut;
    /**
     * tit says which text the blinking title shows after its next fade-out: the level name when
     * true, "Ayuda" when false. resultado holds whether the most recently selected letter is the
     * correct one, and Verifica1 reads it.
     */
    private boolean tit, resultado;
    private String nombre_nivel;
    private Button btnResultado, ayuda, respuesta_opc1, respuesta_opc2, respuesta_opc3, respuesta_opc4, respuesta_opc5,
            respuesta_opc6, respuesta_opc7, respuesta_opc8, respuesta_opc9,respuesta_opc10, respuesta_opc11, respuesta_opc12,
            respuesta_opc13, respuesta_opc14, respuesta_opc15,respuesta_opc16, respuesta_opc17, respuesta_opc18,
            respuesta_opc19, respuesta_opc20, respuesta_opc21, respuesta_opc22, respuesta_opc23,respuesta_opc24, respuesta_opc25, respuesta_opc26;
    /**
     * respuesta1 is the answer slot: it receives the selected letter and also shakes along with
     * the puzzle row on a wrong answer.
     */
    private TextView totalOro, totalPlata, totalBronse, respuesta1;
    /**
     * yapasado is this level's stored state: 0 means not yet passed, and 1, 2 or 3 record the
     * medal won (gold, silver or bronze). calificacion starts at 3 and loses one per wrong check,
     * so it picks the medal.
     */
    private int oro, plata, bronse, yapasado, calificacion;
    /**
     * Counts start events of the two shake animations in RespuestaEquivocada; it is reset to 0 on
     * each wrong answer and stops the back-and-forth once it reaches 8.
     */
    int contador;
    //-----PUBLICIDAD-----
    InterstitialAd interstitialAd;
    //-----PUBLICIDAD-----

    private SmallBang smallBang;

    /**
     * Builds the level: finds the views, starts the title loop, resets the score state, loads the
     * saved medals and requests a banner ad.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nivel17);
        smallBang = SmallBang.attach2Window(this);
        // Must run before any letter is selected, because ApareceTexto and DesapareceTexto set
        // listeners on the animations created here and would fail on null fields.
        IniciarEfectoLetras();
        ayuda = findViewById(R.id.btn_titulo17);
        // Captures the title's original text before it is ever swapped for "Ayuda", so the loop
        // can restore it later.
        nombre_nivel = ayuda.getText().toString();
        tit = false;

        final Animation Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        final Animation Desaparecer = AnimationUtils.loadAnimation(this, R.anim.desaparecer);
        Desaparecer.reset();

        // Aparecer and Desaparecer chain into each other through their end callbacks, so the title
        // blinks for as long as the screen lives.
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
                // Swaps the text while the title is faded out. Trace: tit starts false, so the
                // first fade-out shows "Ayuda" and sets tit true, and the next one restores the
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

        respuesta1 = findViewById(R.id.tvN17_num8);

        totalOro = findViewById(R.id.tv_orosNivel17);
        totalPlata = findViewById(R.id.tv_platasNivel17);
        totalBronse = findViewById(R.id.tv_bronseNivel17);

        respuesta_opc1 = findViewById(R.id.btnNiv17_respuesta1);
        respuesta_opc2 = findViewById(R.id.btnNiv17_respuesta2);
        respuesta_opc3 = findViewById(R.id.btnNiv17_respuesta3);
        respuesta_opc4 = findViewById(R.id.btnNiv17_respuesta4);
        respuesta_opc5 = findViewById(R.id.btnNiv17_respuesta5);
        respuesta_opc6 = findViewById(R.id.btnNiv17_respuesta6);
        respuesta_opc7 = findViewById(R.id.btnNiv17_respuesta7);
        respuesta_opc8 = findViewById(R.id.btnNiv17_respuesta8);
        respuesta_opc9 = findViewById(R.id.btnNiv17_respuesta9);
        respuesta_opc10 = findViewById(R.id.btnNiv17_respuesta10);
        respuesta_opc11 = findViewById(R.id.btnNiv17_respuesta11);
        respuesta_opc12 = findViewById(R.id.btnNiv17_respuesta12);
        respuesta_opc13 = findViewById(R.id.btnNiv17_respuesta13);
        respuesta_opc14 = findViewById(R.id.btnNiv17_respuesta14);
        respuesta_opc15 = findViewById(R.id.btnNiv17_respuesta15);
        respuesta_opc16 = findViewById(R.id.btnNiv17_respuesta16);
        respuesta_opc17 = findViewById(R.id.btnNiv17_respuesta17);
        respuesta_opc18 = findViewById(R.id.btnNiv17_respuesta18);
        respuesta_opc19 = findViewById(R.id.btnNiv17_respuesta19);
        respuesta_opc20 = findViewById(R.id.btnNiv17_respuesta20);
        respuesta_opc21 = findViewById(R.id.btnNiv17_respuesta21);
        respuesta_opc22 = findViewById(R.id.btnNiv17_respuesta22);
        respuesta_opc23 = findViewById(R.id.btnNiv17_respuesta23);
        respuesta_opc24 = findViewById(R.id.btnNiv17_respuesta24);
        respuesta_opc25 = findViewById(R.id.btnNiv17_respuesta25);
        respuesta_opc26 = findViewById(R.id.btnNiv17_respuesta26);

        btnResultado = findViewById(R.id.btn_respuestaNvl17);

        resultado = false;
        // Three means a gold medal if the first check is correct; each wrong check in Verifica1
        // lowers it.
        calificacion = 3;
        // Runs after the three medal TextViews are looked up, since it writes the loaded totals
        // into them.
        CargarMedallas();
        //-----PUBLICIDAD-----
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //-----PUBLICIDAD-----

    }

    /**
     * Fade-in lasts 1000 ms after a 200 ms delay; fade-out lasts 200 ms after a 1000 ms delay.
     * fillAfter keeps each final alpha, so the slot stays visible or hidden after the animation
     * ends.
     */
    public void IniciarEfectoLetras() {
        alphaAnimationIn = new AlphaAnimation(0, 1);
        alphaAnimationOut = new AlphaAnimation(1, 0);
        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    /**
     * Reads the medal totals shared by all levels plus this level's pass state (key nivel17), all
     * defaulting to 0 when nothing is stored, then shows the totals on screen.
     */
    public void CargarMedallas() {
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        oro = sharedPreferences.getInt("medallaOroT", 0);
        plata = sharedPreferences.getInt("medallaPlataT", 0);
        bronse = sharedPreferences.getInt("medallaBronseT", 0);
        yapasado = sharedPreferences.getInt("nivel17", 0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }
    /**
     * Writes the in-memory totals and pass state back under the same keys CargarMedallas reads;
     * commit writes synchronously, so a reload right after sees the new values.
     */
    public void GuardarDatos() {
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("medallaOroT", oro);
        editor.putInt("medallaPlataT", plata);
        editor.putInt("medallaBronseT", bronse);
        editor.putInt("nivel17", yapasado);
        editor.commit();
    }


    /**
     * Sets the slot's text inside the fade-in start callback rather than before starting it, so
     * the new letter appears with the fade. The listener is replaced on every call and holds only
     * the latest letter.
     */
    public void ApareceTexto(final String respu) {
        alphaAnimationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                respuesta1.setText(respu);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        respuesta1.startAnimation(alphaAnimationIn);
    }

    /**
     * Starts the fade-out of the current slot text; its listener is empty and only replaces any
     * earlier one on the shared animation.
     */
    public void DesapareceTexto() {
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
    }

    /**
     * Handles a letter tap: it fires the burst effect on the tapped view, shows that button's
     * letter in the answer slot, and sets resultado. Buttons 1 to 26 map to the letter strings A
     * to Z in order, and only button 12 (letter L) sets resultado to true. Only the last tap
     * counts when checking, and an unmatched id changes nothing but the burst.
     */
    public void SelecNivel17(View v) {
        AnimacionSmallBang(v);
        switch (v.getId()) {


            case R.id.btnNiv17_respuesta1:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraA));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta2:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraB));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta3:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraC));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta4:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraD));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta5:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraE));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta6:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraF));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta7:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraG));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta8:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraH));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta9:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraI));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta10:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraJ));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta11:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraK));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta12:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraL));
                resultado = true;
                break;
            case R.id.btnNiv17_respuesta13:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraM));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta14:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraN));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta15:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraO));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta16:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraP));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta17:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraQ));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta18:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraR));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta19:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraS));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta20:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraT));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta21:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraU));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta22:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraV));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta23:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraW));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta24:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraX));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta25:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraY));
                resultado = false;
                break;
            case R.id.btnNiv17_respuesta26:
                DesapareceTexto();
                ApareceTexto(getResources().getString(R.string.BarraResultadosLetraZ));
                resultado = false;
                break;
        }

    }

    /**
     * Checks the latest selection. When the level is already passed (yapasado not 0), a correct
     * check only shows the victory dialog and awards nothing more.
     */
    public void Verifica1(View v) {
        if (resultado) {
            if (yapasado == 0) {
                // Medal from remaining score: 3 gives gold (yapasado 1), 2 gives silver (2), and 1
                // or lower gives bronze (3). Trace: one wrong check lowers calificacion from 3 to
                // 2, so the next correct check awards silver.
                if (calificacion > 2) {
                    oro++;
                    yapasado = 1;
                } else if (calificacion > 1) {
                    plata++;
                    yapasado = 2;
                } else {
                    bronse++;
                    yapasado = 3;
                }
                // Saving comes before reloading so the on-screen totals reflect the new medal;
                // PasarNivel then unlocks the next level.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        } else {
            // Has no lower bound; any value of 1 or less still leads to bronze.
            calificacion--;
            RespuestaEquivocada();
        }
    }
    /**
     * Bursts particles from the tapped view in five colors taken from the app's color resources;
     * the listener callbacks do nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v) {
        int[] colors = new int[]{getResources().getColor(R.color.noRankingPrimaryDark), getResources().getColor(R.color.noRankingPrimary), getResources().getColor(R.color.noRankingPrimaryLight), getResources().getColor(R.color.colorAccentPrimary), getResources().getColor(R.color.colorAccentPrimaryLight)};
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
     * Stores 18 as the passed-levels progress under "nivelesPasados"; Verifica1 calls it only on
     * the first correct check of this level.
     */
    public void PasarNivel() {
        SharedPreferences sharedPreferences = getSharedPreferences("Niveles", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("nivelesPasados", 18);
        editor.commit();
    }

    /**
     * Shows the victory dialog. It cannot be cancelled, so the player must choose a button, and
     * both buttons close this screen.
     */
    public void DialogoVictoria() {
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);

        final Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        // Labels the positive button with the next level's title, since that button opens Nivel18.
        bsn.setText(getResources().getString(R.string.TituloNivel18));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Nivel17.this, Nivel18.class);
                startActivity(intent);
                dialogo.dismiss();
                finish();
            }
        });
        final Button bmp = dialogo.findViewById(R.id.NegativeButton);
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
     * Shakes the seven puzzle TextViews and the answer slot. Neighbouring views get opposite
     * directions, and contador is zeroed first so each wrong answer gets a fresh run.
     */
    public void RespuestaEquivocada() {
        contador = 0;
        final TextView tvN17_num1 = findViewById(R.id.tvN17_num1);
        final TextView tvN17_num2 = findViewById(R.id.tvN17_num2);
        final TextView tvN17_num3 = findViewById(R.id.tvN17_num3);
        final TextView tvN17_num4 = findViewById(R.id.tvN17_num4);
        final TextView tvN17_num5 = findViewById(R.id.tvN17_num5);
        final TextView tvN17_num6 = findViewById(R.id.tvN17_num6);
        final TextView tvN17_num7 = findViewById(R.id.tvN17_num7);
        // Both animations are shared by several views, so their listeners fire once per animation
        // start rather than once per view.
        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();
        final Animation MovimientoDerecha = AnimationUtils.loadAnimation(this, R.anim.error2);
        MovimientoDerecha.reset();

        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each end restarts the row with directions swapped, making the views sway back
                // and forth until contador reaches 8.
                if (contador < 8) {
                    tvN17_num1.startAnimation(MovimientoIzquierda);
                    tvN17_num2.startAnimation(MovimientoDerecha);
                    tvN17_num3.startAnimation(MovimientoIzquierda);
                    tvN17_num4.startAnimation(MovimientoDerecha);
                    tvN17_num5.startAnimation(MovimientoIzquierda);
                    tvN17_num6.startAnimation(MovimientoDerecha);
                    tvN17_num7.startAnimation(MovimientoIzquierda);
                    respuesta1.startAnimation(MovimientoDerecha);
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
                    tvN17_num1.startAnimation(MovimientoDerecha);
                    tvN17_num2.startAnimation(MovimientoIzquierda);
                    tvN17_num3.startAnimation(MovimientoDerecha);
                    tvN17_num4.startAnimation(MovimientoIzquierda);
                    tvN17_num5.startAnimation(MovimientoDerecha);
                    tvN17_num6.startAnimation(MovimientoIzquierda);
                    tvN17_num7.startAnimation(MovimientoDerecha);
                    respuesta1.startAnimation(MovimientoIzquierda);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts the first swing; the listeners above keep it going from here.
        tvN17_num1.startAnimation(MovimientoIzquierda);
        tvN17_num2.startAnimation(MovimientoDerecha);
        tvN17_num3.startAnimation(MovimientoIzquierda);
        tvN17_num4.startAnimation(MovimientoDerecha);
        tvN17_num5.startAnimation(MovimientoIzquierda);
        tvN17_num6.startAnimation(MovimientoDerecha);
        tvN17_num7.startAnimation(MovimientoIzquierda);
        respuesta1.startAnimation(MovimientoDerecha);

    }

    /**
     * Requests an interstitial ad, shows the hint dialog at once, and records hint use in the
     * "AyudasT" preferences.
     */
    public void Ayuda(View v) {
        final String nombreAyuda = "ayuda17";
        //-----PUBLICIDAD-----
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd is called; the ad is shown only once it has
        // loaded, so it may appear over the hint dialog.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        //-----PUBLICIDAD-----
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda = dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel17));
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogo.dismiss();
            }
        });
        dialogo.show();
        SharedPreferences sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
        int nivel = sharedPreferences.getInt(nombreAyuda, 0);
        int totalayudas = sharedPreferences.getInt("ayudaT", 0);
        // Counts each level's hint only once: the first call sets ayuda17 to 1 and raises the
        // overall ayudaT total by one (for example 4 to 5), and later calls find ayuda17 already
        // set and change nothing.
        if (nivel == 0) {
            sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(nombreAyuda, 1);
            totalayudas = totalayudas + 1;
            editor.putInt("ayudaT", totalayudas);
            editor.commit();

        }
    }
}
