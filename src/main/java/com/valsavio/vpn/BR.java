/*
 * Holds binding property id 0, named _all, the only one declared.
 */
package com.valsavio.vpn;

public class BR {
    public static final int _all = 0;
}
