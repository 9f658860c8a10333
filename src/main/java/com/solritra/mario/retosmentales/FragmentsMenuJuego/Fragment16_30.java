/*
 * Builds the second page of a level grid: fifteen buttons numbered 16 to 30, each paired with a
 * medal image. The two-argument constructor writes num and medalla into the fragment's arguments,
 * and onCreateView reads both back from there rather than from the fields. Button n gets its idea
 * image when num is at least n. Its medal shows gold, silver or bronze for a medalla code of 1, 2
 * or 3. The fifteen checks are independent ifs, so a larger num also fills every lower slot on the
 * page.
 */
package com.solritra.mario.retosmentales.FragmentsMenuJuego;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.solritra.mario.retosmentales.R;

public class Fragment16_30 extends Fragment {
    /**
     * num is the count compared with 15 through 29, and slot n is drawn when num is at least n.
     * The three med_ fields hold the drawable ids used for medal codes 1, 2 and 3.
     */
    int num,med_oro=R.drawable.medal_first_place_50,med_plata=R.drawable.medal_second_place_50,med_bronce=R.drawable.medal_third_place_50;
    /**
     * boton and medal are reassigned for each slot in turn, so after onCreateView they refer to
     * the last slot drawn.
     */
    ImageButton boton;
    ImageView medal;
    View v;
    /**
     * Entry i holds the medal code of button 16 + i, so this array is indexed from zero for the
     * page's first button, not by button number.
     */
    int[]medalla;


    /**
     * Used by newInstance, whose empty arguments leave num at 0 and medalla null (with num 0 no
     * branch in onCreateView runs, so medalla is never read), and by the system, which hands it
     * the arguments of the page it recreates.
     */
    @SuppressLint("ValidFragment")
    public Fragment16_30(){

    }
    /**
     * The fields set here are overwritten in onCreateView from the arguments, so the shown view
     * depends on the bundle. When num is above 15, medalla must have at least min(num, 30) - 15
     * entries.
     */
    public Fragment16_30(int num, int[] medalla) {
        this.num=num;
        this.medalla=medalla;
        Bundle datos = new Bundle();
        datos.putInt("num", num);
        datos.putIntArray("medalla", medalla);
        setArguments(datos);
    }

    public static Fragment16_30 newInstance(int title,String message){
        Fragment16_30 fragment= new Fragment16_30();
        Bundle bundle= new Bundle(2);

        // Setting even an empty bundle keeps getArguments() non-null, so the getInt call in
        // onCreateView returns its default 0 instead of failing on a null.
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        v = inflater.inflate(R.layout.fragment_fragment16_30, container, false);
        // Reading from the arguments lets a page rebuilt through the empty constructor show the
        // same state. A missing "num" key gives 0 and a missing "medalla" key gives null.
        num = getArguments().getInt("num");
        medalla = getArguments().getIntArray("medalla");

        // Example: num 18 passes the checks against 15, 16 and 17, so buttons 16, 17 and 18 get
        // their images and medalla[0] to medalla[2] are read. The checks against 18 and above
        // fail, and those slots keep what the layout gives them.
        if(num>15){
            boton = v.findViewById(R.id.boton16);
            boton.setImageResource(R.drawable.idea16);

            medal= v.findViewById(R.id.medalla16);
            // Codes 1, 2 and 3 pick gold, silver and bronze; any other code, such as 0, leaves the
            // medal view as the layout inflated it.
            if(medalla[0]==1)
                medal.setImageResource(med_oro);
            else if(medalla[0]==2)
                medal.setImageResource(med_plata);
            else if(medalla[0]==3)
                medal.setImageResource(med_bronce);
        }
        // Same pattern one slot on: button 17 needs num of at least 17 and reads medalla[1].
        if(num>16){
            boton=v.findViewById(R.id.boton17);
            boton.setImageResource(R.drawable.idea17);

            medal=v.findViewById(R.id.medalla17);
            if(medalla[1]==1)
                medal.setImageResource(med_oro);
            else if(medalla[1]==2)
                medal.setImageResource(med_plata);
            else if(medalla[1]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>17){
            boton = v.findViewById(R.id.boton18);
            boton.setImageResource(R.drawable.idea18);

            medal=v.findViewById(R.id.medalla18);
            if(medalla[2]==1)
                medal.setImageResource(med_oro);
            else if(medalla[2]==2)
                medal.setImageResource(med_plata);
            else if(medalla[2]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>18){
            boton = v.findViewById(R.id.boton19);
            boton.setImageResource(R.drawable.idea19);

            medal=v.findViewById(R.id.medalla19);
            if(medalla[3]==1)
                medal.setImageResource(med_oro);
            else if(medalla[3]==2)
                medal.setImageResource(med_plata);
            else if(medalla[3]==3)
                medal.setImageResource(med_bronce);
        }
        // Button 20 reads medalla[4]; each slot's array index is its button number minus 16.
        if(num>19){
            boton= v.findViewById(R.id.boton20);
            boton.setImageResource(R.drawable.idea20);

            medal=v.findViewById(R.id.medalla20);
            if(medalla[4]==1)
                medal.setImageResource(med_oro);
            else if(medalla[4]==2)
                medal.setImageResource(med_plata);
            else if(medalla[4]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>20){
            boton= v.findViewById(R.id.boton21);
            boton.setImageResource(R.drawable.idea21);

            medal=v.findViewById(R.id.medalla21);
            if(medalla[5]==1)
                medal.setImageResource(med_oro);
            else if(medalla[5]==2)
                medal.setImageResource(med_plata);
            else if(medalla[5]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>21){
            boton= v.findViewById(R.id.boton22);
            boton.setImageResource(R.drawable.idea22);

            medal=v.findViewById(R.id.medalla22);
            if(medalla[6]==1)
                medal.setImageResource(med_oro);
            else if(medalla[6]==2)
                medal.setImageResource(med_plata);
            else if(medalla[6]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>22){
            boton=v.findViewById(R.id.boton23);
            boton.setImageResource(R.drawable.idea23);

            medal=v.findViewById(R.id.medalla23);
            if(medalla[7]==1)
                medal.setImageResource(med_oro);
            else if(medalla[7]==2)
                medal.setImageResource(med_plata);
            else if(medalla[7]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>23){
            boton=v.findViewById(R.id.boton24);
            boton.setImageResource(R.drawable.idea24);

            medal=v.findViewById(R.id.medalla24);
            if(medalla[8]==1)
                medal.setImageResource(med_oro);
            else if(medalla[8]==2)
                medal.setImageResource(med_plata);
            else if(medalla[8]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>24){
            boton=v.findViewById(R.id.boton25);
            boton.setImageResource(R.drawable.idea25);

            medal=v.findViewById(R.id.medalla25);
            if(medalla[9]==1)
                medal.setImageResource(med_oro);
            else if(medalla[9]==2)
                medal.setImageResource(med_plata);
            else if(medalla[9]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>25){
            boton= v.findViewById(R.id.boton26);
            boton.setImageResource(R.drawable.idea26);

            medal=v.findViewById(R.id.medalla26);
            if(medalla[10]==1)
                medal.setImageResource(med_oro);
            else if(medalla[10]==2)
                medal.setImageResource(med_plata);
            else if(medalla[10]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>26){
            boton= v.findViewById(R.id.boton27);
            boton.setImageResource(R.drawable.idea27);

            medal=v.findViewById(R.id.medalla27);
            if(medalla[11]==1)
                medal.setImageResource(med_oro);
            else if(medalla[11]==2)
                medal.setImageResource(med_plata);
            else if(medalla[11]==3)
                medal.setImageResource(med_bronce);
        }
        // Button 28 needs num of at least 28, so by here medalla must hold thirteen entries.
        if(num>27){
            boton= v.findViewById(R.id.boton28);
            boton.setImageResource(R.drawable.idea28);

            medal=v.findViewById(R.id.medalla28);
            if(medalla[12]==1)
                medal.setImageResource(med_oro);
            else if(medalla[12]==2)
                medal.setImageResource(med_plata);
            else if(medalla[12]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>28){
            boton= v.findViewById(R.id.boton29);
            boton.setImageResource(R.drawable.idea29);

            medal=v.findViewById(R.id.medalla29);
            if(medalla[13]==1)
                medal.setImageResource(med_oro);
            else if(medalla[13]==2)
                medal.setImageResource(med_plata);
            else if(medalla[13]==3)
                medal.setImageResource(med_bronce);
        }
        // This is the last slot: only num of 30 or more reaches it, and it reads medalla[14], the
        // fifteenth entry. A num above 30 draws nothing further on this page.
        if(num>29){
            boton= v.findViewById(R.id.boton30);
            boton.setImageResource(R.drawable.idea30);

            medal=v.findViewById(R.id.medalla30);
            if(medalla[14]==1)
                medal.setImageResource(med_oro);
            else if(medalla[14]==2)
                medal.setImageResource(med_plata);
            else if(medalla[14]==3)
                medal.setImageResource(med_bronce);
        }
        // The view is returned whether or not any slot was filled, so with num of 15 or less the
        // layout is shown unchanged.
        return v;
    }
}
