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
 * One card per month key in fee_month_vise. Each value is a map with optional payable, paid and
 * remaining amounts and an optional "detail" map from fee name to amount.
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
        return 0;
    }

    @NonNull
    @Override
    public FeeAdaptar.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fee_card,parent,false);
        return new FeeAdaptar.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        Object obj = fee_month_vise.keySet().toArray()[position];

        holder.month_name.setText(obj.toString());

        // Amounts are truncated, not rounded, at the decimal point: "1500.75" shows 1500. A
        // missing key shows the label without an amount, not a recycled view's old one.
        if (((Map) fee_month_vise.get(obj)).get("payable") != null) {
            int payable1 = Integer.parseInt(((Map) fee_month_vise.get(obj)).get("payable").toString().split("\\.")[0]);
            holder.payable.setText("Payable: \n" + payable1);
        } else holder.payable.setText("Payable: \n");

        if (((Map) fee_month_vise.get(obj)).get("paid") != null) {
            int paid1 = Integer.parseInt(((Map) fee_month_vise.get(obj)).get("paid").toString().split("\\.")[0]);
            holder.paid.setText("Paid: \n" + paid1);
        } else holder.paid.setText("Paid: \n");


        if (((Map) fee_month_vise.get(obj)).get("remaining") != null) {
            int remaining1 = Integer.parseInt(((Map) fee_month_vise.get(obj)).get("remaining").toString().split("\\.")[0]);
            holder.remaining.setText("Remaining: \n" + remaining1);
        } else holder.remaining.setText("Remaining: \n");


        ArrayList<String> list = new ArrayList<>();

        if (((Map) fee_month_vise.get(obj)).get("detail") != null) {

            for (Object obj2 : ((Map) ((Map) fee_month_vise.get(obj)).get("detail")).keySet()) {
                String amount = ((Map) ((Map) fee_month_vise.get(obj)).get("detail")).get(obj2).toString();
                try {
                    // The same truncation is applied to each detail amount. A non-numeric amount
                    // is shown as it stands instead of dropping the row.
                    amount = String.valueOf(Integer.parseInt(amount.split("\\.")[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                list.add("  " + obj2.toString() + " : " + amount);
            }

            ArrayAdapter adapt = new ArrayAdapter<String>(mContext, R.layout.list_item_fee_detail, R.id.textItem, list);

            // Sum the row heights so the list shows all rows inside the card
            int totalHeight = 0;
            View mView = null;
            // A ListView nested in a scrolling card would otherwise show only about one row, so
            // each row is measured and the heights are summed into a fixed height.
            for (int i = 0; i < adapt.getCount(); i++) {

                mView = adapt.getView(i, null, holder.fee_details_list);

                mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                totalHeight += mView.getMeasuredHeight();
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.fee_details_list.getLayoutParams();
            params.height = totalHeight;
            holder.fee_details_list.setLayoutParams(params);

            holder.fee_details_list.setAdapter(adapt);

        } else {
            // no detail rows: a recycled card drops the earlier month's rows and height
            holder.fee_details_list.setAdapter(null);
            holder.fee_details_list.getLayoutParams().height = 0;
        }

    }

    @Override
    public int getItemCount() {
        return fee_month_vise.size();
    }
    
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
