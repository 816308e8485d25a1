/*
 * Renders an article's content blocks in a ListView with two row layouts: a block of type 2 gets
 * the image layout and every other type gets the text layout. getView inflates a row only when no
 * recycled view is passed in, stores an ArticleViewHolder as the row's tag, and then bindItem
 * fills it from the block at that position. The adapter reads the list it was given at every call,
 * so changes to that list show after notifyDataSetChanged.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.wiki;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;

import java.util.List;

public class ArticleAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Kept by reference; getCount and getArticle read it live rather than a snapshot.
     */
    private List<ArticleBlock> items;

    public ArticleAdapter(Activity activity, List<ArticleBlock> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getArticle(position);
    }

    /**
     * Typed form of getItem; a position outside the list throws IndexOutOfBoundsException.
     */
    public ArticleBlock getArticle(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Block type 2 maps to view type 1 (image), any other type to 0 (text); the result must stay
     * within 0 to getViewTypeCount() - 1 for ListView recycling to work.
     */
    @Override
    public int getItemViewType(int position) {
        ArticleBlock item = getArticle(position);
        if (item.getType() == 2) {
            return 1;
        }
        return 0;
    }

    /**
     * Two, matching the two values getItemViewType can return.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleViewHolder holder = null;

        // ListView recycles rows per view type, so a convertView passed in came from the same
        // layout and its tag holder has the matching view field set.
        if (null == convertView) {
            switch (getItemViewType(position)) {
                case 0:
                    convertView = LayoutInflater.from(activity).inflate(R.layout.article_content_item_text, parent, false);
                    holder = createTextHolder(convertView, parent);
                    break;
                case 1:
                    convertView = LayoutInflater.from(activity).inflate(R.layout.article_content_item_img, parent, false);
                    holder = createImageHolder(convertView, parent);
                    break;
            }
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }

        // Binding runs for fresh and recycled rows alike, so a reused row shows the block now at
        // this position.
        ArticleBlock item = getArticle(position);
        bindItem(item, holder);
        return convertView;
    }

    private ArticleViewHolder createTextHolder(View root, ViewGroup parent) {
        ArticleViewHolder holder = new ArticleViewHolder(this);

        holder.titleView = (TextView) root.findViewById(R.id.article_subtitle);

        root.setTag(holder);

        return holder;
    }

    private ArticleViewHolder createImageHolder(View root, ViewGroup parent) {
        ArticleViewHolder holder = new ArticleViewHolder(this);

        holder.imageView = (ImageView) root.findViewById(R.id.article_image);

        root.setTag(holder);

        return holder;
    }

    /**
     * Type 1 sets the subtitle text and type 2 loads the image; blocks of any other type are not
     * bound here.
     */
    private void bindItem(ArticleBlock item, ArticleViewHolder holder) {
        switch (item.getType()) {
            case 1:
                holder.titleView.setText(item.getContent());
                break;

            case 2:
                bindImage(holder.imageView, item);
                break;
        }
    }

    /**
     * Width is the screen width minus 30 dp and height follows the block's aspect ratio; for
     * example a 1080 px screen at density 3 gives 1080 - 90 = 990 px, and a ratio of 1.5 gives a
     * height of 660 px.
     */
    private void bindImage(ImageView imageView, ArticleBlock item) {
        int width = com.vanchu.libs.common.util.DeviceInfo.getScreenWidth(activity) - com.vanchu.libs.common.util.DisplayUtil.dpToPx(activity, 30);
        int height = (int) (width / item.getAspectRatio());
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        com.elrara.libs.image.ImageLoader.display(item.getContent(), imageView, "type_rect");
    }
}
