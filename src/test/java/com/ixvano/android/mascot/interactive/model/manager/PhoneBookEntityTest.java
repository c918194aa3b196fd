/*
 * Fills a contact entity's phone and mail maps under key 1001 only. Lookups by 1001 must return
 * the stored value, while lookups by 2001 must return an empty string rather than null or an
 * exception.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import static org.junit.Assert.assertEquals;

import java.util.TreeMap;

import org.junit.Test;

/**
 * The number or address of a contact picked by a kind (preview key) that has none under that key.
 */
public class PhoneBookEntityTest {

    /**
     * Wraps a value in ContactData, the element type both maps hold.
     */
    private static ContactData data(String value) {
        ContactData data = new ContactData();
        data.setValue(value);
        return data;
    }

    @Test
    public void kindWithoutEntryGivesEmptyNumberAndAddress() {
        PhoneBookEntity entity = new PhoneBookEntity();
        TreeMap<Integer, ContactData> phones = new TreeMap<>();
        phones.put(1001, data("0312345678"));
        entity.setPhoneNo(phones);
        TreeMap<Integer, ContactData> mails = new TreeMap<>();
        mails.put(1001, data("a@example.com"));
        entity.setMailAddress(mails);

        assertEquals("0312345678", entity.getPhoneNo(1001));
        assertEquals("", entity.getPhoneNo(2001));
        assertEquals("", entity.getMailAddress(2001));
    }
}
