/*
 * Pregnancy info listener used by PushReminder. When info is freshly loaded or updated, it pushes
 * the entity's baby growth tips as a baby-change notification; not-modified and load-error results
 * send nothing.
 */
package com.elrara.apps.pregnancyhelper.reminder;

import android.content.Context;

import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoEntity;
import com.elrara.apps.pregnancyhelper.pregnancy.info.PregnancyInfoListener;

final class BabyGrowthCallback implements PregnancyInfoListener{
	final Context context;

	BabyGrowthCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onFresh(PregnancyInfoEntity infoEntity) {
		showBabyGrowthTips(infoEntity);
	}
	
	private void showBabyGrowthTips(PregnancyInfoEntity infoEntity) {
		String tips = infoEntity.getBabyGrowthTips();
		PushReminder.pushBabyChange(context, tips);
	}

	@Override
	public void onUpdated(PregnancyInfoEntity infoEntity) {
		showBabyGrowthTips(infoEntity);
	}

	@Override
	public void onNotModified() {
	}

	@Override
	public void onLoadError() {
	}
}
