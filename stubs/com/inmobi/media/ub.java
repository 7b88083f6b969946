// Stand-in for InMobi's ub: three deferred calls that note which one ran.
package com.inmobi.media;

public class ub {
    public String called = "";

    public static void a(ub target) {
        target.called += "a";
    }

    public static void b(ub target) {
        target.called += "b";
    }

    public static void c(ub target) {
        target.called += "c";
    }
}
