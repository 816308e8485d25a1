/*
 * Fills the info screen's day card from one info entity: the date, a circular share image, the day
 * count text, the baby's size, the growth tips and a list of daily tips. Views are looked up once
 * when the object is built, and bind can be called repeatedly for new data. The tip rows are
 * rebuilt only when the number of tips changes. Otherwise the inflated rows are reused and only
 * their text is replaced.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrara.apps.pregnancyhelper.R;
import com.elrara.apps.pregnancyhelper.pregnancy.DateUtils;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoEntity;
import com.elrara.libs.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PregnancyInfoItemView {
	private View      headerView;
	private View      footerView;
	private TextView  dateText;
	private ImageView shareImage;

	private TextView pregnantDaysText;
	private TextView heightText;
	private TextView weightText;
	private TextView babyTipsText;
	private TextView momTipsText;

	private LinearLayout tipsContainer;

	/**
	 * Inflated tip rows, in the same order as they were added to tipsContainer.
	 */
	private List<View> tipViews = new ArrayList<View>();

	private Activity activity;

	public PregnancyInfoItemView(Activity activity) {
		bindViews(activity);
	}

	private void bindViews(Activity activity) {
		this.activity = activity;

		dateText = (TextView) activity.findViewById(R.id.info_share_date);
		shareImage = (ImageView) activity.findViewById(R.id.info_share_area);
		pregnantDaysText = (TextView) activity.findViewById(R.id.info_description_area_days);
		heightText = (TextView) activity.findViewById(R.id.info_description_area_height);
		weightText = (TextView) activity.findViewById(R.id.info_description_area_weight);
		babyTipsText = (TextView) activity.findViewById(R.id.info_description_area_baby_development);
		momTipsText = (TextView) activity.findViewById(R.id.info_description_area_tips);

		tipsContainer = (LinearLayout) activity.findViewById(R.id.info_descriptions_container);

		headerView = activity.findViewById(R.id.info_share_container);
		footerView = activity.findViewById(R.id.info_descriptions);
	}

	public void bind(PregnancyInfoEntity item) {
		long todayDate = item.getTodayDate();
		dateText.setText(DateUtils.formatMonthDay(todayDate));
		// The image loads through the shared image loader with the circle display type.
		ImageLoader.display(item.getShareImg(), shareImage, "type_circle");
		setPregnantDays(item.getPregnantDaysCnt());
		// Units are added here, so the entity must supply plain numbers for millimeters and grams.
		heightText.setText(item.getBabyHeight() + "mm");
		weightText.setText(item.getBabyWeight() + "g");
		babyTipsText.setText(item.getBabyGrowthTips());
		momTipsText.setText(item.getMomGrowthTips());

		setTips(item.getTodayTips());
	}

	private void setPregnantDays(long pregnantDays) {
		// Shows days left out of 280: day 100 gives "180天", day 280 gives "0天", and days above 280
		// give a negative number.
		long daysToGetIn = 280L - pregnantDays;
		pregnantDaysText.setText(daysToGetIn + "天");
	}

	private void setTips(List<String> todayTips) {
		// Going from 3 tips to 2 removes all 3 rows and inflates 2 new ones. Going from 2 to 2
		// only rewrites the text, and an empty list leaves no rows.
		if (todayTips.size() != tipViews.size()) {
			for (View view : tipViews) {
				tipsContainer.removeView(view);
			}

			tipViews.clear();

			for (int i = 0; i < todayTips.size(); i++) {
				String tipItem = todayTips.get(i);
				// Inflated without attaching, so the single addView below is the one place each
				// row joins the container.
				View tipView = LayoutInflater.from(activity).inflate(R.layout.layout_info_component_one_tips, tipsContainer, false);

				tipViews.add(tipView);
				TextView contentView = (TextView) tipView.findViewById(R.id.info_description_content);
				contentView.setText(tipItem);

				tipsContainer.addView(tipView);
			}
		} else {
			for (int i = 0; i < todayTips.size(); i++) {
				String tipItem = todayTips.get(i);
				View tipView = tipViews.get(i);
				// The content view is looked up again on every reuse instead of being cached.
				TextView contentView = (TextView) tipView.findViewById(R.id.info_description_content);
				contentView.setText(tipItem);
			}
		}
	}

	public void setShareClickListener(View.OnClickListener listener) {
		shareImage.setOnClickListener(listener);
	}
}
