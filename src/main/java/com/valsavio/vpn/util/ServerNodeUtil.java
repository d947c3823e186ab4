/*
 * Maps a signal level to a drawable. Levels 0 to 4 each pick their own icon, and every other
 * value, including 5, negatives and anything above, gets icon_signal_five.
 */
package com.valsavio.vpn.util;

import com.valsavio.vpn.R;

public class ServerNodeUtil {
    public static int getSignalResId(int level){
        return level == 0 ? R.drawable.icon_signal_zero :
                level == 1 ? R.drawable.icon_signal_one :
                        level == 2 ? R.drawable.icon_signal_two :
                                level == 3 ? R.drawable.icon_signal_three :
                                        level == 4 ? R.drawable.icon_signal_four : R.drawable.icon_signal_five;
    }
}
