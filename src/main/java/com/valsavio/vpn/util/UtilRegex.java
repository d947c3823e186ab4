package com.valsavio.vpn.util;

import java.util.regex.Pattern;

public class UtilRegex {

    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * A local part, "@", a domain and a top-level domain of at least two letters, e.g.
     * "name@mail.example.com". Null is not an address.
     */
    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
