/*
 * On click, opens MainApplication.promoLink in a VIEW intent from the ad activity, and falls back
 * to a fixed store page when that link is empty.
 */
package com.quaretix.game.numerofree;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdMarketClickListener implements View.OnClickListener {
	final AdActivity activity;

	AdMarketClickListener(AdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent i = new Intent(Intent.ACTION_VIEW);

		final Uri uri;
		// An empty link selects the fallback. A promo element without a link attribute leaves the
		// link empty.
		if (MainApplication.promoLink.length() > 0) {
			uri = Uri.parse(MainApplication.promoLink);
		} else {
			uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.quaretix.game.numero");
		}

		i.setData(uri);
		activity.startActivity(i);

		com.google.a.a.a.a.a_2.a().a("Clicks", "Market", "FIND Full", 1);
	}
}
