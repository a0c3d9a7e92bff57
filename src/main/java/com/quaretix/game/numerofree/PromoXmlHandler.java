package com.quaretix.game.numerofree;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

import java.util.Objects;

class PromoXmlHandler extends DefaultHandler2 {
	final MainApplication application;

	PromoXmlHandler(MainApplication application) {
		this.application = application;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		//only interested in '<promo>' elements
		if (localName.equalsIgnoreCase("promo")) {
			// A missing attribute is stored as empty, as the fields start.
			MainApplication.promoText = Objects.toString(attributes.getValue("text"), "");
			MainApplication.promoImageUrl = Objects.toString(attributes.getValue("image"), "");
			MainApplication.promoLink = Objects.toString(attributes.getValue("link"), "");
		}
	}
}
