package com.google.android.gms.internal.ads;

import java.util.Comparator;
import java.util.List;

public final class O00 implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        // Lists are ordered by their first elements only. An empty list throws
        // IndexOutOfBoundsException.
        List leftList = (List) lhs;
        List rightList = (List) rhs;
        V00 leftFirst = (V00) leftList.get(0);
        V00 leftSecond = (V00) rightList.get(0);
        return leftFirst.c(leftSecond);
    }
}
