/*
 * Jackson serializer that writes a Date as a JSON string formatted by a new SimpleDateFormat. Its
 * pattern comes from StringDecoder.toString with argument 43, and the input is chosen by a seed
 * test. The untyped overload casts the value and delegates, and both overloads swallow
 * DateSerializer$Exception.
 */
package com.ixvano.speak.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSerializer extends JsonSerializer {
    @Override
    public void serialize(final Object value, final JsonGenerator gen, final SerializerProvider ctx) throws IOException {
		try {
			// A value that is not a Date throws ClassCastException here.
			serialize((Date)value, gen, ctx);
		} catch (DateSerializer$Exception e) {

		}
	}

	public void serialize(final Date date, final JsonGenerator gen, final SerializerProvider ctx) throws IOException {
		try {
			int seed;
			gen.writeString((new SimpleDateFormat(StringDecoder.toString(((seed = StringDecoder.seed()) * 3) % seed == 0
				? "rutw\"]\\?wp5^_\"tw!on" : StringDecoder.toString("Zj bmnp`&Wiek\u007fec\"/~h2wq5ev8kub}hj\u00dc\u00e9m", 30), 43))).format(date));
		} catch (DateSerializer$Exception e) {

		}
	}
}
