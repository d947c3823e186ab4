/*
 * Keeps two app values in one multi-process MMKV store: a boolean that can only be set to true,
 * and a long time value for the language setting. When nothing has been stored yet, the decoders
 * return false and 0.
 */
package com.valsavio.vpn.util;

import com.tencent.mmkv.MMKV;

public class AppMmkvManager {

    private static MMKV mmkv = MMKV.mmkvWithID("ID_APP", MMKV.MULTI_PROCESS_MODE);

    public static void encodeGoogleAdInitCallback(){
        mmkv.encode("KEY_AD",true);
    }

    public static boolean decodeGoogleAdInitCallback(){
        return mmkv.decodeBool("KEY_AD");
    }

    public static void encodeSetLanguageTime(long time){
        mmkv.encode("KEY_SET_LANGUAGE_TIME",time);
    }

    public static long decodeSetLanguageTime(){
       return mmkv.decodeLong("KEY_SET_LANGUAGE_TIME");
    }

}
