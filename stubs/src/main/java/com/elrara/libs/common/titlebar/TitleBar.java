// Stand-in for the maker's title bar helper (com.elrara.libs): the views of the included layout_include_title_bar.
package com.elrara.libs.common.titlebar;

import android.view.View;
import android.widget.TextView;

import com.elrara.libs.R;

public class TitleBar {
    private View backLayout;
    private TextView backButton;
    private TextView titleView;

    /**
     * root is any view that holds the included title bar, e.g. the window's decor view.
     */
    public TitleBar(View root) {
        backLayout = root.findViewById(R.id.head_title_btn_left);
        backButton = (TextView) root.findViewById(R.id.head_title_btn_left_txt);
        titleView = (TextView) root.findViewById(R.id.head_title_txt);
    }

    public TextView getBackButton() {
        return backButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setBackClickListener(View.OnClickListener listener) {
        backLayout.setOnClickListener(listener);
    }
}
