/*
 * Binds one collected article to its row view: cover image, title, view count and category, or a
 * greyed title and a deleted note when the article is no longer available. Click and long-click
 * handlers come from the adapter, so each row acts on its own item.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.common.adapter.ViewHolder;
import com.elrara.libs.image.ImageLoader;

public class CollectViewHolder implements ViewHolder<CollectAdapter> {

    private final ImageView coverImage;

    private final TextView titleText;

    private final TextView viewCountText;

    private final TextView categoryText;

    private View itemView;

    public CollectViewHolder(View itemView) {
        this.itemView = itemView;
        coverImage = (ImageView) itemView.findViewById(R.id.wiki_cover_image);
        titleText = (TextView) itemView.findViewById(R.id.wiki_title_text);
        viewCountText = (TextView) itemView.findViewById(R.id.wiki_view_count_text);
        categoryText = (TextView) itemView.findViewById(R.id.wiki_category_text);
    }

    @Override
    public void bind(CollectAdapter adapter) {
        CollectItem item = adapter.getItem();
        ImageLoader.display(item.getImage(), coverImage, "type_no_default_image");
        titleText.setText(item.getTitle());
        // Available items use the normal title color, a formatted count and a visible category.
        // Unavailable items get the disabled color, a fixed note in place of the count, and a
        // hidden category.
        if (item.isAvailable()) {
            titleText.setTextColor(itemView.getResources().getColor(R.color.pregnancy_black));
            viewCountText.setText(formatCount(item.getViewCount()));
            categoryText.setVisibility(View.VISIBLE);
            categoryText.setText(item.getCategory());
        } else {
            titleText.setTextColor(itemView.getResources().getColor(R.color.list_disabled_text));
            viewCountText.setText("文章被删除");
            categoryText.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, which replaces any left from the item this row showed
        // before.
        itemView.setOnClickListener(adapter.getClickListener());
        itemView.setOnLongClickListener(adapter.getLongClickListener());
    }

    /**
     * Counts above one million show in thousands, and counts above one billion are capped. For
     * example, 2,345,678 gives "2345k", while exactly 1,000,000 still prints in full as "1000000".
     */
    private static String formatCount(long count) {
        String countStr;
        final long M = 1000000L;
        final long G = 1000000000L;
        if (count > G) {
            countStr = "999999k";
        } else if (count > M) {
            countStr = count / 1000 + "k";
        } else {
            countStr = String.valueOf(count);
        }
        return countStr;
    }

    @Override
    public View getRootView() {
        return itemView;
    }
}
