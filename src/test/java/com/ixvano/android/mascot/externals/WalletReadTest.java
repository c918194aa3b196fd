package com.ixvano.android.mascot.externals;

import static org.junit.Assert.assertThrows;

import com.felicanetworks.mfc.Data;
import com.felicanetworks.mfc.RandomData;
import com.ixvano.android.mascot.externals.felica.FelicaConstant;
import com.ixvano.android.mascot.externals.felica.FelicaConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallet card's balance read: a block read from the chip goes to FelicaConverter, whose first
 * line parses a hidden (blank) number, so the job stops there (FelicaConverter.convertBalance).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletReadTest {

    @Test
    public void balanceConversionStopsAtTheHiddenNumber() {
        FelicaConverter converter = new FelicaConverter(RuntimeEnvironment.getApplication());
        byte[] block = new byte[16];
        block[10] = (byte) 0xE8;
        block[11] = 0x03;
        Data[] data = {new RandomData(block)};
        assertThrows(NumberFormatException.class, () -> converter.convertBalance(FelicaConstant.FELICA_SERVICE_ID_SUICA,
                data, FelicaConstant.FELICA_SERVICE_CODE_MAP.get(FelicaConstant.FELICA_SERVICE_ID_SUICA)));
    }
}
