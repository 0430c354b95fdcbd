/*
 * Shows one fee card per month key of fee_month_vise. Each month's value is a map read for
 * "payable", "paid" and "remaining", plus an optional "detail" map of fee names to amounts.
 * onBindViewHolder fills the three amount labels, then builds the detail rows into a plain
 * ArrayAdapter for the card's ListView. It sizes that ListView to the summed height of its rows,
 * so the list is laid out at full height inside the card.
 */
package com.syvarix.edubaseparents.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvarix.edubaseparents.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * fee_month_vise is held by reference and read again on every bind and count.
 */
public class FeeAdaptar  extends RecyclerView.Adapter<FeeAdaptar.ViewHolder> {

    private Context mContext;

    public static final int MSG_TYPE_LEFT = 0;

    Map fee_month_vise;

    public FeeAdaptar(Context mContext, Map fee_month_vise){
        this.mContext = mContext;
        this.fee_month_vise = fee_month_vise;
    }


    @Override
    public int getItemViewType(int position) {
        return MSG_TYPE_LEFT;
    }

    @NonNull
    @Override
    public FeeAdaptar.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fee_card,parent,false);
        return new FeeAdaptar.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The month is picked by position in the key set's array order, so the card order follows
        // the map's iteration order.
        Object monthKey = fee_month_vise.keySet().toArray()[position];

        holder.month_name.setText(monthKey.toString());

        // Amounts are truncated, not rounded, at the decimal point: "1500.75" shows 1500. A
        // missing key shows the label without an amount, not a recycled view's old one.
        if (((Map) fee_month_vise.get(monthKey)).get("payable") != null) {
            int payableAmount = Integer.parseInt(((Map) fee_month_vise.get(monthKey)).get("payable").toString().split("\\.")[0]);
            holder.payable.setText("Payable: \n" + payableAmount);
        } else holder.payable.setText("Payable: \n");

        if (((Map) fee_month_vise.get(monthKey)).get("paid") != null) {
            int paidAmount = Integer.parseInt(((Map) fee_month_vise.get(monthKey)).get("paid").toString().split("\\.")[0]);
            holder.paid.setText("Paid: \n" + paidAmount);
        } else holder.paid.setText("Paid: \n");


        if (((Map) fee_month_vise.get(monthKey)).get("remaining") != null) {
            int remainingAmount = Integer.parseInt(((Map) fee_month_vise.get(monthKey)).get("remaining").toString().split("\\.")[0]);
            holder.remaining.setText("Remaining: \n" + remainingAmount);
        } else holder.remaining.setText("Remaining: \n");


        ArrayList<String> detailRows = new ArrayList<>();

        if (((Map) fee_month_vise.get(monthKey)).get("detail") != null) {

            // Each row reads " name : amount", e.g. a "Tuition" fee of "1500.0" gives "  Tuition :
            // 1500".
            for (Object feeName : ((Map) ((Map) fee_month_vise.get(monthKey)).get("detail")).keySet()) {
                String amount = ((Map) ((Map) fee_month_vise.get(monthKey)).get("detail")).get(feeName).toString();
                try {
                    // An amount with no integer before its decimal point makes parseInt throw, and
                    // the catch keeps that row's raw text.
                    amount = String.valueOf(Integer.parseInt(amount.split("\\.")[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                detailRows.add("  " + feeName.toString() + " : " + amount);
            }

            ArrayAdapter detailAdapter = new ArrayAdapter<String>(mContext, R.layout.list_item_fee_detail, R.id.textItem, detailRows);

            // Sum the row heights so the list shows all rows inside the card
            int totalHeight = 0;
            View rowView = null;
            for (int i = 0; i < detailAdapter.getCount(); i++) {

                // Passing null as the convertView makes the ArrayAdapter inflate a fresh row for
                // each measurement.
                rowView = detailAdapter.getView(i, null, holder.fee_details_list);

                // UNSPECIFIED lets each row report its natural height, and the sum of those
                // heights becomes the list's height.
                rowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                totalHeight += rowView.getMeasuredHeight();
            }
            // The cast requires the ListView's parent in fee_card to be a LinearLayout; an empty
            // detail map leaves the height at 0.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.fee_details_list.getLayoutParams();
            params.height = totalHeight;
            holder.fee_details_list.setLayoutParams(params);

            holder.fee_details_list.setAdapter(detailAdapter);

        } else {
            // no detail rows: a recycled card drops the earlier month's rows and height
            holder.fee_details_list.setAdapter(null);
            holder.fee_details_list.getLayoutParams().height = 0;
        }

    }

    @Override
    public int getItemCount() {
        // One card per month key.
        return fee_month_vise.size();
    }
    
    /**
     * Holds the card's views, looked up once per inflated card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView month_name,paid,payable,remaining;
        ListView fee_details_list;
        
        public ViewHolder(View itemView) {
            super(itemView);
           month_name=itemView.findViewById(R.id.month_name);
           payable=itemView.findViewById(R.id.payable);
           paid=itemView.findViewById(R.id.paid);
           remaining=itemView.findViewById(R.id.remaining);
           fee_details_list=itemView.findViewById(R.id.fee_details_list);

        }
    }
}
