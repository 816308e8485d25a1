/*
 * Forwards a click on one article row to its list's callback, adding the position fixed at
 * creation. The callback is read at click time, so a callback set later still applies, and a null
 * callback means the click is ignored.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.info.views;

import android.view.View;

class ItemClickForwarder implements View.OnClickListener{
		final ItemListView owner;
		final int position;
		
		ItemClickForwarder(ItemListView owner, int position){
			this.owner = owner;
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			if(owner.itemClickCallback != null){
				owner.itemClickCallback.onItemClick(v, position);
			}
		}
		
	}
