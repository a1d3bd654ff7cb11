/*
 * Stand-in for the AdsMogo ad SDK (not served anywhere): a banner view that shows and hides like
 * any view; a click on it is reported to its listener as an ad click.
 */
package com.adsmogo.adview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.adsmogo.controller.listener.AdsMogoListener;

public class AdsMogoLayout extends FrameLayout {

	private AdsMogoListener listener;

	public AdsMogoLayout(Context context, final String appKey) {
		super(context);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClickAd(appKey);
				}
			}
		});
	}

	public void setAdsMogoListener(AdsMogoListener listener) {
		this.listener = listener;
	}
}
