/*
 * Lists cities under letter headers, assuming the list is sorted by city_pingying_first_char. A
 * header appears only where that value, uppercased, differs from the previous row's. The two
 * section methods convert between character codes and row positions.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.CityBean;

import java.util.ArrayList;
import java.util.List;

public class SelectCityAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CityBean> arrayList;

    public SelectCityAdapter(Context context, List<CityBean> arrayList) {
        this.context = context;
        setData(arrayList);
        inflater = LayoutInflater.from(context);
    }

    private void setData(List<CityBean> arrayList) {
        if (arrayList == null) {
            this.arrayList = new ArrayList<>();
        } else {
            this.arrayList = arrayList;
        }
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public CityBean getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_sort,null);
            holder.tv_header = (TextView) view.findViewById(R.id.tv_header);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        //设置首字母标题
        String header = getItem(i).city_pingying_first_char.toUpperCase();
        holder.tv_header.setText(header);
        if (i == 0) {
            holder.tv_header.setVisibility(View.VISIBLE);
        } else {
            // 上一个首字母和本首字母进行比较
            String lastHeader = getItem(i - 1).city_pingying_first_char.toUpperCase();
            if (header.equals(lastHeader)) {
                holder.tv_header.setVisibility(View.GONE);
            } else {
                holder.tv_header.setVisibility(View.VISIBLE);
            }
        }
        holder.tv_name.setText(getItem(i).city_name);


        return view;
    }

    class ViewHolder{
        TextView tv_header;
        TextView tv_name;
    }

    public int getSectionForPosition(int position) {
        // Returns the code of the first character exactly as stored, not uppercased, so "b" gives
        // 98 and "B" gives 66. An empty string throws.
        return getItem(position).city_pingying_first_char.charAt(0);
    }

    /**
     * Scans from the top and returns the first row whose uppercased first character equals
     * section, so 66 finds the first "b" or "B" row. It returns -1 when no row matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getItem(i).city_pingying_first_char;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
}
