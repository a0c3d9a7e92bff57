package com.quaretix.game.numerofree;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

class PromoXmlHandler extends DefaultHandler2 {
	final MainApplication application;

	PromoXmlHandler(MainApplication application) {
		this.application = application;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		//only interested in '<promo>' elements
		if (localName.equalsIgnoreCase("promo")) {
			MainApplication.promoText = attributes.getValue("text");
			// The image attribute goes into promoTitle, which PromoImageLoader fetches as a URL.
			MainApplication.promoTitle = attributes.getValue("image");
			MainApplication.promoLink = attributes.getValue("link");
		}
	}
}
