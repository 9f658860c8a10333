/*
 * Runs one number puzzle screen in which four swipeable pagers each show the same eleven labels,
 * and the page each pager sits on is tracked into four boolean flags. When the answer button is
 * pressed, Verifica1 reads those flags. On a first success it awards one medal, picked by how many
 * wrong tries have lowered calificacion, saves the totals and the unlock count to
 * SharedPreferences, and opens a victory dialog. A wrong answer instead lowers the grade and
 * shakes a group of views. The help button's label keeps alternating between the level name and
 * "Ayuda" through two animations that restart each other, and its click shows a hint dialog and an
 * interstitial ad.
 */
package com.solritra.mario.retosmentales.Niveles;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solritra.mario.retosmentales.FragmentNumber;
import com.solritra.mario.retosmentales.R;

import java.util.ArrayList;

import xyz.hanks.library.SmallBang;
import xyz.hanks.library.SmallBangListener;

/**
 * Listeners, button handlers and the medal helpers all work through the fields below. The num and
 * resultado fields are written by the pager listeners and read by Verifica1, and the medal counts
 * pass between CargarMedallas and GuardarDatos.
 */
public class Nivel20 extends AppCompatActivity {

    /**
     * Four pagers, one for each answer slot. Each one reports its scroll position to its own
     * listener registered in onCreate.
     */
    private ViewPager viewPager1, viewPager2,viewPager3,viewPager4;
    private MyPagerAdapter adapter1, adapter2, adapter3, adapter4;
    /**
     * Each num field holds the last page position its pager reported. They start at -1 so that the
     * first reported position, even page 0, counts as a change.
     */
    int num1,num2,num3,num4;
    /**
     * Page labels indexed by pager position. Index 0 holds "--" and index i holds the digit i-1,
     * so position 6 shows "5".
     */
    private ArrayList<String> numeros;
    private Button btnResultado, ayuda;
    /**
     * The help button's text as loaded from the layout. It is put back on every second turn of the
     * label cycle.
     */
    private String nombre_nivel;
    /**
     * Chooses which label the next swap writes. It starts false, so the first swap shows "Ayuda".
     */
    private boolean tit;
    private Animation Aparecer;
    private Animation Desaparecer;
    /**
     * Display fields for the medal totals. CargarMedallas fills them, so they must be looked up
     * before it runs.
     */
    private TextView totalOro,totalPlata, totalBronse;
    private int oro,plata,bronse;
    /**
     * Each flag is true only while its pager sits on that slot's expected index. All four must be
     * true at the same moment for Verifica1 to count a win.
     */
    private boolean resultado1,resultado2,resultado3,resultado4;
    /**
     * calificacion starts at 3 and loses one on each wrong answer. yapasado is 0 until the level
     * is solved, then becomes 1, 2 or 3 for gold, silver or bronze, and is stored under "nivel20".
     */
    private int calificacion,yapasado;
    private SmallBang smallBang;
    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    InterstitialAd interstitialAd;
    /**
     * Counts animation starts during a wrong-answer shake. It is reset to 0 at each
     * RespuestaEquivocada call, and it stops the shake once it reaches 8.
     */
    int contador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups would find
        // nothing.
        setContentView(R.layout.activity_nivel20);

        // Attaches the burst effect to this window so AnimacionSmallBang can draw it over any
        // view.
        smallBang = SmallBang.attach2Window(this);
        IniciarEfectoLetras();

        ayuda=findViewById(R.id.btn_titulo20);
        // Saves the original button text before the animation loop starts replacing it.
        nombre_nivel=ayuda.getText().toString();
        tit=false;
        // Aparecer and Desaparecer form an endless loop. When one ends, the other starts on the
        // same button, so the cycle runs for as long as the screen is shown.
        Aparecer = AnimationUtils.loadAnimation(this, R.anim.aparecer);
        Aparecer.reset();
        Desaparecer=AnimationUtils.loadAnimation(this,R.anim.desaparecer);
        Desaparecer.reset();
        Aparecer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Hands over to the second half of the cycle.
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

            // The label changes between the two animations. For example, with tit false the text
            // becomes "Ayuda" and tit flips to true, so the next pass restores nombre_nivel.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (tit){
                    ayuda.setText(nombre_nivel);
                }
                else {
                    ayuda.setText("Ayuda");
                }
                tit=!tit;
                ayuda.startAnimation(Aparecer);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starts the label loop. Nothing else in the class starts or stops it.
        ayuda.startAnimation(Aparecer);

        // These lookups must come before CargarMedallas at the end of onCreate, which writes the
        // totals into them.
        totalOro=findViewById(R.id.tv_orosNivel20);
        totalPlata=findViewById(R.id.tv_platasNivel20);
        totalBronse=findViewById(R.id.tv_bronseNivel20);

        // Sentinel value so that any first position reported by a pager is taken as new.
        num1=-1;
        num2=-1;
        num3=-1;
        num4=-1;

        btnResultado=findViewById(R.id.btn_respuestaNvl20);

        // Must run before the adapters are built, since each adapter keeps a reference to this
        // list.
        cargarNumeros();
        viewPager1 = findViewById(R.id.vp_Nvl20_1);
        // All four adapters share the same fragment manager and the same list. The slot number is
        // only stored in the adapter's num field.
        adapter1 = new MyPagerAdapter(getSupportFragmentManager(), 1, numeros);
        viewPager1.setAdapter(adapter1);

        viewPager2 = findViewById(R.id.vp_Nvl20_2);
        adapter2 = new MyPagerAdapter(getSupportFragmentManager(), 2, numeros);
        viewPager2.setAdapter(adapter2);

        viewPager3 = findViewById(R.id.vp_Nvl20_3);
        adapter3 = new MyPagerAdapter(getSupportFragmentManager(), 3, numeros);
        viewPager3.setAdapter(adapter3);


        viewPager4= findViewById(R.id.vp_Nvl20_4);
        adapter4 = new MyPagerAdapter(getSupportFragmentManager(), 4, numeros);
        viewPager4.setAdapter(adapter4);


        // onPageScrolled fires many times during a drag. A call with an unchanged position leaves
        // both the num field and the flag alone.
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // num1 takes the page the pager reports, also after a jump or a restore. It starts
                // at -1, so the first call at page 0 lifts it to 0. resultado1 is true only while
                // num1 sits on index 6, which holds "5" in numeros.
                if (position>num1){
                    num1=position;
                    if (num1==6){
                        resultado1=true;
                    }
                    else {
                        resultado1=false;
                    }
                }
                else if (position<num1){
                    num1=position;
                    if (num1==6){
                        resultado1=true;
                    }
                    else {
                        resultado1=false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Second slot, tracked into num2 and resultado2.
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Same tracking as the first pager. The expected index here is 5, which holds "4"
                // in numeros.
                if (position>num2){
                    num2=position;
                    if (num2==5){
                        resultado2=true;
                    }
                    else {
                        resultado2=false;
                    }
                }
                else if (position<num2){
                    num2=position;
                    if (num2==5){
                        resultado2=true;
                    }
                    else {
                        resultado2=false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Third slot, tracked into num3 and resultado3.
        viewPager3.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Same tracking as the first pager. The expected index here is 8, which holds "7"
                // in numeros.
                if (position>num3){
                    num3=position;
                    if (num3==8){
                        resultado3=true;
                    }
                    else {
                        resultado3=false;
                    }
                }
                else if (position<num3){
                    num3=position;
                    if (num3==8){
                        resultado3=true;
                    }
                    else {
                        resultado3=false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Fourth slot, tracked into num4 and resultado4.
        viewPager4.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Same tracking as the first pager. The expected index is also 8 ("7"), the same
                // as the third pager.
                if (position>num4){
                    num4=position;
                    if (num4==8){
                        resultado4=true;
                    }
                    else {
                        resultado4=false;
                    }
                }
                else if (position<num4){
                    num4=position;
                    if (num4==8){
                        resultado4=true;
                    }
                    else {
                        resultado4=false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Every slot starts out wrong, and the grade starts at 3, the value that yields gold in
        // Verifica1.
        resultado1=false;
        resultado2=false;
        resultado3=false;
        resultado4=false;
        calificacion=3;
        // Loads the shared medal totals and this level's solved state before the player can press
        // the answer button.
        CargarMedallas();
        // Requests a banner ad for the adView in the layout with a default request.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Builds each page lazily through FragmentNumber.newInstance, passing the position and the
     * shared label list. The page count is fixed to match the list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public int num;
        ArrayList<String> nums;

        public MyPagerAdapter(FragmentManager fm, int num, ArrayList<String> nums) {
            super(fm);
            this.num=num;
            this.nums=nums;
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentNumber.newInstance(position,nums);
        }

        @Override
        public int getCount() {
            // Eleven pages, matching numeros indices 0 to 10. If the list length changes, this
            // must change with it, or pages would point past the list.
            return 11;
        }

    }

    /**
     * Builds a new list on every call, holding "--" followed by the digits 0 to 9 in order, so a
     * pager's position minus one gives the digit it shows.
     */
    public void cargarNumeros(){
        numeros=new ArrayList<String>();
        numeros.add(0,"--");
        numeros.add(1,"0");
        numeros.add(2,"1");
        numeros.add(3,"2");
        numeros.add(4,"3");
        numeros.add(5,"4");
        numeros.add(6,"5");
        numeros.add(7,"6");
        numeros.add(8,"7");
        numeros.add(9,"8");
        numeros.add(10,"9");
    }

    /**
     * Sets up a fade-in over 1000 ms after a 200 ms delay and a fade-out over 200 ms after a 1000
     * ms delay. Both keep their final alpha once done.
     */
    public void IniciarEfectoLetras(){
        alphaAnimationIn = new AlphaAnimation(0f, 1.0f);
        alphaAnimationOut = new AlphaAnimation(1.0f,0f);
        alphaAnimationIn.setDuration(1000);
        alphaAnimationIn.setStartOffset(200);
        alphaAnimationIn.setFillAfter(true);
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setStartOffset(1000);
        alphaAnimationOut.setFillAfter(true);
    }

    /**
     * Reads the medal totals shared by all levels from "MedallasT", using 0 when a key is absent,
     * plus this level's solved state, and shows the totals. It runs at start and again after each
     * save so the display matches what is stored.
     */
    public void CargarMedallas(){
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT",Context.MODE_PRIVATE);
        oro= sharedPreferences.getInt("medallaOroT",0);
        plata=sharedPreferences.getInt("medallaPlataT",0);
        bronse=sharedPreferences.getInt("medallaBronseT",0);
        yapasado=sharedPreferences.getInt("nivel20",0);
        totalOro.setText(String.valueOf(oro));
        totalPlata.setText(String.valueOf(plata));
        totalBronse.setText(String.valueOf(bronse));
    }

    /**
     * Writes all four values back in one edit. commit is synchronous, so a CargarMedallas call
     * right after it reads the new numbers.
     */
    public void GuardarDatos(){
        SharedPreferences sharedPreferences = getSharedPreferences("MedallasT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("medallaOroT",oro);
        editor.putInt("medallaPlataT",plata);
        editor.putInt("medallaBronseT",bronse);
        editor.putInt("nivel20",yapasado);
        editor.commit();
    }

    /**
     * Grades the current pager positions. With no misses calificacion is 3 and the player gets
     * gold, after one miss it is 2 and gives silver, and after two or more it is 1 or lower and
     * gives bronze.
     */
    public void Verifica1(View v){
        AnimacionSmallBang(v);

        if (resultado1 && resultado2 && resultado3 && resultado4){
            // A yapasado other than 0 means the level was solved before. In that case no medal is
            // added and nothing is saved, but the victory dialog still opens.
            if (yapasado==0){
                if (calificacion>2)
                {
                    oro++;
                    yapasado=1;
                }
                else if (calificacion>1) {
                    plata++;
                    yapasado=2;
                }
                else {
                    bronse++;
                    yapasado=3;
                }
                // Saves first, then reloads so the TextViews show the new totals, then records the
                // unlock.
                GuardarDatos();
                CargarMedallas();
                PasarNivel();
            }
            DialogoVictoria();
        }else {
            // There is no lower bound here. Any value of 1 or below leads to bronze on the next
            // win.
            calificacion--;
            RespuestaEquivocada();
        }
    }

    /**
     * Fills the burst with five theme colors looked up by resource id and plays it over the
     * pressed view. The listener callbacks do nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void AnimacionSmallBang(View v){
        int colors[] = {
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
     * Stores 21 under "nivelesPasados" in the "Niveles" preferences, overwriting any earlier
     * value. It is only reached on a first solve.
     */
    public void PasarNivel(){
        SharedPreferences sharedPreferences = getSharedPreferences("Niveles",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("nivelesPasados",21);
        editor.commit();
    }

    /**
     * The dialog cannot be cancelled, so the player must press a button. The positive button opens
     * Nivel21 and closes this screen, and the negative one just closes it.
     */
    public void DialogoVictoria() {
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setCancelable(false);
        dialogo.setContentView(R.layout.mensajevictoria);
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setText(getResources().getString(R.string.TituloNivel21));
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Nivel20.this,Nivel21.class);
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
     * Shakes fourteen text views and seven images in opposite directions. Odd-numbered views start
     * with the left movement and even-numbered ones with the right.
     */
    public void RespuestaEquivocada() {
        contador=0;
        final TextView tvN20_num1= findViewById(R.id.tvN20_num1);
        final TextView tvN20_num2= findViewById(R.id.tvN20_num2);
        final TextView tvN20_num3= findViewById(R.id.tvN20_num3);
        final TextView tvN20_num4= findViewById(R.id.tvN20_num4);
        final TextView tvN20_num5= findViewById(R.id.tvN20_num5);
        final TextView tvN20_num6= findViewById(R.id.tvN20_num6);
        final TextView tvN20_num7= findViewById(R.id.tvN20_num7);

        final TextView tvN20_num8= findViewById(R.id.tvN20_num8);
        final TextView tvN20_num9= findViewById(R.id.tvN20_num9);
        final TextView tvN20_num10= findViewById(R.id.tvN20_num10);
        final TextView tvN20_num11= findViewById(R.id.tvN20_num11);
        final TextView tvN20_num12= findViewById(R.id.tvN20_num12);
        final TextView tvN20_num13= findViewById(R.id.tvN20_num13);
        final TextView tvN20_num14= findViewById(R.id.tvN20_num14);

        final ImageView ivN20_num1= findViewById(R.id.ivN20_num1);
        final ImageView ivN20_num2= findViewById(R.id.ivN20_num2);
        final ImageView ivN20_num3= findViewById(R.id.ivN20_num3);
        final ImageView ivN20_num4= findViewById(R.id.ivN20_num4);
        final ImageView ivN20_num5= findViewById(R.id.ivN20_num5);
        final ImageView ivN20_num6= findViewById(R.id.ivN20_num6);
        final ImageView ivN20_num7= findViewById(R.id.ivN20_num7);

        final Animation MovimientoIzquierda = AnimationUtils.loadAnimation(this, R.anim.error1);
        MovimientoIzquierda.reset();

        final Animation MovimientoDerecha=AnimationUtils.loadAnimation(this,R.anim.error2);
        MovimientoDerecha.reset();

        // When the right movement ends, every view takes the opposite movement, so each view keeps
        // swinging back and forth. Once contador reaches 8, no more restarts happen.
        MovimientoDerecha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Every start of this shared animation adds to the same counter as the left one,
                // so the two together set when the shake ends.
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (contador<8) {
                    tvN20_num1.startAnimation(MovimientoIzquierda);
                    tvN20_num2.startAnimation(MovimientoDerecha);
                    tvN20_num3.startAnimation(MovimientoIzquierda);
                    tvN20_num4.startAnimation(MovimientoDerecha);
                    tvN20_num5.startAnimation(MovimientoIzquierda);
                    tvN20_num6.startAnimation(MovimientoDerecha);
                    tvN20_num7.startAnimation(MovimientoIzquierda);
                    tvN20_num8.startAnimation(MovimientoDerecha);
                    tvN20_num9.startAnimation(MovimientoIzquierda);
                    tvN20_num10.startAnimation(MovimientoDerecha);
                    tvN20_num11.startAnimation(MovimientoIzquierda);
                    tvN20_num12.startAnimation(MovimientoDerecha);
                    tvN20_num13.startAnimation(MovimientoIzquierda);
                    tvN20_num14.startAnimation(MovimientoDerecha);
                    ivN20_num1.startAnimation(MovimientoIzquierda);
                    ivN20_num2.startAnimation(MovimientoDerecha);
                    ivN20_num3.startAnimation(MovimientoIzquierda);
                    ivN20_num4.startAnimation(MovimientoDerecha);
                    ivN20_num5.startAnimation(MovimientoIzquierda);
                    ivN20_num6.startAnimation(MovimientoDerecha);
                    ivN20_num7.startAnimation(MovimientoIzquierda);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Mirror of the right-movement listener. Together they swap directions until the counter
        // reaches its limit.
        MovimientoIzquierda.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contador++;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (contador<8) {
                    tvN20_num1.startAnimation(MovimientoDerecha);
                    tvN20_num2.startAnimation(MovimientoIzquierda);
                    tvN20_num3.startAnimation(MovimientoDerecha);
                    tvN20_num4.startAnimation(MovimientoIzquierda);
                    tvN20_num5.startAnimation(MovimientoDerecha);
                    tvN20_num6.startAnimation(MovimientoIzquierda);
                    tvN20_num7.startAnimation(MovimientoDerecha);
                    tvN20_num8.startAnimation(MovimientoIzquierda);
                    tvN20_num9.startAnimation(MovimientoDerecha);
                    tvN20_num10.startAnimation(MovimientoIzquierda);
                    tvN20_num11.startAnimation(MovimientoDerecha);
                    tvN20_num12.startAnimation(MovimientoIzquierda);
                    tvN20_num13.startAnimation(MovimientoDerecha);
                    tvN20_num14.startAnimation(MovimientoIzquierda);
                    ivN20_num1.startAnimation(MovimientoDerecha);
                    ivN20_num2.startAnimation(MovimientoIzquierda);
                    ivN20_num3.startAnimation(MovimientoDerecha);
                    ivN20_num4.startAnimation(MovimientoIzquierda);
                    ivN20_num5.startAnimation(MovimientoDerecha);
                    ivN20_num6.startAnimation(MovimientoIzquierda);
                    ivN20_num7.startAnimation(MovimientoDerecha);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts the first swing. From here on, the listeners above carry the shake until contador
        // stops it.
        tvN20_num1.startAnimation(MovimientoIzquierda);
        tvN20_num2.startAnimation(MovimientoDerecha);
        tvN20_num3.startAnimation(MovimientoIzquierda);
        tvN20_num4.startAnimation(MovimientoDerecha);
        tvN20_num5.startAnimation(MovimientoIzquierda);
        tvN20_num6.startAnimation(MovimientoDerecha);
        tvN20_num7.startAnimation(MovimientoIzquierda);
        tvN20_num8.startAnimation(MovimientoDerecha);
        tvN20_num9.startAnimation(MovimientoIzquierda);
        tvN20_num10.startAnimation(MovimientoDerecha);
        tvN20_num11.startAnimation(MovimientoIzquierda);
        tvN20_num12.startAnimation(MovimientoDerecha);
        tvN20_num13.startAnimation(MovimientoIzquierda);
        tvN20_num14.startAnimation(MovimientoDerecha);
        ivN20_num1.startAnimation(MovimientoIzquierda);
        ivN20_num2.startAnimation(MovimientoDerecha);
        ivN20_num3.startAnimation(MovimientoIzquierda);
        ivN20_num4.startAnimation(MovimientoDerecha);
        ivN20_num5.startAnimation(MovimientoIzquierda);
        ivN20_num6.startAnimation(MovimientoDerecha);
        ivN20_num7.startAnimation(MovimientoIzquierda);
    }

    /**
     * Starts an interstitial ad that shows itself once it loads, opens the hint dialog right away
     * without waiting for the ad, and records hint use for this level.
     */
    public void Ayuda(View v){
        String nombreAyuda="ayuda20";

        // A new ad object is created on every call and replaces the field. The load listener reads
        // the field when it fires.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.numeroIDInterstisial));
        AdRequest adRequest =new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                // onAdLoaded signals a finished load. The isLoaded check guards show before it is
                // called.
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });
        // Unlike the victory dialog, this one keeps Dialog's default cancelable setting, so back
        // or an outside tap can also close it.
        final Dialog dialogo = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialogo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogo.setContentView(R.layout.mensajeayuda);
        TextView textoAyuda=dialogo.findViewById(R.id.tv_ayuda_mensaje);
        textoAyuda.setText(getResources().getString(R.string.ayudanivel20));
        Button bsn = dialogo.findViewById(R.id.PossitiveButton);
        bsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog rather than hiding it.
                dialogo.dismiss();
            }
        });
        dialogo.show();

        // A hint is counted only once per level. On the first call "ayuda20" is 0, so it is set to
        // 1 and "ayudaT" goes, for example, from 4 to 5. Later calls find 1 and write nothing.
        SharedPreferences sharedPreferences = getSharedPreferences("AyudasT",Context.MODE_PRIVATE);
        int nivel=sharedPreferences.getInt(nombreAyuda,0);
        int totalayudas=sharedPreferences.getInt("ayudaT",0);
        if (nivel==0) {
            sharedPreferences = getSharedPreferences("AyudasT", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(nombreAyuda,1);
            totalayudas++;
            editor.putInt("ayudaT",totalayudas);
            editor.commit();
        }
    }
}
