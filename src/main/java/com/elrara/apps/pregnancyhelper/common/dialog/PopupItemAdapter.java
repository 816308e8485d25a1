/*
 * Adapter for TopRightPopup's list. Each PopupItem row shows its text, optional left and right
 * icons, and an optional secondary text. Rows reuse convertView, and every field is reset on each
 * bind so a recycled row keeps nothing from its previous item.
 */
package com.elrara.apps.pregnancyhelper.common.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;

import java.util.List;

public class PopupItemAdapter extends BaseAdapter {

    final TopRightPopup popup;
    private Activity activity;
    /**
     * The raw list is read as PopupItem, so any other element type throws ClassCastException in
     * getItemAt.
     */
    private List<PopupItem> items;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public PopupItemAdapter(TopRightPopup popup, Activity activity, List items) {
        this.popup = popup;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public PopupItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupItem item = getItemAt(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Passing attachToRoot as false, with the parent, applies the row's layout params
            // while leaving the ListView to add the row itself.
            convertView = inflater
                    .inflate(R.layout.at_item_popup_item, parent, false);            
        }

        TextView textView = (TextView) convertView.findViewById(R.id.aipi_text_tv);
        TextView horizontalTextView = (TextView) convertView
                .findViewById(R.id.aipi_horizontal_text_tv);

        textView.setText(item.getText());
        Drawable drawable = null;
        // A resource id of 0 means no icon, and the null drawable clears the left slot.
        if (item.getIconResId() != 0) {
            drawable = activity.getResources().getDrawable(item.getIconResId());
            // setCompoundDrawables draws nothing without bounds, so the bounds are set here from
            // the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        

        Drawable rightDrawable = null;
        if (item.getRightIconResId() != 0) {
            rightDrawable = activity.getResources().getDrawable(item
                    .getRightIconResId());
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
        }
        
        // Null slots clear icons left over from a recycled row.
        textView.setCompoundDrawables(drawable, null, rightDrawable, null);

        // Null, empty or whitespace-only text hides the secondary view. For example, "  " trims to
        // "" and the view becomes GONE.
        if (item.getHorizontalText() == null || item.getHorizontalText().trim().equals("")) {
            horizontalTextView.setVisibility(View.GONE);
        } else {
            horizontalTextView.setVisibility(View.VISIBLE);
            horizontalTextView.setText(item.getHorizontalText());
        }

        return convertView;
    }
}
