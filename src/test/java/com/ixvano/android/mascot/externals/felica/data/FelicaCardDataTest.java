package com.ixvano.android.mascot.externals.felica.data;

import static org.junit.Assert.assertEquals;

import com.ixvano.android.mascot.externals.felica.FelicaConstant;

import org.junit.Test;

/**
 * The wallet list order: FeliCa last, iD before it; cards that share a priority go by primary and balance,
 * and each comparison must give the opposite answer when turned round.
 */
public class FelicaCardDataTest {

    @Test
    public void cardsSharingTheFelicaOrIdPriorityCompareOppositeWays() {
        FelicaCardData firstFelica = card(FelicaConstant.FELICA_SERVICE_ID_FELICA, FelicaConstant.ORDER_PRIORITY_FELICA, 0L);
        FelicaCardData secondFelica = card(FelicaConstant.FELICA_SERVICE_ID_FELICA, FelicaConstant.ORDER_PRIORITY_FELICA, 0L);
        FelicaCardData richerId = card(FelicaConstant.FELICA_SERVICE_ID_ID, FelicaConstant.ORDER_PRIORITY_ID, 500L);
        FelicaCardData poorerId = card(FelicaConstant.FELICA_SERVICE_ID_ID, FelicaConstant.ORDER_PRIORITY_ID, 100L);

        assertEquals(0, firstFelica.compareTo(secondFelica));
        assertEquals(0, secondFelica.compareTo(firstFelica));
        assertEquals(-1, richerId.compareTo(poorerId));
        assertEquals(1, poorerId.compareTo(richerId));
    }

    private static FelicaCardData card(String serviceId, int orderPriority, long balance) {
        FelicaCardData cardData = new FelicaCardData(serviceId, true, balance, false);
        cardData.setOrderPriority(orderPriority);
        return cardData;
    }
}
