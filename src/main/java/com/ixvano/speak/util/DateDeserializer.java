/*
 * Jackson deserializer that turns a JSON token's text into a Date with a SimpleDateFormat built on
 * each call. The pattern comes from StringSlicer.substring, with the argument picked by a seed
 * test. Text that does not parse is rethrown as IllegalArgumentException built from dateStr and
 * StringSlicer text.
 */
package com.ixvano.speak.util;

import androidx.activity.result.b;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDeserializer extends JsonDeserializer<Date> {

	@Override
	public Date deserialize(JsonParser parser, DeserializationContext ctx) throws IOException {
		try {
			return parseDate(parser, ctx);
		} catch (DateDeserializer$ArrayOutOfBoundsException e) {

		}
		return null;
	}

	public Date parseDate(JsonParser p, DeserializationContext ctx) throws IOException {
		int formatSeed;
		// A fresh SimpleDateFormat per call means no format instance, which is not thread-safe, is
		// shared between calls. A seed of zero makes the remainder throw ArithmeticException.
		final DateFormat format = new SimpleDateFormat(StringSlicer.substring(155,
			((formatSeed = StringSlicer.substring()) * 4) % formatSeed != 0 ? StringSlicer.substring(97,
			"\u0014,&d('.&i\"$>>n+5\"r7&4&$ty939/~\u001datflmk*'\u00cb\u00a9*{id`j") : "bedg2ML/g`%NO2dg1\u007f~"));

		// getText returns the current token's text, so a numeric token gives its literal digits,
		// which must still match the pattern.
		final String dateStr = p.getText();
		try {
			// DateFormat.parse(String) accepts a leading match and ignores any trailing
			// characters.
			return format.parse(dateStr);
		} catch (final ParseException pe) {
			int messageSeed;
			throw new IllegalArgumentException(b.o(dateStr).append(StringSlicer.substring(189,
				((messageSeed = StringSlicer.substring()) * 4) % messageSeed == 0 ? "=wl`(,5%)/#h-+?)c" : StringDecoder.toString("71f9o99; l;\"u?'rs/:z|-/1$)&623e6066i", 5)))
				.toString());
		}
	}
}
