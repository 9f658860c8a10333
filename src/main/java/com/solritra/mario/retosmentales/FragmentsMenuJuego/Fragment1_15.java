/*
 * Builds the first page of the level grid: fifteen buttons numbered 1 to 15, each paired with a
 * medal image. num and medalla travel through the fragment's arguments; the two-argument
 * constructor writes them and onCreateView reads them back. Button n gets its idea image when num
 * is at least n. Its medal shows gold, silver or bronze for the medalla code 1, 2 or 3 at index n
 * - 1. Because the fifteen ifs are independent, the drawn buttons always form a run starting at
 * button 1.
 */
package com.solritra.mario.retosmentales.FragmentsMenuJuego;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.solritra.mario.retosmentales.R;

public class Fragment1_15 extends Fragment {
    /**
     * num is compared with 0 through 14; the med_ fields hold the drawable ids for medal codes 1,
     * 2 and 3.
     */
    int num,med_oro=R.drawable.medal_first_place_50,med_plata=R.drawable.medal_second_place_50,med_bronce=R.drawable.medal_third_place_50;
    /**
     * boton and medal are scratch references reused by every slot.
     */
    ImageButton boton;
    ImageView medal;
    View v;
    /**
     * Entry i is the medal code of button i + 1.
     */
    int[]medalla;

    /**
     * medalla must have at least min(num, 15) entries, because only the entries of unlocked levels
     * are read. With num 0 it is never read. Both are kept in the arguments too, which the system
     * hands to the empty constructor's page when it recreates this one.
     */
    public Fragment1_15(int num, int[] medalla) {
        // These fields are replaced in onCreateView by the values read back from the arguments, so
        // they only matter until then.
        this.num=num;
        this.medalla=medalla;
        // The bundle, not the fields, carries num and medalla into onCreateView.
        Bundle datos = new Bundle();
        datos.putInt("num", num);
        datos.putIntArray("medalla", medalla);
        setArguments(datos);
    }

    /**
     * A page made with this constructor has no arguments unless setArguments is called before it
     * is shown. onCreateView needs them: with a null bundle its getInt call fails.
     */
    public Fragment1_15() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // attachToRoot is false; the fragment manager attaches the returned view to container.
       v = inflater.inflate(R.layout.fragment_fragment1_15, container, false);
        // getInt returns 0 when "num" is absent, which skips every slot. medalla is only read
        // inside the checks.
        num = getArguments().getInt("num");
        medalla = getArguments().getIntArray("medalla");

        // Example: num 3 passes the checks against 0, 1 and 2, so buttons 1 to 3 get idea images
        // and medalla[0] to medalla[2] decide their medals. num 0 or below draws nothing.
        if(num>0){
            boton= v.findViewById(R.id.boton1);
            boton.setImageResource(R.drawable.idea1);

            medal= v.findViewById(R.id.medalla1);
            // 1 gives gold, 2 silver and 3 bronze. Any other code leaves the medal view as
            // inflated, so a drawn button without a medal shows only its idea image.
            if(medalla[0]==1)
                medal.setImageResource(med_oro);
            else if(medalla[0]==2)
                medal.setImageResource(med_plata);
            else if(medalla[0]==3)
                medal.setImageResource(med_bronce);
        }

        // Button 2 needs num of at least 2 and reads medalla[1]; the index stays one below the
        // button number.
        if(num>1){
            boton=v.findViewById(R.id.boton2);
            boton.setImageResource(R.drawable.idea2);

            medal=v.findViewById(R.id.medalla2);
            if(medalla[1]==1)
                medal.setImageResource(med_oro);
            else if(medalla[1]==2)
                medal.setImageResource(med_plata);
            else if(medalla[1]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>2){
            boton= v.findViewById(R.id.boton3);
            boton.setImageResource(R.drawable.idea3);

            medal=v.findViewById(R.id.medalla3);
            if(medalla[2]==1)
                medal.setImageResource(med_oro);
            else if(medalla[2]==2)
                medal.setImageResource(med_plata);
            else if(medalla[2]==3)
                medal.setImageResource(med_bronce);
        }

        if(num>3){
            boton= v.findViewById(R.id.boton4);
            boton.setImageResource(R.drawable.idea4);

            medal=v.findViewById(R.id.medalla4);
            if(medalla[3]==1)
                medal.setImageResource(med_oro);
            else if(medalla[3]==2)
                medal.setImageResource(med_plata);
            else if(medalla[3]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>4){
            boton= v.findViewById(R.id.boton5);
            boton.setImageResource(R.drawable.idea5);

            medal=v.findViewById(R.id.medalla5);
            if(medalla[4]==1)
                medal.setImageResource(med_oro);
            else if(medalla[4]==2)
                medal.setImageResource(med_plata);
            else if(medalla[4]==3)
                medal.setImageResource(med_bronce);
        }

        // Button 6 reads medalla[5], so by here medalla must hold at least six entries.
        if(num>5){
            boton=v.findViewById(R.id.boton6);
            boton.setImageResource(R.drawable.idea6);

            medal=v.findViewById(R.id.medalla6);
            if(medalla[5]==1)
                medal.setImageResource(med_oro);
            else if(medalla[5]==2)
                medal.setImageResource(med_plata);
            else if(medalla[5]==3)
                medal.setImageResource(med_bronce);
        }

        if(num>6){
            boton= v.findViewById(R.id.boton7);
            boton.setImageResource(R.drawable.idea7);

            medal=v.findViewById(R.id.medalla7);
            if(medalla[6]==1)
                medal.setImageResource(med_oro);
            else if(medalla[6]==2)
                medal.setImageResource(med_plata);
            else if(medalla[6]==3)
                medal.setImageResource(med_bronce);
        }

        if(num>7){
            boton=v.findViewById(R.id.boton8);
            boton.setImageResource(R.drawable.idea8);

            medal=v.findViewById(R.id.medalla8);
            if(medalla[7]==1)
                medal.setImageResource(med_oro);
            else if(medalla[7]==2)
                medal.setImageResource(med_plata);
            else if(medalla[7]==3)
                medal.setImageResource(med_bronce);
        }

        if(num>8){
            boton=v.findViewById(R.id.boton9);
            boton.setImageResource(R.drawable.idea9);

            medal=v.findViewById(R.id.medalla9);
            if(medalla[8]==1)
                medal.setImageResource(med_oro);
            else if(medalla[8]==2)
                medal.setImageResource(med_plata);
            else if(medalla[8]==3)
                medal.setImageResource(med_bronce);
        }

        // Button 10 and onward keep the same offset: medalla[9] here.
        if(num>9){
            boton= v.findViewById(R.id.boton10);
            boton.setImageResource(R.drawable.idea10);

            medal=v.findViewById(R.id.medalla10);
            if(medalla[9]==1)
                medal.setImageResource(med_oro);
            else if(medalla[9]==2)
                medal.setImageResource(med_plata);
            else if(medalla[9]==3)
                medal.setImageResource(med_bronce);
        }
        if(num>10){
            boton=v.findViewById(R.id.boton11);
            boton.setImageResource(R.drawable.idea11);

            medal=v.findViewById(R.id.medalla11);
            if(medalla[10]==1)
                medal.setImageResource(med_oro);
            else if(medalla[10]==2)
                medal.setImageResource(med_plata);
            else if(medalla[10]==3)
                medal.setImageResource(med_bronce);
        }

        if(num>11){
            boton= v.findViewById(R.id.boton12);
            boton.setImageResource(R.drawable.idea12);

            medal=v.findViewById(R.id.medalla12);
            if(medalla[11]==1)
                medal.setImageResource(med_oro);
            else if(medalla[11]==2)
                medal.setImageResource(med_plata);
            else if(medalla[11]==3)
                medal.setImageResource(med_bronce);
        }

        if(num>12){
            boton= v.findViewById(R.id.boton13);
            boton.setImageResource(R.drawable.idea13);

            medal=v.findViewById(R.id.medalla13);
            if(medalla[12]==1)
                medal.setImageResource(med_oro);
            else if(medalla[12]==2)
                medal.setImageResource(med_plata);
            else if(medalla[12]==3)
                medal.setImageResource(med_bronce);
        }

        if(num>13){
            boton=v.findViewById(R.id.boton14);
            boton.setImageResource(R.drawable.idea14);

            medal=v.findViewById(R.id.medalla14);
            if(medalla[13]==1)
                medal.setImageResource(med_oro);
            else if(medalla[13]==2)
                medal.setImageResource(med_plata);
            else if(medalla[13]==3)
                medal.setImageResource(med_bronce);
        }

        // The last slot on this page needs num of at least 15. A num above 15 draws nothing more
        // here, so medalla is never read past index 14.
        if(num>14){
            boton= v.findViewById(R.id.boton15);
            boton.setImageResource(R.drawable.idea15);

            medal=v.findViewById(R.id.medalla15);
            if(medalla[14]==1)
                medal.setImageResource(med_oro);
            else if(medalla[14]==2)
                medal.setImageResource(med_plata);
            else if(medalla[14]==3)
                medal.setImageResource(med_bronce);
        }

        // Returned whether or not any slot was filled.
        return v;
    }
}
