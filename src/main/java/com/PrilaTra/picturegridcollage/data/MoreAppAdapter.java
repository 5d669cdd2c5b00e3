package com.PrilaTra.picturegridcollage.data;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One row, with the app's name, for each app of MoreAppData.
 */
public class MoreAppAdapter extends ArrayAdapter<MoreAppData.MoreAppItem> {
    public MoreAppAdapter(Context context) {
        // simple_list_item_1 shows each item's toString(), i.e. its name.
        super(context, android.R.layout.simple_list_item_1, MoreAppData.ITEMS);
    }
}
