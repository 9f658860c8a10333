package com.solritra.mario.retosmentales;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows one entry of nums, chosen by the index num. newInstance keeps that entry in the
 * arguments under "0", and the page shows it from there, also when the system recreates it
 * through the empty constructor.
 */
public class FragmentNumber extends Fragment {

    private int num;
    ArrayList<String> nums;


    public FragmentNumber(int num, ArrayList<String> nums){
        this.num=num;
        this.nums = nums;
    }

    public FragmentNumber(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState){
        View v=  inflater.inflate(R.layout.fragment_fragment_number,container,false);
        TextView tv = v.findViewById(R.id.tv_fragment_number);
        tv.setText(getArguments().getString("0"));
        return v;
    }

    public static FragmentNumber newInstance(int num, ArrayList<String> nums){
        FragmentNumber f = new FragmentNumber(num, nums);

        Bundle b= new Bundle();
        b.putString("0",nums.get(num));
        f.setArguments(b);
        return f;
    }

}
