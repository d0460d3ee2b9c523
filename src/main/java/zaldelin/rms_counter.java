/*
 * Stores string settings in the record store "counter", one record per key written as #key#value.
 * For example, Set("score", "12") leaves the record #score#12, and Get("score") then returns "12".
 * Every call opens the store, creating it if needed, scans records 1 to getNumRecords, and closes
 * it again; the shared static rs holds an open store only during a call.
 */
package zaldelin;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class rms_counter {

    static String rsName = "counter";
    private static RecordStore rs;

    private rms_counter() {
    }

    /**
     * Returns the text after #param# in the last matching record, "" when no record matches, and
     * null if the store fails.
     */
    public static String Get(String param) {
        String tmpParam = null;
        String tmpVal = null;
        String valueRecord = "";
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                tmpVal = new String(rs.getRecord(i));
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam) + tmpParam.length());
                }
            }
            rs.closeRecordStore();
            return valueRecord;
        }
        catch (RecordStoreException ex) {
            return null;
        }
    }

    public static String Set(String param, String val) {
        String tmpParam = null;
        String tmpVal = null;
        String valueRecord = "";
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                tmpVal = new String(rs.getRecord(i));
                if (tmpVal.indexOf(tmpParam) > -1) {
                    // Every matching record is rewritten with the new value.
                    valueRecord = "#" + param + "#" + val;
                    rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord.getBytes().length);
                }
            }
            rs.closeRecordStore();
            // valueRecord still holds its initial empty literal only when no record matched.
            if (valueRecord == "") {
                // The store is closed before Add reopens it; Add's error is Set's error.
                return Add(param, val);
            }
            return "";
        }
        catch (RecordStoreException ex) {
            return ex.getMessage();
        }
    }

    public static String Add(String param, String val) {
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            val = "#" + param + "#" + val;
            rs.addRecord(val.getBytes(), 0, val.getBytes().length);
            rs.closeRecordStore();
            return "";
        }
        catch (RecordStoreException ex) {
            return ex.getMessage();
        }
    }
}
