/*
 * Shows ChargeBean items as rows with an icon, a name and a check mark, and only the row at
 * selectedIndex shows the mark. Callers pass in the list with setCharges and move the mark with
 * setSelectedIndex, and both calls redraw the list at once. getView reuses recycled rows and keeps
 * their looked-up child views in a ViewHolder stored in the row's tag.
 */
package com.dalribex.template.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.bean.ChargeBean;

import java.util.List;

public class ChargeListAdapter extends BaseAdapter {
    private List<ChargeBean> charges;
    /**
     * Starts at 0, so the first row shows the check mark until setSelectedIndex is called. A value
     * outside the list marks no row.
     */
    private int selectedIndex;
    private LayoutInflater inflater;
    public ChargeListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setCharges(List<ChargeBean> charges) {
        // The list is kept by reference, so later changes to it show only after another
        // notifyDataSetChanged.
        this.charges = charges;
        this.notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return charges == null ? 0 : charges.size();
    }

    @Override
    public Object getItem(int position) {
        return getCharge(position);
    }

    public ChargeBean getCharge(int position) {
        // Returns null before setCharges has been called. A position past the end throws from
        // List.get.
        return charges == null ? null : charges.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent, so layout_ attributes on the row's root element are not
            // applied.
            convertView = inflater.inflate(R.layout.item_charge_list, null);
            holder = new ViewHolder();
            holder.iconView =  (ImageView)convertView.findViewById(R.id.iv_icon);
            holder.nameView =  (TextView)convertView.findViewById(R.id.tv_name);
            holder.checkView = (ImageView)convertView.findViewById(R.id.rb_charge);
            // The holder is kept in the view's tag, so a recycled row skips the findViewById
            // lookups and takes the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        ChargeBean charge = getCharge(position);
        if (charge != null) {
            holder.iconView.setImageResource(charge.getIcon());
            holder.nameView.setText(charge.getName());
            if (selectedIndex == position){
                holder.checkView.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the mark's space, so names line up whether or
                // not a row is checked. It is set on every bind because a recycled row may still
                // carry another row's mark.
                holder.checkView.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iconView;
        TextView nameView;
        ImageView checkView;
    }

}
