/*
 * Background job that downloads the image at MainApplication.promoImageUrl over HttpURLConnection
 * and decodes it into MainApplication.promoImage. A malformed URL or an I/O failure is only
 * printed, which leaves promoImage unchanged.
 */
package com.quaretix.game.numerofree;

import android.graphics.BitmapFactory;

import async.task.job.BackgroundJob;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class PromoImageLoader implements BackgroundJob {
	final MainApplication application;

	PromoImageLoader(MainApplication application) {
		this.application = application;
	}

	@Override
	public void execute() {
		// An empty image URL skips the download.
		if (MainApplication.promoImageUrl.length() > 0) {
			try {
				final URL url = new URL(MainApplication.promoImageUrl);
				final HttpURLConnection con = (HttpURLConnection) url.openConnection();
				con.setDoInput(true);
				con.connect();
				// decodeStream returns null when the bytes are not a decodable image, so
				// promoImage can become null even after a connection succeeds.
				MainApplication.promoImage = BitmapFactory.decodeStream(con.getInputStream());
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
