/*
 * Keeps one UTF-8 string per key in a record store of that name, always in its first record.
 * loadString gives null when nothing is stored or anything fails. saveString adds the record the
 * first time and overwrites it after that, and any failure is ignored.
 */
package Pooh;

import javax.microedition.rms.RecordStore;

// A text kept on the phone, one record store a key.
public final class Storage {
    public static String loadString(String key) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            // Record ids in a new MIDP store start at 1, so record 1 is the first one added.
            String s = store.getNumRecords() == 0 ? null : new String(store.getRecord(1), "UTF-8");
            store.closeRecordStore();
            return s;
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveString(String key, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes("UTF-8");
            // Adding only when the store is empty keeps the key to a single record, which
            // loadString reads back.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }
}
