package com.ixvano.android.mascot.chara.data.parser;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MascotSettingDataXmlParserTest {

    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * The parser's first step is the hidden Integer.parseInt("") (MascotSettingDataXmlParser
     * getXmlData): parsing a package's setting XML stops there.
     */
    @Test(expected = NumberFormatException.class)
    public void parsingASettingXmlStopsAtTheHiddenString() throws Exception {
        byte[] xml = IOUtils.toByteArray(getClass().getResourceAsStream("/chara/mascot_setting.xml"));
        new MascotSettingDataXmlParser().getXmlData(xml, context);
    }
}
