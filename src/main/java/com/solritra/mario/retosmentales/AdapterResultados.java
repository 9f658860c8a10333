package com.solritra.mario.retosmentales;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each string of the list as one row, in list order.
 */
public class AdapterResultados extends RecyclerView.Adapter<AdapterResultados.MyViewHolderResultados> {

    private List<String> values; //se almacenara el vector de strings

    public static class MyViewHolderResultados extends RecyclerView.ViewHolder {
        // Cada elemento de la recyclerview consta de
        public TextView mTextView; // un TextView

        public MyViewHolderResultados(View v) { // Constructor de la clase
            super(v);
            mTextView = v.findViewById(R.id.tv_resRecycler); // Adjuntamos el TextView de la Recyclerview
        }
    }

    public AdapterResultados(List<String> myDataset) { // Constructor de la clase
        // The list is kept by reference, not copied, so getItemCount and binding read it as it is
        // at that moment.
        values = myDataset; // Obtenemos el vector con los valores
    }

    @Override
    public AdapterResultados.MyViewHolderResultados onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params apply.
        View rootView=LayoutInflater.from(parent.getContext()).inflate(R.layout.part_result_recyclerview,parent,false);
        return new AdapterResultados.MyViewHolderResultados(rootView);
    }

    @Override
    public void onBindViewHolder(final AdapterResultados.MyViewHolderResultados holder, int position) {
        // position is always below getItemCount, so it is a valid index into values.
        holder.mTextView.setText(values.get(position));
    }

    // Obtenemos el tamaño del vector de valores
    @Override
    public int getItemCount() {
        return values.size();
    }
}
