// Stand-in for the address message of the network-location SDK's legacy response, read through
// PbMessage.
package com.amap.api.col._3sl;

public class ig extends PbMessage {
    /** 1: the country. */
    public String q() { return getString(1); }
    /** 2: the province. */
    public String s() { return getString(2); }
    /** 3: the city. */
    public String u() { return getString(3); }
    /** 4: the district. */
    public String z() { return getString(4); }
    /** 5: the road. */
    public String t() { return getString(5); }
    /** 6: the street. */
    public String w() { return getString(6); }
    /** 7: the street number. */
    public String A() { return getString(7); }
    /** 8: the POI name. */
    public String B() { return getString(8); }
    /** 9: the AOI name. */
    public String C() { return getString(9); }
    /** 10: the area code. */
    public String r() { return getString(10); }
    /** 11: the city code. */
    public String x() { return getString(11); }

    /** 12: the count of nearby POIs. */
    public int y() {
        return values(12).size();
    }

    /** One nearby POI. */
    public Nearby b(int index) {
        return getMessages(12, Nearby::new).get(index);
    }

    /** A nearby POI; q() (1) is its name. */
    public static class Nearby extends PbMessage {
        public String q() {
            return getString(1);
        }
    }
}
